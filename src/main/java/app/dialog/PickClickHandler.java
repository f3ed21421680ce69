/*
 * Routes a click to a PrivacyDialog by index: 1 calls its onOkClick, while 0 and every other value
 * only dismiss the dialog.
 */
package app.dialog;

import android.view.View;

public final class PickClickHandler implements View.OnClickListener {

    public final int index;
    public final PrivacyDialog dialog;
    public PickClickHandler(PrivacyDialog dialog,int i){
        this.index=i;
        this.dialog=dialog;

    }
    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.onOkClick(view);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
