package com.valrifen.cn.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.RFChangeMemberActivity;
import com.valrifen.cn.ui.RFTaskActivity;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.common.PreferenceHelper2;

/** L2: daily tasks; reward ads (the stand-ins answer no ad), the ad sign-in, invite and share. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskTest {

    @Test
    public void tasksAdsAnswerNoAdInviteSharesLinkAndVideo() {
        TestSupport.openMain();
        TestSupport.signIn();
        // The switches this version reads: the launcher stores IS_OPEN_AD from the server, seoSwitch nothing here.
        PreferenceHelper2.putPreferences("IS_OPEN_AD", true);
        PreferenceHelper2.putPreferences("seoSwitch", true);
        RFTaskActivity task = Robolectric.buildActivity(RFTaskActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals("0", task.binding.integralText.getText().toString());
        assertEquals(View.VISIBLE, task.binding.videoButton.getVisibility());

        // Watching a video, then the ad sign-in: Pangle, then GDT answer no ad; nothing is credited.
        task.binding.videoButton.performClick();
        TestSupport.settle(300);
        task.binding.signButton.performClick();
        TestSupport.settle(300);
        assertEquals(2L, PreferenceHelper2.getPreferences("COUNT", 0L));
        assertFalse(task.rewardEarned || task.loadingDialog.isShowing());
        assertEquals("0", task.binding.integralText.getText().toString());

        task.binding.changeMemberButton.performClick();
        assertNotNull(TestSupport.nextStarted(RFChangeMemberActivity.class));

        // Invite, share the link to the timeline: the text is copied and WeChat (stand-in) gets the page.
        task.binding.inviteButton.performClick();
        TestSupport.settle(500);
        shown(R.id.share_link_tv).performClick();
        shown(R.id.share_wx_message_tv).performClick();
        ClipboardManager clip = (ClipboardManager) task.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().startsWith("宝友们"));
        TestSupport.settle(100);
        assertNotNull(TestSupport.nextStarted(WXEntryActivity.class));

        // Invite, share the demo video: downloaded from the server, then offered to the system chooser.
        task.binding.inviteButton.performClick();
        TestSupport.settle(500);
        shown(R.id.share_video_tv).performClick();
        TestSupport.settle(1000);
        assertTrue(new File(FileUtils.SAVE_DIR, "face_demo_experience.mp4").length() > 0);
        Intent chooser = TestSupport.nextStarted(null);
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // A sign-in and a video task done (the ads' part): each adds the task points; the screen counts the
        // sign-in, today, and neither the video task (noType 2) nor the points bought.
        TestSupport.buyOnServer("credit_10");
        TestSupport.server("/capi/integral", "{\"stype\":\"0\"}");
        TestSupport.server("/capi/integral", "{\"stype\":\"2\"}");
        assertEquals(30, TestSupport.server("/capi/getUserInfo2", "{}").getAsJsonObject("data").get("integral").getAsInt());
        task = Robolectric.buildActivity(RFTaskActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals("1", task.binding.integralText.getText().toString());
        assertFalse(task.binding.signButton.isEnabled());
    }

    @Test
    public void signedOutTheTaskScreenSaysSoAndCloses() {
        TestSupport.openMain();
        RFTaskActivity task = Robolectric.buildActivity(RFTaskActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(task.isFinishing());
    }

    /** The shown view with that id in any window (popups included), or null. */
    private static View shown(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = find(windows.getRootView(name), id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    // Walks the children (a popup's decor proxy doesn't answer findViewById for its content).
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
