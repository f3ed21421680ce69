/*
 * Builds and at once shows a full-width, centered agreement dialog whose text carries two tappable
 * agreement titles, with confirm and cancel buttons that both dismiss it. The constructor runs
 * init, which sets window options, inflates the layout, wires the buttons and spans, and calls
 * show, so creating the object is enough to display it. Confirm first notifies the optional
 * AgreementListener, then dismisses; cancel only dismisses. The static dispatch methods let
 * outside listener classes reach the private click handlers.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ActivityNavigator;

import com.valrifen.cn.ui.HyxyActivity;
import com.valrifen.cn.ui.RFAutoVipPolicyActivity;
import com.valrifen.cn.R;

import java.text.SimpleDateFormat;

public class AgreementDialog2 extends Dialog {

    /**
     * Used to inflate the layout and to start the activities the spans link to.
     */
    public Context hostContext = null;
    public AgreementListener listener;
    public TextView agreementText;

    public AgreementDialog2(Context context) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        hostContext = context;
        init();
    }

    private void init() {
        // initWindow must run before setContentView, because a window feature cannot be requested
        // once content has been added.
        initWindow();
        View dialogView = View.inflate(hostContext, R.layout.dialog_agreement, null);
        agreementText = dialogView.findViewById(R.id.agreement_text);
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(view -> { this.onCloseClick(view); });
        dialogView.findViewById(R.id.confirm_button).setOnClickListener(view -> { this.onConfirmClick(view); });

        // The first bracketed title occupies indices 5 to 10 and the second 12 to 19, so span ends
        // 11 and 20 are exclusive; changing the wording means recomputing these numbers.
        SpannableString ss = new SpannableString("购买即同意《会员协议》和《自动续费协议》");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(hostContext, HyxyActivity.class);
            }
        }, 5, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 会员协议
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")),
                5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(hostContext, RFAutoVipPolicyActivity.class);
            }
        }, 12, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 自动续费协议
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")),
                12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // titles would open nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        setContentView(dialogView);
        show();
    }

    private void initWindow() {
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.color.translucent_background);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the display's full pixel width, so the dialog spans the screen edge to edge.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The constructor has already shown the dialog, so this is called afterwards; a confirm tap
     * before it finds listener null and only dismisses.
     */
    public void setListerner(AgreementListener listerner) {
        this.listener = listerner;
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onOK();
        }
        dismiss();
    }

    // Entry points for AgreementClickListener.
    public static void dispatchClose(AgreementDialog2 dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static void dispatchConfirm(AgreementDialog2 dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public interface AgreementListener {
        public void onOK();
    }

}
