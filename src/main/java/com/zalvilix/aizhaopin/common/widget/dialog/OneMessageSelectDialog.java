/*
 * A single-choice list dialog: the caller supplies display strings and a parallel list of values,
 * and onCreateView builds the list from the display strings through initView. A tap reports the
 * position together with the entries at that position from both lists, then closes the dialog. The
 * lists, listener and starting item must be set before the view is built, because initView reads
 * them only once.
 */
package com.zalvilix.aizhaopin.common.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalvilix.aizhaopin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息选择Dialog
 */

public class OneMessageSelectDialog extends DialogFragment {

    private View mView;
    /**
     * Shown in the list; index i here pairs with index i of mValue.
     */
    private List<String> mContent = new ArrayList<>();
    private List<String> mValue = new ArrayList<>();
    /**
     * Read by initView to choose the row scrolled into view; the arithmetic is shown there.
     */
    private int currentItem = 20;
    private OnSelectListener mListener;
    private ListView mLvSelect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_one_message_select, container);
        initView();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mView;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    private void initView() {
        mLvSelect = mView.findViewById(R.id.lv_one_message_slect);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_expandable_list_item_1, mContent);
        mLvSelect.setAdapter(adapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With fewer than five rows the list gets wrap-content height so the dialog shrinks to
        // fit; from five rows on, the layout's own height is kept.
        if (mContent.size() < 5) {
            mLvSelect.setLayoutParams(params);
        }
        mLvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With no listener a tap does nothing and the dialog stays open.
                if (mListener != null) {
                    String content = null;
                    String value = null;
                    // Each list is read only if it is long enough, so a shorter mValue gives a
                    // null value instead of an exception; three names with two values gives value
                    // null at position 2.
                    if (mContent != null && mContent.size() > i) {
                        content = mContent.get(i);
                    }
                    if (mValue != null && mValue.size() > i) {
                        value = mValue.get(i);
                    }
                    mListener.onSelectResult(i, content, value);
                    dismiss();
                }
            }
        });
        // The row scrolled to is the absolute difference between the item count and currentItem:
        // 30 items with the default 20 select row 10, and 25 items with currentItem 5 select row
        // 20.
        mLvSelect.setSelection(Math.abs(mContent.size()-currentItem));
    }

    class SelectAdapter extends BaseAdapter {

        List<String> adapterData;

        @Override
        public int getCount() {
            return adapterData.size();
        }

        public void setAdapterData(List<String> adapterData) {
            this.adapterData = adapterData;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }

    public void setContent(List<String> content) {
        // Keeps the caller's list itself, which the adapter then displays.
        this.mContent = content;
    }

    public void setValue(List<String> value) {
        this.mValue = value;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectListener {
        void onSelectResult(int position, String content, String value);
    }
}
