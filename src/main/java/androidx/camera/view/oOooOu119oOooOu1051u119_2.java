/*
 * Holds a target object and an int and, when run, passes both to a static result handler on
 * CameraController, CallbackHelper, ProcessorHelper or AboutActivity$1. The constructor overload
 * chosen fixes the id, so the runtime type of the target matches the cast in run.
 */
package androidx.camera.view;

import helper.CallbackHelper;
import player.ProcessorHelper;

import com.valrifen.cn.ui.AboutActivity$1;

public final class oOooOu119oOooOu1051u119_2 implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int classId;
    public final Object target;
    /**
     * Whichever branch runs, this int is passed unchanged as the second argument.
     */
    public final int result;

    public oOooOu119oOooOu1051u119_2(ProcessorHelper processorHelper, int i) {
        this.classId = 2;
        this.target = processorHelper;
        this.result = i;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                CameraController.oOooOęoOooOၑę((CameraController) this.target, this.result);
                return;
            case 1:
                CallbackHelper.handleResult((CallbackHelper) this.target, this.result);
                return;
            case 2:
                ProcessorHelper.handleResult((ProcessorHelper) this.target, this.result);
                return;
            default:
                // Only the byte[] constructor sets id 3. The array reference is passed as stored
                // and is not copied here, so the handler sees any later change the caller makes to
                // it.
                AboutActivity$1.showSendResult((byte[]) this.target, this.result);
                return;
        }
    }

    public oOooOu119oOooOu1051u119_2(byte[] data, int i) {
        this.classId = 3;
        this.target = data;
        this.result = i;
    }

    public oOooOu119oOooOu1051u119_2(CameraController cameraController, int i) {
        this.classId = 0;
        this.target = cameraController;
        this.result = i;
    }

    public oOooOu119oOooOu1051u119_2(CallbackHelper callbackHelper, int i) {
        this.classId = 1;
        this.target = callbackHelper;
        this.result = i;
    }
}
