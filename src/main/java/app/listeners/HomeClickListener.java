package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.HomeFragment;

/**
 * Routes home fragment clicks by kind. The kind is fixed per instance when the listener is
 * attached to a view.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment.openVipPage(this.fragment, view);
                break;
            case 1:
                HomeFragment.openServiceChat(this.fragment, view);
                break;
            // Every kind other than 0 and 1 opens the more page.
            default:
                HomeFragment.openMoreHome(this.fragment, view);
                break;
        }
    }
}
