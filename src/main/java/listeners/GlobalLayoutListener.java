package listeners;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.valrifen.cn.ui.more.MoreDetailActivity;

/**
 * Once the compare area is laid out, the image inside the sliding panel is fixed to the area's
 * full size, so dragging the panel uncovers it instead of squeezing it.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MoreDetailActivity activity;

    public GlobalLayoutListener(MoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.binding.relativeLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams lp = activity.binding.shapeImage2.getLayoutParams();
        lp.width = activity.binding.relativeLayout2.getWidth();
        lp.height = activity.binding.relativeLayout2.getHeight();
        activity.binding.shapeImage2.setLayoutParams(lp);
    }
}
