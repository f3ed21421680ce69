// Stand-in for Huawei HMF tasks (not served here): makes finished tasks.
package com.huawei.hmf.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        return new Task<>(null, e);
    }
}
