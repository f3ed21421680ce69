/*
 * Shows a centered dialog at construction whose single close view dismisses it; the constructor
 * calls init, which sets up the window before inflating and setting the content view.
 */
package app.dialog;

import com.valrifen.cn.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.common.ScreenUtils;

public class CloseDialog extends Dialog {

    public Context context = null;

    public CloseDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        initWindow();

        View dialogView = View.inflate(context, R.layout.dialog_close, null);
        dialogView.findViewById(R.id.close_dialog).setOnClickListener(v -> this.dismiss());

        setContentView(dialogView);
        show();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        View dialogView = window.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);
        // hide status bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 8/9 of the screen, e.g. 1080 * 8 / 9 = 960 pixels.
        lp.width = ScreenUtils.getScreenWidth(getContext()) * 8 / 9;

        window.setAttributes(lp);

        // This last call wins over the earlier true, so touching outside the dialog does not
        // cancel it.
        setCanceledOnTouchOutside(false);
    }

}
