/*
 * One click listener class serves three FeedBackActivity views, and the kind passed at
 * construction decides which activity method a click reaches.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.FeedBackActivity;

public final class FeedBackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedBackActivity activity;

    public FeedBackClickListener(FeedBackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onViewClicked without the view, kind 1 opens the type picker, and any other
        // value, such as 2, submits the feedback.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked();
                break;
            case 1:
                this.activity.showTypePicker(view);
                break;
            default:
                this.activity.submitFeedback(view);
                break;
        }
    }
}
