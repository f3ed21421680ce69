/*
 * Forwards a click to ImageDialog.dispatchClose when index is 0 and to ImageDialog.dispatchConfirm
 * for every other index, passing along the held dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener{
    public final int index;
    public final ImageDialog dialog;

    public OptionClickListener(ImageDialog imageDialog, int index) {
        this.index = index;
        this.dialog = imageDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ImageDialog.dispatchClose(this.dialog, view);
                return;
            default:
                ImageDialog.dispatchConfirm(this.dialog, view);
                return;
        }
    }

}
