/*
 * Text field built in code as one line, with no suggestions and a capped length.
 */
package com.eltera.customer.business.account.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Single-line input for the image verification code: letters and digits, at most MAX_LENGTH.
 */
public class VertifyCodeEditText extends AppCompatEditText {

    public static final int MAX_LENGTH = 6;

    public VertifyCodeEditText(Context context) {
        this(context, null);
    }

    public VertifyCodeEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style so the view looks like a normal EditText when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VertifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Replaces any filters set from XML, so a maxLength in the layout is overridden; a seventh
        // character is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }
}
