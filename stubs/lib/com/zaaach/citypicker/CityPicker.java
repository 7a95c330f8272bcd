/*
 * Stand-in for the city-picker library (not served by any registry): only the members this app calls.
 * show() opens a dialog listing the located city first, then a small city list of its own; a tap calls
 * onPick and closes it, closing otherwise calls onCancel, and the located row's "重新定位" calls onLocate,
 * whose answer comes back through locateComplete.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {
    static final String TAG = "CityPicker";

    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.located = locatedCity;
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Hands the result of a new location to the open picker: its located row shows the city. */
    public void locateComplete(LocatedCity location, int state) {
        // The state argument is ignored here, while the library uses it to show whether locating
        // succeeded; this stub shows failure only when location is null.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof PickerDialog) {
            ((PickerDialog) fragment).located = location;
            ((PickerDialog) fragment).showLocated();
        }
    }

    public static class PickerDialog extends DialogFragment {
        /**
         * Ten fixed cities stand for the whole list, while the library reads its cities from a
         * bundled database and also offers hot cities, an index bar and search.
         */
        static final City[] CITIES = {
                new City("北京", "北京", "101010100"), new City("上海", "上海", "101020100"),
                new City("天津", "天津", "101030100"), new City("广州", "广东", "101280101"),
                new City("深圳", "广东", "101280601"), new City("杭州", "浙江", "101210101"),
                new City("南京", "江苏", "101190101"), new City("武汉", "湖北", "101200101"),
                new City("成都", "四川", "101270101"), new City("西安", "陕西", "101110101")};

        LocatedCity located;
        OnPickListener listener;
        private TextView locatedRow;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setTitle("选择城市");
            LinearLayout list = new LinearLayout(getActivity());
            list.setOrientation(LinearLayout.VERTICAL);

            LinearLayout locatedLine = new LinearLayout(getActivity());
            locatedRow = row("");
            locatedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (located != null) {
                        pick(0, located);
                    }
                }
            });
            TextView relocate = row("重新定位");
            relocate.setTextColor(Color.parseColor("#2E7BE6"));
            relocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locatedRow.setText("当前定位：定位中...");
                    if (listener != null) {
                        listener.onLocate();
                    }
                }
            });
            locatedLine.addView(locatedRow, new LinearLayout.LayoutParams(0, -2, 1));
            locatedLine.addView(relocate);
            list.addView(locatedLine);
            showLocated();

            for (int i = 0; i < CITIES.length; i++) {
                final int position = i + 1;
                final City city = CITIES[i];
                TextView cityRow = row(city.getName());
                cityRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(position, city);
                    }
                });
                list.addView(cityRow);
            }
            ScrollView scroll = new ScrollView(getActivity());
            scroll.addView(list);
            dialog.setContentView(scroll);
            return dialog;
        }

        void showLocated() {
            if (locatedRow != null) {
                locatedRow.setText("当前定位：" + (located == null ? "定位失败" : located.getName()));
            }
        }

        private void pick(int position, City city) {
            OnPickListener l = listener;
            listener = null;
            dismiss();
            if (l != null) {
                l.onPick(position, city);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onCancel();
            }
        }

        private TextView row(String text) {
            TextView view = new TextView(getActivity());
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#333333"));
            view.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
