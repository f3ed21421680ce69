/*
 * Routes a click on any view to one of four CustomizeChooseActivity handlers, picked by the case
 * index fixed at construction, so a single listener class can serve several buttons.
 */
package app.ui.handlers;

import android.view.View;

import com.valrifen.cn.ui.customize.CustomizeChooseActivity;

public final class CustomizeChooseClickListener implements View.OnClickListener {
    public final CustomizeChooseActivity activity;
    public final int caseIndex;

    public CustomizeChooseClickListener(CustomizeChooseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 pick back, choose and clear-link; any other value, negatives included,
        // runs extract.
        switch (caseIndex) {
            case 0 -> activity.onBackClick(view);
            case 1 -> activity.onChooseClick(view);
            case 2 -> activity.onClearLinkClick(view);
            default ->
                    activity.onExtractClick(view);
        }
    }
}
