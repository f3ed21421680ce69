package androidx.camera.core;

public final class O0OOou168O0OOoua9au168_2 implements Runnable {
    public final int oOOooşoOOooವş;
    public final SafeCloseImageReaderProxy O000oŠO000o͗Š;

    public O0OOou168O0OOoua9au168_2(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.oOOooşoOOooವş = i;
        this.O000oŠO000o͗Š = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only a default branch exists, so every selector value closes the held proxy.
        switch (this.oOOooşoOOooವş) {
            default:
                this.O000oŠO000o͗Š.safeClose();
                return;
        }
    }
}
