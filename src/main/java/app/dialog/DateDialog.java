/*
 * Builds and immediately shows a full-width dialog anchored to the bottom of the screen, with
 * three date labels: today, two days ahead and three days ahead, all in yyyy.MM.dd. The
 * constructor runs init, which styles the window, sets the content, fills the labels, wires the
 * close and action views through DateDialogClickHandler, and calls show(). The action view calls
 * OpenListener.onOpen before dismissing, and the close view only dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateDialog extends Dialog {

    public LayoutInflater inflater;

    /**
     * Optional; openClick skips the callback when this is null.
     */
    public OpenListener listener=null;


    public DateDialog(Activity context,OpenListener listener) {
        super(context);
        this.listener=listener;
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void init(){
        // The window setup must come before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        initWindow();
        View contentView=inflater.inflate(R.layout.dialog_free,null);
        setContentView(contentView);

        TextView t1=contentView.findViewById(R.id.level2_description);
        TextView t2=contentView.findViewById(R.id.level3_description);
        TextView t3=contentView.findViewById(R.id.level4_description);
        t1.setText(TimeUtils.getNowTimeStr("yyyy.MM.dd"));

        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy.MM.dd");
        // Calendar.add rolls over month and year ends, so the last day of a month plus 2 lands on
        // the 2nd of the next month.
        calendar.add(Calendar.DATE,2);
        t2.setText(simpleDateFormat.format(calendar.getTime()));

        Calendar calendar1=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy.MM.dd");
        calendar1.add(Calendar.DATE,3);
        t3.setText(simpleDateFormat1.format(calendar1.getTime()));

        contentView.findViewById(R.id.iv_close).setOnClickListener(new DateDialogClickHandler(this,0));
        contentView.findViewById(R.id.tv_name).setOnClickListener(new DateDialogClickHandler(this,1));
        show();
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window=getWindow();
        View view=window.getDecorView();
        view.setPadding(0,0,0,0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params=window.getAttributes();
        // Raw display width in pixels. With zero decor padding, the dialog spans the whole screen
        // width.
        params.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    public void cancelClick(View view){
        dismiss();
    }

    public void openClick(View view){
        if (listener!=null){
            listener.onOpen();
        }
        dismiss();
    }

    public interface OpenListener{

        void onOpen();

    }
}
