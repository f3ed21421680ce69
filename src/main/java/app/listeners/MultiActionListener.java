/*
 * Acts as a single object for six callback interfaces so that sixteen different targets,
 * activities, fragments and nested task objects, can each hand it to a widget or API. Each
 * constructor stores its argument in target together with a fixed kind from 0 to 15. The callback
 * methods cast target back to the type that kind implies and forward the call to a static helper
 * on that type. Only onActivityResult, onListen and onOK() consult kind; complete, onConfigureTab
 * and onOK(int) always cast to one type, so an instance must be registered only for the callback
 * that matches the constructor used.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrifen.cn.ui.VerifyPwdActivity;
import com.valrifen.cn.ui.VideoShowActivity;
import com.valrifen.cn.ui.VideoShowActivity$8;
import com.valrifen.cn.ui.VideoShowActivity$9;
import com.valrifen.cn.ui.VipActivity$8;
import com.valrifen.cn.ui.adapter.VipAdapter;
import com.valrifen.cn.ui.album.AlbumFragment;
import com.valrifen.cn.ui.album.AlbumTabFragment;
import com.valrifen.cn.ui.album.MoreAlbumActivity;
import com.valrifen.cn.ui.customize.CustomizeChooseActivity;
import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity;
import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity$5;
import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity$6;
import com.valrifen.cn.ui.customize.CustomizeVideoShowActivity;
import com.valrifen.cn.ui.customize.CustomizeVideoShowActivity$7;
import com.valrifen.cn.ui.customize.CustomizeVideoShowActivity$8;
import com.valrifen.cn.ui.more.MoreDetailActivity;
import com.valrifen.cn.view.VerifyEditText;
import app.common.Listener;
import app.dialog.ConfirmDialog.ConfirmListener;

public final class MultiActionListener implements VerifyEditText.InputCompleteListener, ActivityResultCallback, ConfirmListener, VipAdapter.OkListener, TabLayoutMediator.TabConfigurationStrategy, Listener {
    // Selects which target type and callback this instance dispatches to.
    public final int kind;
    /**
     * Holds the constructor argument as Object; its real type is known only through kind, and
     * every callback casts it back on that basis.
     */
    public final Object target;

    /**
     * Kind 0 is the only target complete can handle; it receives the entered password.
     */
    public MultiActionListener(VerifyPwdActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public MultiActionListener(VideoShowActivity$8 task) {
        this.kind = 2;
        this.target = task;
    }

    public MultiActionListener(VideoShowActivity$9 task) {
        this.kind = 3;
        this.target = task;
    }

    /**
     * Kind 1 is assigned here although this constructor follows those for kinds 2 and 3; the
     * switches test the numbers, not the order of declaration.
     */
    public MultiActionListener(VideoShowActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    /**
     * Kind 4 is the only target onOK(int) accepts.
     */
    public MultiActionListener(VipActivity$8 task) {
        this.kind = 4;
        this.target = task;
    }

    /**
     * Kind 5 serves onConfigureTab when passed to a TabLayoutMediator.
     */
    public MultiActionListener(AlbumFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    /**
     * Kinds 6 and 7 both arrive through onListen with an Integer value.
     */
    public MultiActionListener(AlbumTabFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public MultiActionListener(MoreAlbumActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    /**
     * Kinds 8 and 15 reach callConfirmClick on their activity through onOK().
     */
    public MultiActionListener(CustomizeChooseActivity activity) {
        this.kind = 8;
        this.target = activity;
    }

    /**
     * Kinds 2, 3, 10, 11, 13 and 14 wrap nested task objects whose invokeClickTask runs from
     * onOK().
     */
    public MultiActionListener(CustomizePhotoShowActivity$5 task) {
        this.kind = 10;
        this.target = task;
    }

    public MultiActionListener(CustomizePhotoShowActivity$6 task) {
        this.kind = 11;
        this.target = task;
    }

    /**
     * Kinds 9 and 12, like 1, are the targets of onActivityResult.
     */
    public MultiActionListener(CustomizePhotoShowActivity activity) {
        this.kind = 9;
        this.target = activity;
    }

    public MultiActionListener(CustomizeVideoShowActivity$7 task) {
        this.kind = 13;
        this.target = task;
    }

    public MultiActionListener(CustomizeVideoShowActivity$8 task) {
        this.kind = 14;
        this.target = task;
    }

    public MultiActionListener(CustomizeVideoShowActivity activity) {
        this.kind = 12;
        this.target = activity;
    }

    public MultiActionListener(MoreDetailActivity activity) {
        this.kind = 15;
        this.target = activity;
    }

    @Override
    public void complete(String value) {
        // No switch here: any instance receiving this callback is treated as kind 0, so one built
        // with another constructor fails the cast with ClassCastException.
        VerifyPwdActivity.onPasswordEntered((VerifyPwdActivity) this.target, value);
    }

    @Override
    public void onActivityResult(Object result) {
        // Only 1 and 9 are tested; every other kind takes the CustomizeVideoShowActivity path,
        // which matches only the kind 12 constructor.
        switch (this.kind) {
            case 1:
                VideoShowActivity.invokeCameraResult((VideoShowActivity) this.target, (ActivityResult) result);
                break;
            case 9:
                CustomizePhotoShowActivity.invokePhotoResult((CustomizePhotoShowActivity) this.target, (ActivityResult) result);
                break;
            default:
                CustomizeVideoShowActivity.invokeHandleResult((CustomizeVideoShowActivity) this.target, (ActivityResult) result);
                break;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Called by the mediator with each tab and its position; only the kind 5 target fits this
        // cast.
        AlbumFragment.configureTab((AlbumFragment) this.target, tab, position);
    }

    @Override
    public void onListen(Object value) {
        // Kind 6 goes to the tab fragment and all others to MoreAlbumActivity, the kind 7 target;
        // in both cases value must be an Integer.
        switch (this.kind) {
            case 6:
                AlbumTabFragment.onAlbumItemClick((AlbumTabFragment) this.target, (Integer) value);
                break;
            default:
                MoreAlbumActivity.onAlbumItemClick((MoreAlbumActivity) this.target, (Integer) value);
                break;
        }
    }

    @Override
    public void onOK() {
        // Seven kinds are listed explicitly; the default handles MoreDetailActivity, so any
        // unlisted kind must be 15 for the cast to succeed.
        switch (this.kind) {
            case 2:
                VideoShowActivity$8.invokeClickTask((VideoShowActivity$8) this.target);
                break;
            case 3:
                VideoShowActivity$9.invokeClickTask((VideoShowActivity$9) this.target);
                break;
            case 8:
                CustomizeChooseActivity.callConfirmClick((CustomizeChooseActivity) this.target);
                break;
            case 10:
                CustomizePhotoShowActivity$5.invokeClickTask((CustomizePhotoShowActivity$5) this.target);
                break;
            case 11:
                CustomizePhotoShowActivity$6.invokeClickTask((CustomizePhotoShowActivity$6) this.target);
                break;
            case 13:
                CustomizeVideoShowActivity$7.invokeClickTask((CustomizeVideoShowActivity$7) this.target);
                break;
            case 14:
                CustomizeVideoShowActivity$8.invokeClickTask((CustomizeVideoShowActivity$8) this.target);
                break;
            default:
                MoreDetailActivity.callConfirmClick((MoreDetailActivity) this.target);
                break;
        }
    }

    @Override
    public void onOK(int position) {
        // Passes the chosen position straight to the kind 4 task; like complete, this ignores
        // kind.
        VipActivity$8.invokeProductClick((VipActivity$8) this.target, position);
    }
}
