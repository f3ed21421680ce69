/*
 * Shows a full-width, centered chooser for the photo source as soon as it is constructed.
 * Anonymous click listeners wire three views: choose_close only dismisses, take_photo calls
 * PickListener.onCamera, and photo_album calls onGalary. Each choice notifies the listener before
 * dismissing. The listener may be null, in which case the two choice views just close the dialog.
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

import app.common.ScreenUtils;

public class PickDialog extends Dialog {

    public LayoutInflater inflater=null;

    public PickListener listener;

    public PickDialog(Context context,PickListener listener) {
        super(context);
        // init uses this inflater, so it must be assigned before init runs.
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener=listener;
        init();
    }

    private void init(){
        // Window features must be requested before setContentView, so the window is configured
        // first.
        initWindow();
        View view=inflater.inflate(R.layout.dialog_choose_photo,null);
        setContentView(view);

        view.findViewById(R.id.choose_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onCamera();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onGalary();
                }
                dismiss();
            }
        });

        show();
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        View view=window.getDecorView();
        view.setPadding(0,0,0,0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window background is transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params=window.getAttributes();
        // Full screen width as reported by ScreenUtils. With zero decor padding, the layout
        // reaches both edges.
        params.width=ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    public interface PickListener{

        void onCamera();
        void onGalary();

    }
}
