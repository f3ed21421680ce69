/*
 * Holds a listener, a template bean and an image view until the runnable is run, then hands all
 * three to the static loadCover of whichever listener class was passed in. The tag set by the
 * constructor lets one runnable type serve both the home and the keep listener.
 */
package androidx.camera.core;

import android.widget.ImageView;

import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.ui.HomeCoverFallbackListener;
import com.valrifen.cn.ui.KeepCoverFallbackListener;

/**
 * Posted runnable that loads the static cover after a GIF failed; each constructor fixes classId
 * to match the listener type stored in target.
 */
public final class CoverFallbackRunnable implements Runnable {
    /**
     * 0 means target is a HomeCoverFallbackListener and 1 means a KeepCoverFallbackListener. run
     * casts target by this value, so the tag and the stored type must always be set together.
     */
    public final int classId;
    public final Object target;
    public final TempInfo.TemplateListBean bean;
    public final ImageView view;

    public CoverFallbackRunnable(HomeCoverFallbackListener listener, TempInfo.TemplateListBean bean, ImageView view) {
        this.classId = 0;
        this.target = listener;
        this.bean = bean;
        this.view = view;
    }

    public CoverFallbackRunnable(KeepCoverFallbackListener listener, TempInfo.TemplateListBean bean, ImageView view) {
        this.classId = 1;
        this.target = listener;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only 0 reaches the home listener; any other value takes the default branch and is cast
        // to the keep listener.
        switch (this.classId) {
            case 0:
                HomeCoverFallbackListener.loadCover((HomeCoverFallbackListener) this.target, this.bean, this.view);
                return;
            default:
                KeepCoverFallbackListener.loadCover((KeepCoverFallbackListener) this.target, this.bean, this.view);
                return;
        }
    }
}
