/*
 * Stand-in for the picker library (no registry serves it): only the members this app calls,
 * written from its callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called by the time picker's confirm button with the chosen date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
