/*
 * Packages one media-source event for later delivery: run hands an EventDispatcher, a
 * MediaSourceEventListener, a payload and a MediaLoadData to one of four static EventDispatcher
 * methods. The first constructor takes the tag from its caller and carries a LoadEventInfo. The
 * second fixes the tag at 3 and carries a MediaPeriodId in the same Object field, which run casts
 * back according to the tag.
 */
package com.google.android.exoplayer2.source;

public final class O00oou165O00oou4c2u165_2 implements Runnable {
    public final int oOOooşoOOooವş;
    public final MediaSourceEventListener.EventDispatcher O000oŠO000o͗Š;
    public final MediaSourceEventListener O00ooťO00ooӂť;
    public final Object O0O0oŦO0O0oࢼŦ;
    public final MediaLoadData O0OOoŨO0OOoચŨ;

    /**
     * i must be 0, 1 or 2. Any other value reaches the default branch, which casts the stored
     * LoadEventInfo to MediaSource.MediaPeriodId and throws ClassCastException.
     */
    public O00oou165O00oou4c2u165_2(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.oOOooşoOOooವş = i;
        this.O000oŠO000o͗Š = eventDispatcher;
        this.O00ooťO00ooӂť = mediaSourceEventListener;
        this.O0O0oŦO0O0oࢼŦ = loadEventInfo;
        this.O0OOoŨO0OOoચŨ = mediaLoadData;
    }

    public O00oou165O00oou4c2u165_2(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        this.oOOooşoOOooವş = 3;
        this.O000oŠO000o͗Š = eventDispatcher;
        this.O00ooťO00ooӂť = mediaSourceEventListener;
        this.O0O0oŦO0O0oࢼŦ = mediaPeriodId;
        this.O0OOoŨO0OOoચŨ = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOOooşoOOooವş) {
            case 0:
                MediaSourceEventListener.EventDispatcher.oOoOŞoOoO๓Ş(this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, (LoadEventInfo) this.O0O0oŦO0O0oࢼŦ, this.O0OOoŨO0OOoચŨ);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.O00ooťO00ooӂť(this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, (LoadEventInfo) this.O0O0oŦO0O0oࢼŦ, this.O0OOoŨO0OOoચŨ);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.O000oŠO000o͗Š(this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, (LoadEventInfo) this.O0O0oŦO0O0oࢼŦ, this.O0OOoŨO0OOoચŨ);
                return;
            // Reached by tag 3 from the second constructor, the only one that stores a
            // MediaPeriodId.
            default:
                MediaSourceEventListener.EventDispatcher.oOooOęoOooOၑę(this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, (MediaSource.MediaPeriodId) this.O0O0oŦO0O0oࢼŦ, this.O0OOoŨO0OOoચŨ);
                return;
        }
    }
}
