/*
 * Shows a full-width purchase dialog for one Product: its pay price, a struck-through marketing
 * price and its name on the confirm button. The constructor stores the product, callback and
 * activity, then init applies window settings, binds the inflated layout through DialogVipBinding,
 * fills the texts and shows the dialog. Tapping the badge notifies the callback and dismisses; the
 * close button only dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.common.ScreenUtils;

import com.valrifen.cn.bean.Product;
import com.valrifen.cn.databinding.DialogVipBinding;
import com.valrifen.cn.R;

public class VipDialog extends Dialog {

    public final Product product;
    public DialogVipBinding binding;
    public Activity activity = null;
    public VipDialogListener callback;

    public VipDialog(Activity context, Product product, VipDialogListener callback) {
        super(context);
        this.product = product;
        this.callback = callback;
        this.activity = context;
        init();
    }

    private void init() {
        initWindow();
        View dialogView = View.inflate(activity, R.layout.dialog_vip, null);
        binding = DialogVipBinding.bind(dialogView);
        setContentView(dialogView);

        // The confirm action is bound to vipBadge, while confirmButton only displays the product
        // name and gets no listener here.
        binding.vipBadge.setOnClickListener(view -> { this.onConfirmClick(view); });
        binding.closeButton.setOnClickListener(view -> { this.onCloseClick(view); });

        // Concatenating with an empty string turns the price into text before setText.
        binding.priceText.setText(product.getPayPrice() + "");
        binding.titleText.setText(android.support.v4.media.StringBuilders.of("\uffe5")
                .append(product.getMarketingPrice()).append("").toString());
        // setFlags replaces every paint flag, so anti-aliasing is switched back on afterwards.
        binding.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.titleText.getPaint().setAntiAlias(true);
        binding.confirmButton.setText(product.getProductName());
        show();
    }

    private void initWindow() {
        // Runs before setContentView in init, since window features cannot be requested after
        // content is set.
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.color.translucent_background);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    private void onConfirmClick(View view) {
        if (callback != null) callback.onClick();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // Entry points for VipDialogClickListener.
    public static void dispatchClose(VipDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static void dispatchConfirm(VipDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public interface VipDialogListener {
        void onClick();
    }
}
