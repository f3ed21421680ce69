/*
 * Holds a message and a VideoShowActivity$13$1 instance as a Runnable, so either of its static
 * handlers can be posted and run later with that message.
 */
package app.listeners;

import com.valrifen.cn.ui.VideoShowActivity$13$1;

public final class VideoShowTask implements Runnable {
    public final int classId;
    public final VideoShowActivity$13$1 callback;
    public final String message;

    public VideoShowTask(VideoShowActivity$13$1 callback, String message, int switchingClassId) {
        this.classId = switchingClassId;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        // Zero runs invokeSuccessLambda and any other value runs invokeFailLambda, both receiving
        // the stored message.
        switch (this.classId) {
            case 0:
                VideoShowActivity$13$1.invokeSuccessLambda(this.callback, this.message);
                return;
            default:
                VideoShowActivity$13$1.invokeFailLambda(this.callback, this.message);
                return;
        }
    }
}
