/*
 * Wraps a success or failure step of an AlbumDetailActivity$6$1 callback, with its message, into a
 * Runnable so it can be handed to whatever executes Runnables later.
 */
package app.album;

import com.valrifen.cn.ui.album.AlbumDetailActivity$6$1;

public final class AlbumDetailRunnable implements Runnable {

    public final int mode;
    public final AlbumDetailActivity$6$1 callback;
    public final String message;

    public AlbumDetailRunnable(AlbumDetailActivity$6$1 callback, String message, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        // Mode 0 takes the success path; any other mode takes the failure path, so a mode of 2
        // behaves like 1.
        switch (mode) {
            case 0:
                AlbumDetailActivity$6$1.invokeOnSuccessLambda(callback, message);
                break;
            default:
                AlbumDetailActivity$6$1.invokeOnFailLambda(callback, message);
                break;
        }
    }
}
