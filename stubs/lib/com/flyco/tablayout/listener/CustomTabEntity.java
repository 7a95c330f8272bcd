/*
 * Stand-in for the tab-layout library (not served by any registry): only the members this app calls.
 */
package com.flyco.tablayout.listener;

/** One tab: its title and its icons for the selected and unselected state. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
