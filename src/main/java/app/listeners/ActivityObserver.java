/*
 * Routes LiveData changes to one of two screens: the constructor used fixes kind, 0 for
 * MainActivity and 1 for PointActivity, and onChanged switches on it to cast both target and the
 * new value.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.customize.PointActivity;

public final class ActivityObserver implements Observer {
    public final int kind;
    public final Object target;

    public ActivityObserver(MainActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityObserver(PointActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0 takes the PointActivity path, so value must be a Boolean there and
        // a String for kind 0.
        switch (this.kind) {
            case 0:
                MainActivity.handleChildChanged((MainActivity) this.target, (String) value);
                break;
            default:
                ((PointActivity) this.target).onLoginChanged((Boolean) value);
                break;
        }
    }
}
