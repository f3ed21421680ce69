/*
 * Decides whether to keep a UseCaseAttachState entry by delegating to one of two static predicates
 * on UseCaseAttachState. FILTER_0 and FILTER_1 are the shared instances, and the id selects the
 * predicate.
 */
package androidx.camera.core.impl;

public final class O0Ooou16bO0Ooou6d0u16b_2 implements UseCaseAttachState.AttachStateFilter {
    public static final O0Ooou16bO0Ooou6d0u16b_2 FILTER_0 = new O0Ooou16bO0Ooou6d0u16b_2(0);
    public static final O0Ooou16bO0Ooou6d0u16b_2 FILTER_1 = new O0Ooou16bO0Ooou6d0u16b_2(1);
    // Selects which UseCaseAttachState check this shared filter applies.
    public final int classId;

    public O0Ooou16bO0Ooou6d0u16b_2(int i) {
        this.classId = i;
    }

    @Override
    public final boolean filter(UseCaseAttachState.UseCaseAttachInfo useCaseAttachInfo) {
        switch (this.classId) {
            case 0:
                // Id 0 uses this predicate; every other id, including FILTER_1, uses the one
                // below.
                return UseCaseAttachState.oOoooĚoOoooюĚ(useCaseAttachInfo);
            default:
                return UseCaseAttachState.oOooOęoOooOၑę(useCaseAttachInfo);
        }
    }
}
