/*
 * Shows itself at construction as a dialog with no title, a translucent background and a message
 * label, which setMessage can update while it is visible.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valrifen.cn.R;

public class LoadingDialog extends Dialog {

    public Context context=null;
    public TextView messageView;

    public LoadingDialog(Context context,String message) {
        super(context);
        this.context=context;
        init(message);
    }

    private void init(String message){
        initWindow();
        View view=View.inflate(context,R.layout.dialog_loading,null);
        messageView=view.findViewById(R.id.tv_message);
        setContentView(view);
        messageView.setText(message);
        show();
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        View view=window.getDecorView();
        view.setPadding(0,0,0,0);
        window.setBackgroundDrawableResource(R.color.translucent_background);
        // This comes after setCanceledOnTouchOutside(true), so neither a back press nor an outside
        // touch can cancel the dialog; only dismiss() closes it.
        setCancelable(false);
    }

    public void setMessage(String message){
        // messageView is assigned in the constructor, so once a caller holds the dialog the label
        // already exists.
        if (messageView!=null)
            messageView.setText(message);
    }
}
