/*
 * Runs one of two ImageCapture future-chain steps. Each step receives the stored capture and
 * TakePictureState, plus the result of the previous stage. The id passed to the constructor picks
 * the step, and apply casts its input to suit that step.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class O0ooou177O0ooou640u177_2 implements AsyncFunction {
    // Selects which ImageCapture step this shared function forwards to.
    public final int classId;
    public final ImageCapture capture;
    public final ImageCapture.TakePictureState state;

    public O0ooou177O0ooou640u177_2(ImageCapture capture2, ImageCapture.TakePictureState takePictureState, int i) {
        this.classId = i;
        this.capture = capture2;
        this.state = takePictureState;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.classId) {
            case 0:
                // Id 0 expects the upstream value to be a CameraCaptureResult; a non-null value of
                // any other type makes this cast throw ClassCastException.
                return ImageCapture.O0oOoųO0oOoৈų(this.capture, this.state, (CameraCaptureResult) obj);
            default:
                // Every id other than 0 ends up here, and a cast to Void succeeds only when the
                // upstream value is null.
                return ImageCapture.OOo0ŻOOo0૭Ż(this.capture, this.state, (Void) obj);
        }
    }
}
