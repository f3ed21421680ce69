/*
 * Shows, at construction, a full-width dialog at the top of the screen with a title and a message,
 * both fixed by the constructor. Touching outside closes it, and no click handling is attached.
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

public class TitleMessageDialog extends Dialog {
    public final Context context;

    public final String title;
    public final String message;


    /**
     * title and message are assigned before init because init copies them into the two text views;
     * a null value shows as empty text.
     */
    public TitleMessageDialog(Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        init();
    }

    private void init() {
        initWindow();

        View dialogView = View.inflate(context, R.layout.dialog_tip, null);

        // The title view is looked up by R.id.title. The layout must use that id, or this returns
        // null and setText below throws.
        TextView tvTitle = dialogView.findViewById(R.id.title);
        TextView tvMessage = dialogView.findViewById(R.id.title_two);
        setContentView(dialogView);
        tvTitle.setText(title);
        tvMessage.setText(message);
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
        window.setBackgroundDrawableResource(R.color.translucent_background);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Top gravity with the full display width makes the dialog run edge to edge along the top
        // of the screen.
        window.setGravity(Gravity.TOP);
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;

        window.setAttributes(lp);
    }

}
