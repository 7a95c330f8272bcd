/*
 * Feeds industries into the two-level picker dialog. The left column shows each trade's code name
 * and the right column shows the code names in the checked trade's Maxhycode list. A pick goes to
 * the registered callback as the (level1, level2) index pair.
 */
package com.zalvilix.aizhaopin.common.widget.tradepicker;

import android.content.Context;

import com.zalvilix.aizhaopin.entry.TradeJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业选择：一级行业与其下二级行业
 */
public class TradePickerView extends LevelPickerDialog {

    private final List<TradeJsonBean> trades;
    private AreaPickerViewCallback callback;

    public interface AreaPickerViewCallback {
        void callback(int... indexes);
    }

    public TradePickerView(Context context, String title, int themeResId, List<TradeJsonBean> trades, boolean cancelable) {
        super(context, title, themeResId, cancelable);
        // A null list becomes an empty one, so the dialog opens with empty columns.
        this.trades = trades == null ? new ArrayList<TradeJsonBean>() : trades;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    @Override
    List<String> level1Texts() {
        List<String> texts = new ArrayList<>();
        for (TradeJsonBean trade : trades) {
            texts.add(trade.getCodeName());
        }
        return texts;
    }

    @Override
    List<String> level2Texts(int index) {
        List<String> texts = new ArrayList<>();
        // A trade whose Maxhycode list is null gives an empty right column.
        if (trades.get(index).getMaxhycode() != null) {
            for (TradeJsonBean.MaxhycodeBean sub : trades.get(index).getMaxhycode()) {
                texts.add(sub.getCodeName());
            }
        }
        return texts;
    }

    @Override
    void onPicked(int level1, int level2) {
        // With no callback set, the pick is dropped, while the dialog still dismisses after the
        // tap.
        if (callback != null) {
            callback.callback(level1, level2);
        }
    }
}
