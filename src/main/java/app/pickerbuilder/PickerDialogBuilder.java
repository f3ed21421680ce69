/*
 * Collects a context, a selection listener and an optional title, then creates a PickerDialog from
 * them in build. The title stays empty unless setTitleText is called before build.
 */
package app.pickerbuilder;

import android.content.Context;

import app.picker.PickerDialog;

/**
 * Builds a PickerDialog: new PickerDialogBuilder(context, listener).setTitleText(..).build().
 */
public class PickerDialogBuilder {

    public final Context context;
    public final PickerDialog.OnSelectListener listener;
    public String titleText = "";

    public PickerDialogBuilder(Context context, PickerDialog.OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public PickerDialogBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        // Returns this so the calls can be chained.
        return this;
    }

    public PickerDialog build() {
        // Each call builds a new dialog, so one builder can produce several.
        return new PickerDialog(context, titleText, listener);
    }
}
