/*
 * Single-method callback notified when a rendering Surface becomes available.
 */
package LanlaVik;

import android.view.Surface;

public interface SurfaceAvailableCallback {

    void onSurfaceAvailable(Surface surface);
}
