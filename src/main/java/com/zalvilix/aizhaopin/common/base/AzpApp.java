/*
 * Application subclass that stores itself in a static field for global access and holds
 * process-wide state: a lazily built Gson, the last DES helper, the saved user code and token,
 * location fields and a two-second guard against repeated actions. onCreate creates the
 * main-looper Handler that post relies on, so post works only after onCreate has run.
 */
package com.zalvilix.aizhaopin.common.base;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.Tools;
import com.google.gson.Gson;

public class AzpApp extends Application {
    private Gson mGson;
    private DesUtils desUtils;
    static AzpApp instance;
    private Handler mDelivery;
    private String province;
    private String city;
    private double latitude;
    private double longitude;

    public CountDownTimer timerOperation;
    public boolean isOperation = false;

    /**
     * 单实例
     */
    public AzpApp() {
        // The framework constructs the Application once per process, so getInstance returns null
        // only before that point.
        instance = this;
    }

    public static AzpApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * 获取存储在本地的UserCode
     */
    public String getUserCode() {
        return SharedPrefUtil.getInstance(this).getString("userCode", "");
    }

    /**
     * 获取存储在本地的UserToken
     */
    public String getUserToken() {
        return SharedPrefUtil.getInstance(this).getString("token", "");
    }

    /**
     * 获取DesUtils
     */
    public DesUtils newDesUtils(boolean isMd5) {
        // The key is the MD5 of getUUID(isMd5), so with true a logged-in user's token supplies it
        // and otherwise the device pseudo ID does; getDesUtils returns null until this has run
        // once.
        desUtils = new DesUtils(Tools.getMD5(AppConstants.getUUID(isMd5)));
        return desUtils;
    }

    public DesUtils getDesUtils() {
        return desUtils;
    }

    /**
     * 获取是否登录
     */
    public boolean isLogin() {
        if (!TextUtils.isEmpty(getUserToken())) {
            return true;
        }
        return false;
    }

    /**
     * 保证点击一次按钮发送一次请求动作
     */
    public boolean isOperationBeginning() {
        // Returns false on the first call and sets isOperation, then the two-second timer clears
        // it; calls in between return true. Example: a call at 0 s returns false, one at 1.5 s
        // returns true, and after the timer finishes at 2 s the next call returns false again. The
        // timer is built once and restarted for later windows.
        if (isOperation) {
            return isOperation;
        }
        isOperation = true;
        if (timerOperation == null) {
            timerOperation = new CountDownTimer(2 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    isOperation = false;
                }
            }.start();
        } else {
            timerOperation.start();
        }
        return false;
    }

    /**
     * 调用UI线程处理Runable
     *
     * @param r
     */
    public void post(Runnable r) {
        mDelivery.post(r);
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
