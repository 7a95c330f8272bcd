/*
 * Stand-in for the picker library (no registry serves it): only the members this app calls,
 * written from its callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called by the options picker's confirm button with the chosen index of each level. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
