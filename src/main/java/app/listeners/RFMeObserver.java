/*
 * Observes two LiveData streams for RFMeFragment; the kind given at construction tells whether a
 * change is a Boolean login state or a String child switch value.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.valrifen.cn.ui.RFMeFragment;

public final class RFMeObserver implements Observer {
    public final int kind;
    public final RFMeFragment target;

    public RFMeObserver(RFMeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a Boolean and every other kind a String; observing the wrong stream makes
        // the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                RFMeFragment.invokeLoginChanged(this.target, (Boolean) value);
                break;
            default:
                RFMeFragment.invokeChildSwitchChanged(this.target, (String) value);
                break;
        }
    }
}
