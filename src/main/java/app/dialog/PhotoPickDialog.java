/*
 * Shows, at construction, a full-width dialog pinned to the bottom of the screen with camera and
 * gallery options. Each option calls the matching PickListener method, if a listener was given,
 * and then dismisses the dialog; touching outside also closes it.
 */
package app.dialog;

import com.valrifen.cn.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ScreenUtils;

public class PhotoPickDialog extends Dialog {
    public interface PickListener {
        void onCamera();

        void onGalary();
    }

    public LayoutInflater inflater = null;
    public TextView galleryView;
    public PickListener listener;



    public PhotoPickDialog(Context context, PickListener listener) {
        super(context);
        // The inflater is fetched before init runs because init uses it to inflate the layout.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        init();
    }

    private void init() {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_photo_pick, null);
        setContentView(view);

        // 摄像头
        view.findViewById(R.id.pick_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so its callback runs while the dialog is
                // still showing; a null listener means the tap only closes the dialog.
                if (null != listener)
                    listener.onCamera();
                dismiss();
            }
        });
        // 获取相册图片
        galleryView = view.findViewById(R.id.pick_gallery);
        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onGalary();
                dismiss();
            }
        });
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
        // A transparent window background leaves only the inflated layout visible, and bottom
        // gravity with the full screen width makes it span the lower edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

}
