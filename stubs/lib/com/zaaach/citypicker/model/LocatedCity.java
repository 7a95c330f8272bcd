/*
 * Stand-in for the city-picker library (not served by any registry): only the members this app calls.
 */
package com.zaaach.citypicker.model;

/** The city the device is in, shown first in the picker. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
