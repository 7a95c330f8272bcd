/*
 * EditText that always uses a password input type. init runs after the parent constructor has
 * applied the XML attributes, so an inputType given in the layout is replaced.
 */
package com.zalvilix.aizhaopin.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 密码输入框：输入内容以圆点显示
 */
public class PswEditText extends AppCompatEditText {

    public PswEditText(Context context) {
        super(context);
        init();
    }

    public PswEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PswEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
