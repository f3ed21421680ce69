/*
 * A ScrollView's touch scrolling can be switched off with setScroll. While it is off, onTouchEvent
 * claims each event without handing it to ScrollView, so touches on this view do not scroll it.
 * Programmatic scrolling is not affected.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public boolean scrollEnabled = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning true marks the event as consumed, so it is not passed up to parent views
        // either.
        return true;
    }

    public void setScroll(boolean value) {
        scrollEnabled = value;
    }
}
