/*
 * Packs a success or failure callback for an UploadMaterialPopup$2$1 instance, together with the
 * text to hand over, so it can be posted and run later.
 */
package app.dialog;

import com.valrifen.cn.view.UploadMaterialPopup$2$1;

public final class PopupRunnable implements Runnable {
    public final UploadMaterialPopup$2$1 popup;
    public final String text;
    public final int kind;

    public PopupRunnable(UploadMaterialPopup$2$1 popup, String text, int kind) {
        this.kind = kind;
        this.popup = popup;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kind 0 reports success; any other kind reports failure.
        switch (kind) {
            case 0:
                UploadMaterialPopup$2$1.onUploadSuccess(popup, text);
                break;
            default:
                UploadMaterialPopup$2$1.onUploadFailure(popup, text);
                break;
        }
    }
}
