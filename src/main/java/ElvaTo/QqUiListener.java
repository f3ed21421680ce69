/*
 * Adapts the SDK's IUiListener to SocialCallback for shares. Completion sends the result's
 * toString as shareSuccess, cancel calls Cancel, errors call Fail with the UiError's toString, and
 * warnings are ignored. A null callback turns every event into a no-op.
 */
package ElvaTo;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import social.SocialCallback;

// 将 QQ 分享结果转发给回调
public class QqUiListener implements IUiListener {
    public final SocialCallback callback;

    public QqUiListener(SocialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null) callback.Cancel();
    }

    @Override
    public void onComplete(Object o) {
        if (callback != null) callback.shareSuccess(o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        if (callback != null) callback.Fail(uiError.toString());
    }

    @Override
    public void onWarning(int i) {

    }
}
