package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    public static final ExecutorService diskIO = Executors.newSingleThreadExecutor();

    /**
     * Runs the task off the main thread, one task at a time in the order given.
     */
    public static void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
