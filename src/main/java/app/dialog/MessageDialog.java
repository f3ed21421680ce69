/*
 * Shows a centered dialog with a title and a message as soon as it is constructed.
 * MessageClickHandler wires the sign_confirm view to okClick and the sign_sure view to
 * cancelClick. Because show() runs inside the constructor, setListener is called on a dialog that
 * is already visible. A click before that finds a null listener and just dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrifen.cn.R;

import app.common.ScreenUtils;

public class MessageDialog extends Dialog {

    public final Context context;

    public OkListener listener;


    public MessageDialog(Context context, String title, String content) {
        super(context);
        this.context=context;
        init(title,content);
    }

    private void init(String title,String content){
        // Window features must be requested before setContentView, so the window is configured
        // first.
        initWindow();
        View view= View.inflate(context, R.layout.dialog_cancel_sign, null);

        TextView titleText=view.findViewById(R.id.title);
        TextView contentText=view.findViewById(R.id.content);

        view.findViewById(R.id.sign_confirm).setOnClickListener(new MessageClickHandler(this,0));
        view.findViewById(R.id.sign_sure).setOnClickListener(new MessageClickHandler(this,1));

        setContentView(view);

        titleText.setText(title);
        contentText.setText(content);

        show();
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        View view=window.getDecorView();
        view.setPadding(0,0,0,0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.color.translucent_background);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params=window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080*5/6
        // = 900 pixels.
        params.width= ScreenUtils.getScreenWidth(context)*5/6;
        window.setAttributes(params);
    }

    public void okClick(View view){
        // The listener is notified while the dialog is still showing, and the dialog is dismissed
        // afterwards.
        if (listener!=null){
            listener.onOK();
        }
        dismiss();
    }

    public void cancelClick(View view){
        dismiss();
    }

    public void setListener(OkListener listener){
        this.listener=listener;
    }

    public interface OkListener{

        void onOK();

    }

}
