/*
 * A dialog anchored at the bottom of the screen with two single-choice lists: first-level texts on
 * the left, and the second-level texts of the checked left item on the right. Subclasses supply
 * both text sets and receive onPicked. onCreate builds the lists and their click listeners. show
 * then checks the indexes given to setSelect, or else left item 0. Tapping a left item refills the
 * right column through showLevel2. Tapping a right item reports both indexes and dismisses.
 */
package com.zalvilix.aizhaopin.common.widget.tradepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级选择对话框：左列一级，右列为所选一级下的二级；点二级项即回调并关闭
 */
abstract class LevelPickerDialog extends Dialog {

    private final String title;
    private int[] select; //打开时显示为已选的 {一级, 二级}，可为 null
    private ListView lvLevel1;
    private ListView lvLevel2;
    /**
     * This list backs level2Adapter. showLevel2 clears and refills it in place and then notifies
     * the adapter, so the adapter is never replaced.
     */
    private final List<String> level2 = new ArrayList<>();
    private ArrayAdapter<String> level2Adapter;

    LevelPickerDialog(Context context, String title, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.title = title;
        setCanceledOnTouchOutside(cancelable);
    }

    /** 一级列表的文字 */
    abstract List<String> level1Texts();

    /** 第 index 个一级下的二级文字 */
    abstract List<String> level2Texts(int index);

    /** 选中了二级项 */
    abstract void onPicked(int level1, int level2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trade_picker);
        ((TextView) findViewById(R.id.tv_picker_title)).setText(title);
        lvLevel1 = findViewById(R.id.lv_picker_level1);
        lvLevel2 = findViewById(R.id.lv_picker_level2);
        lvLevel1.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        lvLevel2.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        lvLevel1.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, level1Texts()));
        level2Adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, level2);
        lvLevel2.setAdapter(level2Adapter);
        // Passing -1 leaves no right item checked after the user switches the left item.
        lvLevel1.setOnItemClickListener((parent, view, position, id) -> showLevel2(position, -1));
        lvLevel2.setOnItemClickListener((parent, view, position, id) -> {
            // The left index comes from the list's checked position, which showLevel2 sets before
            // it fills the right column.
            onPicked(lvLevel1.getCheckedItemPosition(), position);
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setSelect(int... indexes) {
        this.select = indexes;
    }

    @Override
    public void show() {
        // super.show() must run first, because on the first call it triggers onCreate, which
        // creates the lists used below.
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lvLevel1.clearChoices();
        if (select != null && select.length > 0) {
            // For example, setSelect(2, 5) checks left item 2 and right item 5, while setSelect(2)
            // checks only left item 2.
            showLevel2(select[0], select.length > 1 ? select[1] : -1);
            lvLevel1.setSelection(select[0]);
        } else {
            showLevel2(0, -1);
        }
    }

    private void showLevel2(int index, int checked) {
        // An index out of range, such as a preset beyond the list or any index when the first
        // level is empty, returns early and leaves the right column unchanged.
        if (index < 0 || index >= lvLevel1.getCount()) {
            return;
        }
        lvLevel1.setItemChecked(index, true);
        level2.clear();
        level2.addAll(level2Texts(index));
        level2Adapter.notifyDataSetChanged();
        lvLevel2.clearChoices();
        if (checked >= 0 && checked < level2.size()) {
            lvLevel2.setItemChecked(checked, true);
            lvLevel2.setSelection(checked);
        }
    }
}
