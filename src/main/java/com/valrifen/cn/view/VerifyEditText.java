/*
 * A numeric password field, capped at LENGTH digits, that calls every registered listener with the
 * text each time the text reaches full length. Listeners are added with addInputCompleteListener
 * and kept for the view's lifetime. showSoftKeyBoard focuses the field and asks for the keyboard.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字密码输入框: once all digits are typed, every InputCompleteListener gets the password.
 */
public class VerifyEditText extends AppCompatEditText {
    // 密码位数
    public static final int LENGTH = 4;

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    public final List<InputCompleteListener> listeners = new ArrayList<>();

    public interface InputCompleteListener {
        void complete(String content);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows a digits-only keyboard and masks the typed characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter blocks input past LENGTH, so the text never exceeds four characters
        // and the completion check below only needs equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves exactly four characters. For example,
                // deleting the fourth digit and typing it again reports the password a second
                // time, and setText with four digits fires it too.
                if (s.length() == LENGTH) {
                    for (InputCompleteListener listener : listeners) {
                        listener.complete(s.toString());
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    public void showSoftKeyBoard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may decline. It only takes effect once the
        // view has focus, which is why requestFocus comes first.
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
