/*
 * Forwards a view click to one of two static YHShareViewPop handlers together with the popup, the
 * ActionListener and the view.
 */
package app.dialog;

import android.view.View;

import com.valrifen.cn.view.YHShareViewPop;

public final class ShareClickListener implements View.OnClickListener {
    public final YHShareViewPop pop;
    public final PopupActions.ActionListener listener;
    public final int kind;

    public ShareClickListener(YHShareViewPop pop, PopupActions.ActionListener listener, int kind) {
        this.kind = kind;
        this.pop = pop;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks onShareItemClicked; any other value picks onShareWxMessageClicked, so
        // callers must pass 0 for the item action.
        switch (kind) {
            case 0:
                YHShareViewPop.onShareItemClicked(pop, listener, view);
                break;
            default:
                YHShareViewPop.onShareWxMessageClicked(pop, listener, view);
                break;
        }
    }
}
