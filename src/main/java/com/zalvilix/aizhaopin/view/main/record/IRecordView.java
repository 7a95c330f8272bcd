/*
 * Callbacks that hand the view a loaded record page or report a failed load.
 */
package com.zalvilix.aizhaopin.view.main.record;

import com.zalvilix.aizhaopin.entry.RecordListBean;

public interface IRecordView {
    void onRequestDeliverListSuccess(RecordListBean recordListBean);

    void onNetError();
}
