/*
 * Routes each VipActivity click through one listener class, with the integer fixed at construction
 * choosing which of nine activity handlers receives the view.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.VipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final int classId;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int switchingClassId) {
        this.classId = switchingClassId;
        // Only a default branch exists, so the activity is stored whatever the selector.
        switch (switchingClassId) {
            default:
                this.activity = vipActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 7 each name a handler; for example, 2 toggles the agreement, and 5 and 7
        // pick normal and SVIP mode. The value 8 and any other unnamed value fall to
        // onPurchaseButtonClick.
        switch (this.classId) {
            case 0:
                this.activity.onBackClick(view);
                return;
            case 1:
                this.activity.onQqClick(view);
                return;
            case 2:
                this.activity.toggleAgreement(view);
                return;
            case 3:
                this.activity.hideFirstShowSvip(view);
                return;
            case 4:
                this.activity.showFirstHideSvip(view);
                return;
            case 5:
                this.activity.onNormalModeClick(view);
                return;
            case 6:
                this.activity.triggerVipTab(view);
                return;
            case 7:
                this.activity.onSvipModeClick(view);
                return;
            default:
                this.activity.onPurchaseButtonClick(view);
                return;
        }
    }
}
