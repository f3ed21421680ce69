/*
 * Forwards String LiveData updates to RFVideoFragment, calling switchToVideo for kind 0 and
 * switchToPhoto for any other kind.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.valrifen.cn.ui.RFVideoFragment;

public final class RFVideoObserver implements Observer {
    public final int kind;
    public final RFVideoFragment target;

    public RFVideoObserver(RFVideoFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Both branches cast value to String, so whichever stream is observed must carry strings.
        switch (this.kind) {
            case 0:
                this.target.switchToVideo((String) value);
                break;
            default:
                this.target.switchToPhoto((String) value);
                break;
        }
    }
}
