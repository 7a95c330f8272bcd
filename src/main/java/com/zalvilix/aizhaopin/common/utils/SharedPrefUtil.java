/*
 * Process-wide access to the private preferences file "azp". Reads go straight to
 * SharedPreferences, while puts collect in one shared Editor and are written only when commit is
 * called.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：put 先写入 Editor，commit 后生效
 */
public class SharedPrefUtil {
    private static SharedPrefUtil instance;
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * One editor is reused for the object's lifetime, so pending puts from any caller are saved
     * together by whichever commit runs next.
     */
    private final SharedPreferences.Editor editor;

    private SharedPrefUtil(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("azp", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized SharedPrefUtil getInstance(Context context) {
        // A new instance is made when the application context differs from the stored one; puts
        // not yet committed on the old editor are not carried over.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SharedPrefUtil(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public SharedPrefUtil putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public SharedPrefUtil putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public boolean commit() {
        // commit writes synchronously and returns false when the write fails.
        return editor.commit();
    }
}
