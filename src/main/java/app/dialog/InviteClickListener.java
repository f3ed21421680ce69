/*
 * Forwards a view click to one of two static YHInviteViewPop handlers, passing along the popup,
 * the ActionListener given here and the clicked view.
 */
package app.dialog;

import android.view.View;

import com.valrifen.cn.view.YHInviteViewPop;

public final class InviteClickListener implements View.OnClickListener {
    public final YHInviteViewPop pop;
    public final PopupActions.ActionListener listener;
    public final int kind;

    public InviteClickListener(YHInviteViewPop pop, PopupActions.ActionListener listener, int kind) {
        this.kind = kind;
        this.pop = pop;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the video-share handler; any other value selects the link-share handler.
        switch (kind) {
            case 0:
                YHInviteViewPop.onShareVideoClicked(pop, listener, view);
                break;
            default:
                YHInviteViewPop.onShareLinkClicked(pop, listener, view);
                break;
        }
    }
}
