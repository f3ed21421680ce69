/*
 * Routes a click to its DateDialog by index: 0 calls cancelClick, and any other value calls
 * openClick, so an unexpected index acts like the action view.
 */
package app.dialog;

import android.view.View;

public final class DateDialogClickHandler implements View.OnClickListener {

    public final int index;
    public final DateDialog dialog;
    public DateDialogClickHandler(DateDialog dialog,int i){
        this.index=i;
        this.dialog=dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                dialog.cancelClick(view);
                break;
            default:
                dialog.openClick(view);
                break;
        }
    }
}
