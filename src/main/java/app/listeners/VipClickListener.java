package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.VipActivity;

/**
 * One listener class shared by several VipActivity views. classId picks the static handler to run.
 */
public final class VipClickListener implements View.OnClickListener {
    public final int classId;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int switchingClassId) {
        this.classId = switchingClassId;
        // The switch has only a default branch, so every id stores the activity the same way.
        switch (switchingClassId) {
            default:
                this.activity = vipActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                VipActivity.onViewClick0(this.activity, view);
                return;
            case 1:
                VipActivity.onViewClick1(this.activity, view);
                return;
            case 2:
                VipActivity.onViewClick2(this.activity, view);
                return;
            case 3:
                VipActivity.onViewClick3(this.activity, view);
                return;
            case 4:
                VipActivity.onViewClick4(this.activity, view);
                return;
            case 5:
                VipActivity.onViewClick5(this.activity, view);
                return;
            case 6:
                VipActivity.onViewClick6(this.activity, view);
                return;
            case 7:
                VipActivity.onViewClick7(this.activity, view);
                return;
            // Ids 0 to 7 go to the handler with the same number; 8 and any other id go to
            // onViewClick8.
            default:
                VipActivity.onViewClick8(this.activity, view);
                return;
        }
    }
}
