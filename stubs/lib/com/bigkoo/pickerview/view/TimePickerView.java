/*
 * Stand-in for the picker library (no registry serves it): only the members this app calls,
 * written from its callers. A dialog with a year wheel and, where setType asks for it, a month
 * wheel; confirm calls the listener with the first day of the chosen month (or year).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int FIRST_YEAR = 1940;
    private final WheelDialog wheels;
    private final WheelDialog.Wheel year;
    private final WheelDialog.Wheel month;
    private final boolean isDialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, Calendar date,
                          boolean isDialog) {
        this.isDialog = isDialog;
        wheels = new WheelDialog(context);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) + 10;
        List<String> years = new ArrayList<>();
        for (int y = FIRST_YEAR; y <= lastYear; y++) {
            years.add(y + "年");
        }
        year = wheels.addWheel(0, 0, 0);
        year.setItems(years, 0);
        month = type.length > 1 && type[1] ? wheels.addWheel(0, 0, 0) : null;
        if (month != null) {
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                months.add(m + "月");
            }
            month.setItems(months, 0);
        }
        setDate(date != null ? date : Calendar.getInstance());
        wheels.confirm.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(FIRST_YEAR + year.selected(), month == null ? 0 : month.selected(), 1);
            if (listener != null) {
                listener.onTimeSelect(chosen.getTime(), v);
            }
            wheels.dialog.dismiss();
        });
    }

    /** Turns the wheels to this date. */
    public void setDate(Calendar date) {
        year.select(date.get(Calendar.YEAR) - FIRST_YEAR);
        if (month != null) {
            month.select(date.get(Calendar.MONTH));
        }
    }

    public void show() {
        wheels.show();
    }

    /** The picker's dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return isDialog ? wheels.dialog : null;
    }

    /** The panel inside the dialog's FrameLayout that holds the title row and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return wheels.container;
    }
}
