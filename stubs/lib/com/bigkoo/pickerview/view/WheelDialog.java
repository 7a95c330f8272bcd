/*
 * Stand-in for the picker library (no registry serves it): the dialog that both pickers of this
 * stand-in show, a title row (cancel, title, confirm) above one or more wheels side by side.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class WheelDialog {
    final Dialog dialog;
    final LinearLayout container;
    final TextView title;
    final TextView confirm;
    private final LinearLayout wheels;
    private final Context context;

    WheelDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        TextView cancel = button("取消", Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dialog.dismiss());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm = button("确定", Color.parseColor("#2E7BE6"));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        wheels = new LinearLayout(context);
        container.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        dialog.setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setGravity(Gravity.CENTER);
        b.setPadding(dp(16), 0, dp(16), 0);
        return b;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    Wheel addWheel(int textSize, int textColor, int dividerColor) {
        Wheel wheel = new Wheel(context, textSize, textColor);
        if (dividerColor != 0) {
            wheel.setDivider(new ColorDrawable(dividerColor));
            wheel.setDividerHeight(1);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    void show() {
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** One wheel: a single-choice column; tapping a row chooses it. */
    static class Wheel extends ListView {
        private final List<String> items = new ArrayList<>();
        private Runnable onChange;

        /**
         * Each wheel here is a single-choice ListView chosen by tapping a row, unlike the
         * library's WheelView, which selects the item under its centre line.
         */
        Wheel(Context context, final int textSize, final int textColor) {
            super(context);
            setChoiceMode(CHOICE_MODE_SINGLE);
            setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items) {
                @Override
                public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    if (textSize > 0) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        fitOneLine(view, parent.getWidth());
                    }
                    if (textColor != 0) {
                        view.setTextColor(textColor);
                    }
                    return view;
                }
            });
            setOnItemClickListener((parent, view, position, id) -> {
                if (onChange != null) {
                    onChange.run();
                }
            });
        }

        /** Keeps a name in the caller's text size on one line in a narrow wheel: it shrinks, down to half, until it fits. */
        private static void fitOneLine(TextView view, int wheelWidth) {
            view.setSingleLine(true);
            int room = wheelWidth - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
            float size = view.getTextSize();
            float least = size / 2;
            while (room > 0 && size > least && view.getPaint().measureText(view.getText().toString()) > room) {
                size -= 1;
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        void setOnChange(Runnable onChange) {
            this.onChange = onChange;
        }

        void setItems(List<String> values, int selected) {
            items.clear();
            items.addAll(values);
            ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
            select(selected);
        }

        void select(int index) {
            clearChoices();
            if (!items.isEmpty()) {
                index = Math.max(0, Math.min(index, items.size() - 1));
                setItemChecked(index, true);
                setSelection(index);
            }
        }

        int selected() {
            int position = getCheckedItemPosition();
            return position == INVALID_POSITION ? 0 : position;
        }
    }
}
