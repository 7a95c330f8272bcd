/*
 * Feeds job-function categories into the two-level picker dialog. The left column shows each
 * category's name and the right column shows the names in the checked category's sub list. A pick
 * goes to the registered callback as the (level1, level2) index pair.
 */
package com.zalvilix.aizhaopin.common.widget.tradepicker;

import android.content.Context;

import com.zalvilix.aizhaopin.entry.JobJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 职能类别选择：职能大类与其下子类
 */
public class JobPickerView extends LevelPickerDialog {

    private final List<JobJsonBean> jobs;
    private AreaPickerViewCallback callback;

    public interface AreaPickerViewCallback {
        void callback(int... index);
    }

    public JobPickerView(Context context, String title, int themeResId, List<JobJsonBean> jobs, boolean cancelable) {
        super(context, title, themeResId, cancelable);
        // A null list becomes an empty one, so the left column is simply empty.
        this.jobs = jobs == null ? new ArrayList<JobJsonBean>() : jobs;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    @Override
    List<String> level1Texts() {
        List<String> texts = new ArrayList<>();
        for (JobJsonBean job : jobs) {
            texts.add(job.getName());
        }
        return texts;
    }

    @Override
    List<String> level2Texts(int index) {
        List<String> texts = new ArrayList<>();
        // A category whose sub list is null gives an empty right column instead of failing.
        if (jobs.get(index).getSub() != null) {
            for (JobJsonBean.SubBean sub : jobs.get(index).getSub()) {
                texts.add(sub.getName());
            }
        }
        return texts;
    }

    @Override
    void onPicked(int level1, int level2) {
        // With no callback set, the pick is dropped, but the dialog still dismisses itself
        // afterwards.
        if (callback != null) {
            callback.callback(level1, level2);
        }
    }
}
