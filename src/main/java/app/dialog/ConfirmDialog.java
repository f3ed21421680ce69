/*
 * Shows a centered message dialog with cancel and confirm buttons as soon as it is constructed.
 * Clicks on both buttons go through DialogClickListener, whose index picks the static
 * cancelClicked or confirmClicked entry point, and these forward to the private handlers here.
 * Only confirm notifies the ConfirmListener, which can be attached after construction because it
 * is read at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ScreenUtils;
import com.valrifen.cn.R;

import java.text.SimpleDateFormat;

public class ConfirmDialog extends Dialog {
    public Context context = null;

    public TextView messageView;

    public ConfirmListener listener;

    /**
     * 同意用户与隐私协议页面
     */
    public boolean rejectAgree;


    public interface ConfirmListener {
        void onOK();
    }

    public void setListerner(ConfirmListener listner) {
        this.listener = listner;
    }

    public ConfirmDialog(Context context, String content) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        this.context = context;
        init(content);
    }

    /**
     * Sets rejectAgree before init, since init reads it to decide whether to replace the button
     * labels; the two-argument constructor leaves it false.
     */
    public ConfirmDialog(Context context, String content, boolean reject) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        this.context = context;
        this.rejectAgree = reject;
        init(content);
    }

    private void init(String content) {
        initWindow();

        View dialogView = View.inflate(context, R.layout.dialog_confirm, null);
        messageView = dialogView.findViewById(R.id.head_title);
        TextView cancel = dialogView.findViewById(R.id.dialog_cancel);
        TextView confirm = dialogView.findViewById(R.id.dialog_ok);
        if (rejectAgree) {

            cancel.setText("拒绝");
            confirm.setText("同意");
        }
//      set Listener
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogClickListener(this, 0));
        // DialogClickListener routes index 0 to cancel and any other index to confirm, so 1 here
        // selects the confirm path.
        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new DialogClickListener(this, 1));

        setContentView(dialogView);

        messageView.setText(content);
        show();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing; with no listener set,
     * confirm only dismisses.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onOK();
        }
        dismiss();
    }

    /**
     * Static bridge so DialogClickListener, which holds only the dialog reference, can reach the
     * private handlers.
     */
    public static void cancelClicked(ConfirmDialog dialog, View view) {
        dialog.onCancelClicked(view);
    }

    public static void confirmClicked(ConfirmDialog dialog, View view) {
        dialog.onConfirmClicked(view);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        View dialogView = window.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);
        // hide status bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.color.translucent_background);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 8/9 of the screen, e.g. 1080 * 8 / 9 = 960 pixels.
        lp.width = ScreenUtils.getScreenWidth(getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

}
