/*
 * Callbacks the home presenter delivers to its screen: the two request results and a shared
 * network-error signal.
 */
package com.zalvilix.aizhaopin.view.main.home;

import com.zalvilix.aizhaopin.entry.AndroidVersionBean;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;

public interface IHomeView {

    //请求轮播图
    void onRequestCarouselMapSuccess(CarouselMapBean bean);

    //版本更新
    void onRequestAndroidVersionSuccess(AndroidVersionBean bean);

    void onNetError();
}
