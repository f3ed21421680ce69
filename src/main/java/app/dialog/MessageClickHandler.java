/*
 * Routes a click to its MessageDialog by index: 0 calls okClick, which notifies the listener, and
 * any other value calls cancelClick, which only dismisses.
 */
package app.dialog;

import android.view.View;

public final class MessageClickHandler implements View.OnClickListener {

    public final int index;
    public final MessageDialog dialog;

    public MessageClickHandler(MessageDialog dialog,int i){
        this.index=i;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                dialog.okClick(view);
                break;
            default:
                dialog.cancelClick(view);
                break;
        }
    }
}
