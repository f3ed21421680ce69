package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom option picker: a bar with 取消 / title / 确定 above a single wheel. Built with
 * PickerDialogBuilder; fill it with setPicker and then show it. 确定 reports the selected index as
 * options1 (options2 and options3 are always 0, there is only one wheel).
 */
public class PickerDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(int options1, int options2, int options3, View v);
    }

    public final OnSelectListener listener;
    public final NumberPicker picker;

    public PickerDialog(Context context, String title, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(padding, padding, padding, padding);
        confirmView.setOnClickListener(this::onConfirmClick);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirmView);
        root.addView(bar);

        picker = new NumberPicker(context);
        // The wheel only scrolls; tapping a value must not open the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        root.addView(picker);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setPicker(List<String> items) {
        // Displayed values are cleared first, because NumberPicker checks them against the range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setValue(0);
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onSelect(picker.getValue(), 0, 0, view);
        }
        dismiss();
    }
}
