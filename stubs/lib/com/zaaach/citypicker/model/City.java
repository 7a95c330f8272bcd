/*
 * Stand-in for the city-picker library (not served by any registry): only the members this app calls.
 */
package com.zaaach.citypicker.model;

/** A city: its name, its province and a city code. */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
