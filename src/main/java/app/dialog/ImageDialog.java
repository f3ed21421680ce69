/*
 * Shows a centered dialog, eight ninths of the screen width, holding an image that Glide loads
 * from a URL. Tapping the background container notifies the listener and dismisses; the close view
 * only dismisses. As in AgreementDialog2, the constructor stores its arguments and calls init,
 * which shows the dialog immediately.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.ScreenUtils;

import com.bumptech.glide.Glide;
import com.valrifen.cn.R;

public class ImageDialog extends Dialog {

    public Context context = null;
    public ImageDialogListener listener;
    public String imageUrl;

    public ImageDialog(Context context, String imageUrl, ImageDialogListener listener) {
        super(context);
        this.imageUrl = imageUrl;
        this.context = context;
        // All fields must be set before init, since init reads context and imageUrl and its click
        // handler reads listener.
        this.listener = listener;
        init();
    }

    private void init() {
        initWindow();
        View dialogView = View.inflate(context, R.layout.dialog_image, null);
        dialogView.findViewById(R.id.id_close).setOnClickListener(view -> onCloseClick(view));
        setContentView(dialogView);
        RelativeLayout linearLayout = dialogView.findViewById(R.id.id_bg);
        ImageView imageView = dialogView.findViewById(R.id.id_image);
        // The whole id_bg container, not a dedicated button, is the confirm target.
        linearLayout.setOnClickListener(view -> onConfirmClick(view));
        Glide.with(getContext()).load(imageUrl).into(imageView);
        show();
    }

    private void initWindow() {
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.drawable.rect_translucent_background);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying before dividing keeps the integer result exact where possible; a width of
        // 1080 gives 1080 * 8 / 9 = 960.
        lp.width = ScreenUtils.getScreenWidth(getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    private void onConfirmClick(View view){
        // A null listener is allowed; the dialog still dismisses.
        if(listener != null){
            listener.onClick();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // Entry points for click listener classes.
    public static void dispatchConfirm(ImageDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public static void dispatchClose(ImageDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public interface ImageDialogListener {
        void onClick();
    }
}
