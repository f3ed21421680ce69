/*
 * Defers one call on a SurfaceRequest to either a SurfaceViewImplementation or a
 * TextureViewImplementation, so the call can be queued and run later. The constructor used decides
 * the target: it stores a tag, the target as a plain Object, and the request, and run switches on
 * that tag to pass both to the matching static method.
 */
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

public final class O00oou165O00oou4c2u165_2 implements Runnable {
    /**
     * Tag fixed per constructor: 0 selects the SurfaceViewImplementation path, and 1 falls to the
     * default branch.
     */
    public final int oOOooşoOOooವş;
    public final Object O000oŠO000o͗Š;
    public final SurfaceRequest O00ooťO00ooӂť;

    public O00oou165O00oou4c2u165_2(SurfaceViewImplementation surfaceViewImplementation, SurfaceRequest surfaceRequest) {
        this.oOOooşoOOooವş = 0;
        this.O000oŠO000o͗Š = surfaceViewImplementation;
        this.O00ooťO00ooӂť = surfaceRequest;
    }

    public O00oou165O00oou4c2u165_2(TextureViewImplementation textureViewImplementation, SurfaceRequest surfaceRequest) {
        this.oOOooşoOOooವş = 1;
        this.O000oŠO000o͗Š = textureViewImplementation;
        this.O00ooťO00ooӂť = surfaceRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOOooşoOOooವş) {
            case 0:
                SurfaceViewImplementation.oOooOęoOooOၑę((SurfaceViewImplementation) this.O000oŠO000o͗Š, this.O00ooťO00ooӂť);
                return;
            default:
                TextureViewImplementation.oOoooĚoOoooюĚ((TextureViewImplementation) this.O000oŠO000o͗Š, this.O00ooťO00ooӂť);
                return;
        }
    }
}
