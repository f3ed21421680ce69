/*
 * Dispatches to one of seven parameterless static tasks, in ImageCapture, GetPictureService,
 * ChooseActivity, RFFaceCompareActivity and a kotlinx.coroutines class. The preallocated TASK_
 * constants give each task one reusable instance, which can be handed to an executor or handler
 * without allocating a new object.
 */
package androidx.camera.core;

import com.valrifen.cn.service.GetPictureService;
import com.valrifen.cn.ui.ChooseActivity;
import com.valrifen.cn.ui.RFFaceCompareActivity;

public final class Oo00ou180Oo00ouab0u180_2 implements Runnable {
    /**
     * Each TASK_n is built with id n, so the constant's suffix matches the switch case it runs;
     * TASK_6 takes the default branch.
     */
    public static final Oo00ou180Oo00ouab0u180_2 TASK_0 = new Oo00ou180Oo00ouab0u180_2(0);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_1 = new Oo00ou180Oo00ouab0u180_2(1);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_2 = new Oo00ou180Oo00ouab0u180_2(2);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_3 = new Oo00ou180Oo00ouab0u180_2(3);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_4 = new Oo00ou180Oo00ouab0u180_2(4);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_5 = new Oo00ou180Oo00ouab0u180_2(5);
    public static final Oo00ou180Oo00ouab0u180_2 TASK_6 = new Oo00ou180Oo00ouab0u180_2(6);
    // Selects which static task this shared runnable executes.
    public final int classId;

    /**
     * The id is not range-checked, so a negative id or any id above 6 also runs the default
     * kotlinx.coroutines task.
     */
    public Oo00ou180Oo00ouab0u180_2(int i) {
        this.classId = i;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ImageCapture.O0ooŵO0ooॷŵ();
                return;
            case 1:
                ImageCapture.oOoOŞoOoO๓Ş();
                return;
            case 2:
                GetPictureService.runTask();
                return;
            case 3:
                GetPictureService.runNextTask();
                return;
            case 4:
                ChooseActivity.runTask();
                return;
            case 5:
                RFFaceCompareActivity.runTask();
                return;
            default:
                kotlinx.coroutines.oOoOu15eoOoOue53u15e_2.oOooOęoOooOၑę();
                return;
        }
    }
}
