/*
 * Callback covering a Surface's lifecycle: when it becomes available, when it is destroyed, when
 * its size changes and when its content is updated.
 */
package LanlaVik;

import android.view.Surface;

public interface SurfaceCallback {

    void onSurfaceAvailable(Surface surface);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    void onSurfaceUpdated(Surface surface);
}
