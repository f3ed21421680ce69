/*
 * Serves five RFMeFragment click targets with one listener type, forwarding the fragment and the
 * clicked view to the static helper that the constructor's kind selects.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.RFMeFragment;

public final class RFMeClickListener implements View.OnClickListener {
    public final int kind;
    public final RFMeFragment fragment;

    public RFMeClickListener(RFMeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 are matched explicitly; 4 and any other value reach the point handler.
        switch (this.kind) {
            case 0:
                RFMeFragment.invokeChildSwitchClick(this.fragment, view);
                break;
            case 1:
                RFMeFragment.invokeCopyOpenId(this.fragment, view);
                break;
            case 2:
                RFMeFragment.invokeVipCenterClick(this.fragment, view);
                break;
            case 3:
                RFMeFragment.invokeShareClick(this.fragment, view);
                break;
            default:
                RFMeFragment.invokePointClick(this.fragment, view);
                break;
        }
    }
}
