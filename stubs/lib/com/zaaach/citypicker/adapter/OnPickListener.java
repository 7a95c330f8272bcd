/*
 * Stand-in for the city-picker library (not served by any registry): only the members this app calls.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** onPick: a city was tapped (position = its row); onLocate: the located row asks for a new fix; onCancel: closed. */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
