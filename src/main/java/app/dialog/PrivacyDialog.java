/*
 * Shows, at construction, a full-width centered dialog whose title text holds two tappable ranges
 * that open the user agreement and policy screens. Clicks on the confirm and content views go to
 * PickClickHandler instances built with this dialog and an index. onOkClick notifies the
 * OkListener, if one is set, before dismissing, so the listener can be set after construction.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ActivityNavigator;
import com.valrifen.cn.ui.RFPolicyActivity;
import com.valrifen.cn.ui.RFUserAgreementActivity;
import com.valrifen.cn.R;

public class PrivacyDialog extends Dialog {

    public Context context = null;

    public TextView messageView;

    public OkListener listener;

    public interface OkListener {
        void onOK();
    }

    public void setListerner(OkListener listerner) {
        this.listener = listerner;
    }

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        initWindow();

        View dialogView = View.inflate(context, R.layout.dialog_login_tip, null);
        messageView = dialogView.findViewById(R.id.tv_dialog_title);
        dialogView.findViewById(R.id.dialog_confirm).setOnClickListener(new PickClickHandler(this, 0));
        dialogView.findViewById(R.id.tv_dialog_content).setOnClickListener(new PickClickHandler(this, 1));
        // replaces the first listener registered on the same view
        dialogView.findViewById(R.id.dialog_confirm).setOnClickListener(new PickClickHandler(this, 2));

        // Offsets count characters from the start: eight characters come before the first 《, so 8
        // to 14 covers 《用户协议》 with its brackets, and 15 to 21 covers 《隐私协议》 after the single
        // character 和 at index 14.
        SpannableString spanText = new SpannableString("请充分阅读并理解《用户协议》和《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。");

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(context,RFUserAgreementActivity.class);
            }
        }, 8, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(context, RFPolicyActivity.class);
            }
        }, 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanText);
        // Without LinkMovementMethod the ClickableSpan handlers would never receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        setContentView(dialogView);
        show();
    }

    /**
     * The listener runs before dismiss; with no listener set, the dialog only closes.
     */
    public void onOkClick(View view) {
        if (listener != null) {
            listener.onOK();
        }
        dismiss();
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
        // Width is the full display width in pixels taken from the display metrics.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

}
