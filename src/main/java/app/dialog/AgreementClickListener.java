/*
 * Routes a view click to one of two actions on an AgreementDialog2, chosen by the kind fixed at
 * construction, so one listener class serves both buttons.
 */
package app.dialog;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final AgreementDialog2 dialog;
    public final int kind;

    public AgreementClickListener(AgreementDialog2 dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes the dialog; every other value, not just 1, confirms it.
        switch (kind) {
            case 0:
                AgreementDialog2.dispatchClose(dialog, view);
                break;
            default:
                AgreementDialog2.dispatchConfirm(dialog, view);
                break;
        }
    }
}
