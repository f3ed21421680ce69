/*
 * Sends a click to PermissionDialog's allowClick or cancelClick, depending on the kind chosen at
 * construction.
 */
package app.dialog;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int kind;

    public PermissionClickListener(PermissionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 allows; every other value cancels.
        switch (kind) {
            case 0:
                dialog.allowClick(view);
                break;
            default:
                dialog.cancelClick(view);
                break;
        }
    }
}
