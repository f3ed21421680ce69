/*
 * Maps a view click on a VipDialog to its confirm or close action by kind.
 */
package app.dialog;

import android.view.View;

public final class VipDialogClickListener implements View.OnClickListener {
    public final VipDialog dialog;
    public final int kind;

    public VipDialogClickListener(VipDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Here kind 0 confirms, the reverse of AgreementClickListener, where 0 closes.
        switch (kind) {
            case 0:
                VipDialog.dispatchConfirm(dialog, view);
                break;
            default:
                VipDialog.dispatchClose(dialog, view);
                break;
        }
    }
}
