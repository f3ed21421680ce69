/*
 * Dispatches clicks from MainActivity's views to its static handlers, passing both the activity
 * and the view; the kind set at construction selects the handler.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick the photo, video and cus handlers; any other kind, for example 3,
        // goes to the me handler, so every click reaches some handler.
        switch (this.kind) {
            case 0:
                MainActivity.handlePhotoClick(this.activity, view);
                break;
            case 1:
                MainActivity.handleVideoClick(this.activity, view);
                break;
            case 2:
                MainActivity.handleCusClick(this.activity, view);
                break;
            default:
                MainActivity.handleMeClick(this.activity, view);
                break;
        }
    }
}
