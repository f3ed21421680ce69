/*
 * Wraps one deferred call into the download code as a Runnable: a hand-off between
 * DownloadService.DownloadManagerHelper and a DownloadService, or a DownloadHelper call carrying
 * either an IOException or a Callback. Each constructor stores a fixed tag and two objects held as
 * plain Object. run switches on the tag, casts both objects back to the types that constructor
 * took, and calls the matching static method.
 */
package com.google.android.exoplayer2.offline;

import java.io.IOException;

public final class O0OOou168O0OOoua9au168_2 implements Runnable {
    /**
     * Tag values: 0 for the helper and service pair, 1 for the IOException and 2 for the Callback;
     * 2 is reached through the default branch.
     */
    public final int oOOooşoOOooವş;
    public final Object O000oŠO000o͗Š;
    public final Object O00ooťO00ooӂť;

    public O0OOou168O0OOoua9au168_2(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.oOOooşoOOooವş = 2;
        this.O000oŠO000o͗Š = downloadHelper;
        this.O00ooťO00ooӂť = callback;
    }

    public O0OOou168O0OOoua9au168_2(DownloadHelper downloadHelper, IOException iOException) {
        this.oOOooşoOOooವş = 1;
        this.O000oŠO000o͗Š = downloadHelper;
        this.O00ooťO00ooӂť = iOException;
    }

    public O0OOou168O0OOoua9au168_2(DownloadService.DownloadManagerHelper downloadManagerHelper, DownloadService downloadService) {
        this.oOOooşoOOooವş = 0;
        this.O000oŠO000o͗Š = downloadManagerHelper;
        this.O00ooťO00ooӂť = downloadService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOOooşoOOooವş) {
            case 0:
                DownloadService.DownloadManagerHelper.oOooOęoOooOၑę((DownloadService.DownloadManagerHelper) this.O000oŠO000o͗Š, (DownloadService) this.O00ooťO00ooӂť);
                return;
            case 1:
                DownloadHelper.oOoOŞoOoO๓Ş((DownloadHelper) this.O000oŠO000o͗Š, (IOException) this.O00ooťO00ooӂť);
                return;
            default:
                DownloadHelper.O00ooťO00ooӂť((DownloadHelper) this.O000oŠO000o͗Š, (DownloadHelper.Callback) this.O00ooťO00ooӂť);
                return;
        }
    }
}
