/*
 * Wraps a SafeCloseImageReaderProxy so that its safeClose can be passed around as a Runnable and
 * run later.
 */
package androidx.camera.core;

public final class SafeCloseRunnable implements Runnable {
    public final int selector;
    public final SafeCloseImageReaderProxy imageReaderProxy;

    public SafeCloseRunnable(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int selector) {
        this.selector = selector;
        this.imageReaderProxy = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The switch has only a default branch, so every selector value ends in safeClose.
        switch (this.selector) {
            default:
                this.imageReaderProxy.safeClose();
                return;
        }
    }
}
