/*
 * Forwards a click on a ConfirmDialog button to that dialog's cancel path when index is 0 and to
 * its confirm path for every other index, negative values included.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener{
    public final int index;
    public final ConfirmDialog dialog;

    public DialogClickListener(ConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ConfirmDialog.cancelClicked(this.dialog, view);
                return;
            default:
                ConfirmDialog.confirmClicked(this.dialog, view);
                return;
        }
    }

}
