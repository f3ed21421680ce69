/*
 * Defers a call to a static helper on LiveDataObservable, its observer adapter, CameraRepository,
 * ConstantObservable or DeferrableSurface until an executor runs this object. Each constructor
 * overload stores a target/argument pair and fixes the id, so the runtime types of the stored
 * values match the casts in run. Instances share no state, since all fields are final and set once
 * in the constructor.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class O0O0ou166O0O0ou8bcu166_2 implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int classId;
    public final Object target;
    public final Object argument;

    public O0O0ou166O0O0ou8bcu166_2(ConstantObservable constantObservable, Observable.Observer observer) {
        this.classId = 3;
        this.target = constantObservable;
        this.argument = observer;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                LiveDataObservable.oOooOęoOooOၑę((LiveDataObservable) this.target, (LiveDataObservable.LiveDataObserverAdapter) this.argument);
                return;
            case 1:
                // Id 1 stores its values the opposite way round from the other overloads: the
                // adapter is in argument and the Result is in target, and this call passes them in
                // that order.
                LiveDataObservable.LiveDataObserverAdapter.oOooOęoOooOၑę((LiveDataObservable.LiveDataObserverAdapter) this.argument, (LiveDataObservable.Result) this.target);
                return;
            case 2:
                CameraRepository.oOoooĚoOoooюĚ((CameraRepository) this.target, (CameraInternal) this.argument);
                return;
            case 3:
                // Reached only through the ConstantObservable constructor, which is the one
                // overload that sets id 3.
                ConstantObservable.oOooOęoOooOၑę((ConstantObservable) this.target, (Observable.Observer) this.argument);
                return;
            case 4:
                DeferrableSurface.oOooOęoOooOၑę((DeferrableSurface) this.target, (String) this.argument);
                return;
            default:
                // Only the Completer constructor sets id 5, so this default branch hands the
                // completer to LiveDataObservable, which can complete it when the task runs.
                LiveDataObservable.oOoOŞoOoO๓Ş((LiveDataObservable) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
        }
    }

    public O0O0ou166O0O0ou8bcu166_2(LiveDataObservable liveDataObservable, LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter) {
        this.classId = 0;
        this.target = liveDataObservable;
        this.argument = liveDataObserverAdapter;
    }

    public O0O0ou166O0O0ou8bcu166_2(LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter, LiveDataObservable.Result result) {
        // The fields are assigned in reverse here compared with the other constructors; keep this
        // in step with case 1 if either one changes.
        this.classId = 1;
        this.argument = liveDataObserverAdapter;
        this.target = result;
    }

    public O0O0ou166O0O0ou8bcu166_2(CameraRepository cameraRepository, CameraInternal cameraInternal) {
        this.classId = 2;
        this.target = cameraRepository;
        this.argument = cameraInternal;
    }

    public O0O0ou166O0O0ou8bcu166_2(DeferrableSurface deferrableSurface, String s) {
        this.classId = 4;
        this.target = deferrableSurface;
        this.argument = s;
    }

    /**
     * Ids 0 to 4 each have their own case, so this overload is the one path to the default branch.
     */
    public O0O0ou166O0O0ou8bcu166_2(LiveDataObservable liveDataObservable, CallbackToFutureAdapter.Completer completer) {
        this.classId = 5;
        this.target = liveDataObservable;
        this.argument = completer;
    }
}
