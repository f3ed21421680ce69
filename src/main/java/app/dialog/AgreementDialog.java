/*
 * Shows a modal consent dialog as soon as it is constructed, with a message whose two ranges of
 * text open the user agreement and policy screens, and two buttons that dismiss the dialog and
 * then report the choice to an AgreementListener. The constructor stores the context and listener,
 * then init configures the window, inflates the layout, builds the linked text and shows the
 * dialog. Touches outside do not close it, and key-down events are not passed to the base dialog,
 * so the two buttons are the way out.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ActivityNavigator;
import app.common.ScreenUtils;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.ui.RFPolicyActivity;
import com.valrifen.cn.ui.RFUserAgreementActivity;
import com.valrifen.cn.R;

public class AgreementDialog extends Dialog {
    public Context context = null;
    public LayoutInflater inflater = null;
    /**
     * 同意用户协议与隐私政策页面
     */
    public TextView agreementText;
    public AgreementListener listener;

    /**
     * Each button dismisses first and only then calls the listener, so a listener that opens
     * another screen runs after this dialog is gone; with a null listener the click only
     * dismisses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel: //拒绝
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
                break;
            case R.id.dialog_ok:
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    public interface AgreementListener {
        void onAgree();

        void onCancle();
    }

    /**
     * Returning false without calling super skips the base Dialog's key-down handling, including
     * the back key tracking it starts there.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public AgreementDialog(Context context, AgreementListener listener) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        init();
    }

    private void init() {
        initWindow();
        View dialogView = inflater.inflate(R.layout.dialog_user_agreement, null);
        setContentView(dialogView);
        agreementText = dialogView.findViewById(R.id.tv_agreement);


        // The span offsets below are character indices into this resource string, so the ranges 13
        // to 19 and 20 to 26 must match where the link text sits in it; a string shorter than 26
        // characters makes setSpan throw IndexOutOfBoundsException.
        SpannableString spanText = new SpannableString(context.getString(R.string.agreement_content));

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(context,RFUserAgreementActivity.class);
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#5FB8B4")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(context, RFPolicyActivity.class);
            }
        }, 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#5FB8B4")), 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(spanText);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan handlers;
        // without it the colored ranges would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        show();
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(this::onViewClicked);
        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(this::onViewClicked);
    }

    private void initWindow() {
        // requestWindowFeature must run before setContentView, which is why init calls initWindow
        // before inflating and setting the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        View dialogView = window.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        AppApplication application = AppApplication.instance;
        // Integer math multiplies before dividing, e.g. a 1080-pixel screen gives 1080 * 7 / 8 =
        // 945 pixels.
        lp.width = ScreenUtils.getScreenWidth(getContext()) * 7 / 8;
        window.setAttributes(lp);
    }

}
