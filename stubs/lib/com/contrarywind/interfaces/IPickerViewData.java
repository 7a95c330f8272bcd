/*
 * Stand-in for the picker library (no registry serves it): only the members this app calls,
 * written from its callers.
 */
package com.contrarywind.interfaces;

/** An option that shows its own text in a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
