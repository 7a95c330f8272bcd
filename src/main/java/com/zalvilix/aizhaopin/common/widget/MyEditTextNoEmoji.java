/*
 * EditText that strips emoji as text is typed or pasted. It appends its own InputFilter to
 * whatever filters the layout already set.
 */
package com.zalvilix.aizhaopin.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不能输入表情的EditText
 */
public class MyEditTextNoEmoji extends AppCompatEditText {

    public MyEditTextNoEmoji(Context context) {
        super(context);
        init();
    }

    public MyEditTextNoEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditTextNoEmoji(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //保留布局中设置的过滤器（如maxLength），再加上表情过滤
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new EmojiFilter();
        setFilters(newFilters);
    }

    /**
     * 去掉输入中的表情字符，其余字符保留
     */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            int i = start;
            // Walks by code point, so a two-char surrogate pair is tested and skipped as one unit.
            // Input of a, U+1F600, b keeps "ab".
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    dropped = true;
                } else {
                    kept.append(source, i, i + count);
                }
                i += count;
            }
            //没有表情时返回null，表示原样接受
            return dropped ? kept.toString() : null;
        }

        private static boolean isEmoji(int codePoint) {
            // Everything from U+1F000 up, the U+2600 to U+27BF symbol and dingbat blocks, the
            // zero-width joiner and variation selector 16 all count as emoji. The last two are the
            // parts that join or style a sequence, so they are removed as well.
            return codePoint >= 0x1F000
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0x200D
                    || codePoint == 0xFE0F;
        }
    }
}
