/*
 * Shared click listener for HomeFragment buttons: the kind chosen when it is built maps each click
 * to one fragment action and passes the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the VIP page, 1 the service chat, and every other value falls through to
        // the more-home page.
        switch (this.kind) {
            case 0:
                this.fragment.openVipPage(view);
                break;
            case 1:
                this.fragment.openServiceChat(view);
                break;
            default:
                this.fragment.openMoreHome(view);
                break;
        }
    }
}
