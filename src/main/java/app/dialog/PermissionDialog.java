/*
 * Shows a centered dialog asking the user to enable camera and storage permissions, with the
 * confirm label changed to "Allow". PermissionClickListener wires the dialog_ok view with index 0
 * and the dialog_cancel view with index 1. allowClick dismisses first and then calls
 * ClickListener.onClick, while cancelClick only dismisses.
 */
package app.dialog;

import com.valrifen.cn.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ScreenUtils;

public class PermissionDialog extends Dialog {

    public Context context=null;
    public ClickListener listener=null;

    public PermissionDialog(Context context, ClickListener listener) {
        super(context);
        this.listener=listener;
        this.context=context;
        init();
    }

    private void init(){
        initWindow();
        View view= View.inflate(context,R.layout.dialog_confirm,null);
        TextView text=view.findViewById(R.id.head_title);
        // The prompt says that using this feature requires camera and storage permissions.
        text.setText("使用此功能，需打开摄像头和存储空间权限");

        TextView okText=view.findViewById(R.id.dialog_ok);
        okText.setText("允许");
        view.findViewById(R.id.dialog_ok).setOnClickListener(new PermissionClickListener(this,0));
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new PermissionClickListener(this,1));
        setContentView(view);
        show();
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        View view=window.getDecorView();
        view.setPadding(0,0,0,0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params=window.getAttributes();
        // Eight ninths of the reported screen width, multiplied first so integer division loses
        // little: 1080 gives 960 pixels.
        params.width= ScreenUtils.getScreenWidth(getContext())*8/9;
        window.setAttributes(params);
    }

    public void allowClick(View view){
        // Dismissing before the callback means the listener runs while the dialog is already
        // closing.
        dismiss();
        if (listener!=null){
            listener.onClick();
        }
    }

    public void cancelClick(View view){
        dismiss();
    }

    public interface ClickListener{

        void onClick();

    }
}
