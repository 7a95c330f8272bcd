/*
 * Stand-in for the picker library (no registry serves it): only the members this app calls,
 * written from its callers. A dialog with one wheel per option level, each level following the
 * one above; confirm calls the listener with the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int textSize;
    private WheelDialog wheels;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(final List<T> options1, final List<List<T>> options2, final List<List<List<T>>> options3) {
        wheels = new WheelDialog(context);
        wheels.title.setText(title);
        final WheelDialog.Wheel w1 = wheels.addWheel(textSize, textColorCenter, dividerColor);
        final WheelDialog.Wheel w2 = options2 == null ? null : wheels.addWheel(textSize, textColorCenter, dividerColor);
        final WheelDialog.Wheel w3 = options3 == null ? null : wheels.addWheel(textSize, textColorCenter, dividerColor);
        final Runnable fill3 = () -> {
            if (w3 != null) {
                w3.setItems(texts(level(level(options3, w1.selected()), w2.selected())), 0);
            }
        };
        final Runnable fill2 = () -> {
            if (w2 != null) {
                w2.setItems(texts(level(options2, w1.selected())), 0);
            }
            fill3.run();
        };
        w1.setItems(texts(options1), 0);
        fill2.run();
        w1.setOnChange(fill2);
        if (w2 != null) {
            w2.setOnChange(fill3);
        }
        wheels.confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionsSelect(w1.selected(), w2 == null ? 0 : w2.selected(),
                        w3 == null ? 0 : w3.selected(), v);
            }
            wheels.dialog.dismiss();
        });
    }

    /**
     * In this stub the picker is always a Dialog; the library's picker, unless built as a dialog,
     * attaches its view to the activity's decor view.
     */
    public void show() {
        if (wheels != null) {
            wheels.show();
        }
    }

    private static <E> List<E> level(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null
                ? Collections.<E>emptyList() : lists.get(index);
    }

    private static List<String> texts(List<?> options) {
        List<String> texts = new ArrayList<>();
        if (options != null) {
            for (Object o : options) {
                texts.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            }
        }
        return texts;
    }
}
