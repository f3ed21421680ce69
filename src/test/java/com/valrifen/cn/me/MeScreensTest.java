/*
 * Follows the Me page into the screens it opens: feedback, material upload with an id number,
 * real-name verification, About with log sending, and the agreement, policy and VIP pages. Each
 * screen is reached by tapping its row, popping the intent the tap queued and building the target
 * activity from that intent, which is what open does. Most tests first sign in and open the Me
 * page, and several check what the backend recorded. The upload test edits the backend's app
 * config through reflection and puts the switch back in a finally block.
 */
package com.valrifen.cn.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.databinding.RfActivityUserBinding;
import com.valrifen.cn.ui.AboutActivity;
import com.valrifen.cn.ui.AuthActivity;
import com.valrifen.cn.ui.FeedBackActivity;
import com.valrifen.cn.ui.HyxyActivity;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFAutoVipPolicyActivity;
import com.valrifen.cn.ui.RFPolicyActivity;
import com.valrifen.cn.ui.RFUserAgreementActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.customize.VipDetailActivity;
import com.valrifen.cn.view.UploadMaterialPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import app.log.AppLogger;
import app.picker.PickerDialog;
import backend.BackendStandIn;
import logging.LogUploader;

/** J27-J31: the screens the Me page opens, each with one harmless mistake on the way. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /** Signs in, launches the app and opens the Me page. */
    private static ActivityController<MainActivity> signedInMe() {
        // Signing in before launching means the main screen starts with a session.
        TestSupport.signIn();
        ActivityController<MainActivity> main = TestSupport.openMain();
        // The fragment returned is dropped; callers fetch the binding again through me.
        MePageTest.openMe(main);
        return main;
    }

    private static RfActivityUserBinding me(ActivityController<MainActivity> main) {
        // Calls openMe again, which taps the Me tab and settles once more before returning the
        // page's binding.
        return MePageTest.openMe(main).binding;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; the root is
     * checked before its children, and null is returned if none match.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, so with duplicate texts the earliest in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void j27FeedbackReachesTheServer() {
        ActivityController<MainActivity> main = signedInMe();
        FeedBackActivity screen = open(main.get(), me(main).feedbackView, FeedBackActivity.class);

        // Submitting an empty form only prompts for the feedback type.
        screen.binding.submitText.performClick();
        assertEquals("请先选择反馈类型", TestSupport.toast());

        screen.binding.contactLayout.performClick();
        PickerDialog picker = (PickerDialog) ShadowDialog.getLatestDialog();
        // Picker value 2 is the entry the form shows as the type and later sends as feedbackType
        // "3".
        picker.picker.setValue(2);
        // The confirm button is found by its label inside the dialog's window.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("投诉", screen.binding.typeText.getText().toString());

        screen.binding.contentEditText.setText("导出的视频没有声音");
        screen.binding.submitText.performClick();
        // Settling lets the validation finish before reading the toast about the missing contact.
        TestSupport.settle(100);
        assertEquals("请输入联系方式", TestSupport.toast());
        screen.binding.contactEditText.setText("13800000000");
        screen.binding.submitText.performClick();
        // The longer settle covers the request to the backend.
        TestSupport.settle(800);
        assertEquals("反馈成功", TestSupport.toast());
        assertTrue(screen.isFinishing());
        // The last entry of the backend's feedback list is the one just sent.
        Map<String, String> sent = TestSupport.backend().feedback.get(TestSupport.backend().feedback.size() - 1);
        assertEquals("3", sent.get("feedbackType"));
        assertEquals("导出的视频没有声音", sent.get("feedbackContent"));
        assertEquals("13800000000", sent.get("contact"));
    }

    @Test
    public void j28UploadMaterialWithIdNumber() throws Exception {
        // One backend object is shared through TestSupport, so config changes here persist for
        // whoever uses it next.
        BackendStandIn backend = TestSupport.backend();
        // The backend's data field is private, so reflection is used to reach its appConfig.
        Field data = BackendStandIn.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject config = ((JsonObject) data.get(backend)).getAsJsonObject("appConfig");
        config.addProperty("idVerifySwitch", true); // the operator turns the id-verify switch on
        // The finally block turns the switch off again even when an assertion fails.
        try {
            ActivityController<MainActivity> main = signedInMe();
            RfActivityUserBinding b = me(main);
            assertEquals(View.VISIBLE, b.uploadMaterialView.getVisibility());
            b.uploadMaterialView.performClick();
            TestSupport.settle(300);
            // The popup is a fragment, found by its tag in the activity's fragment manager.
            UploadMaterialPopup popup = (UploadMaterialPopup) main.get().getSupportFragmentManager().findFragmentByTag("UploadMaterialPopup");

            // Submitting before ticking the terms only reminds the user.
            popup.binding.etName.setText("张三");
            popup.binding.pWechat.setText("110101199003071233");
            popup.binding.pName.performClick();
            assertEquals("请先阅读并同意条款", TestSupport.toast());

            // Tapping notId ticks the terms box that the first submit asked for.
            popup.binding.notId.performClick();
            // Granting these permissions up front lets the picker open without a permission
            // prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            popup.binding.pName.performClick();
            TestSupport.settle(200);
            // Picks a sample video in the album, as if the user chose it.
            TestSupport.pickInAlbum(main.get(), TestSupport.sample("sample.mp4"));
            // Two seconds covers the upload and the material request.
            TestSupport.settle(2000);

            assertEquals("成功", TestSupport.toast());
            Map<String, String> sent = backend.materials.get(backend.materials.size() - 1);
            assertEquals("110101199003071233", sent.get("idCard"));
            // materialType "3" is what the backend records for this submission.
            assertEquals("3", sent.get("materialType"));
            // The uploaded link points at the backend's own base URL.
            assertTrue(sent.get("link").startsWith(backend.baseUrl()));
            // Either state counts as the popup having been dismissed.
            assertTrue(popup.isRemoving() || !popup.isAdded());
        } finally {
            config.addProperty("idVerifySwitch", false);
        }
    }

    @Test
    public void j29RealNameCheckedByTheServer() {
        ActivityController<MainActivity> main = signedInMe();
        AuthActivity screen = open(main.get(), me(main).authView, AuthActivity.class);
        // Name goes in codeEditText, phone in passwordEditText, the id number in phoneEditText,
        // and titleText submits.
        screen.binding.codeEditText.setText("张三");
        screen.binding.passwordEditText.setText("13800000000");

        // A mistyped id number passes the form but not the server's check.
        screen.binding.phoneEditText.setText("110101199003071234");
        screen.binding.titleText.performClick();
        TestSupport.settle(800);
        // The expected toast text begins with a space, and assertEquals compares it exactly.
        assertEquals(" 身份信息校验出错，请重新输入", TestSupport.toast());
        // The screen stays open after the rejection so the user can correct the number.
        assertFalse(screen.isFinishing());

        screen.binding.phoneEditText.setText("110101199003071233");
        screen.binding.titleText.performClick();
        TestSupport.settle(800);
        assertEquals("认证成功", TestSupport.toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j30AboutShowsVersionAndSendsTheLog() throws Exception {
        // No sign-in is needed for the About screen.
        ActivityController<MainActivity> main = TestSupport.openMain();
        AboutActivity about = open(main.get(), me(main).aboutView, AboutActivity.class);
        // The expected version comes from the package manager, so the test does not hard-code it.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本号：V" + version, about.binding.versionText.getText().toString());

        // Nothing logged yet: nothing to send.
        about.binding.descriptionText.performClick();
        // With no log lines written, the tap only shows a toast.
        assertEquals("暂无日志", TestSupport.toast());

        // One logged line gives the sender a file to attach.
        AppLogger.info("template list loaded");
        about.binding.descriptionText.performClick();
        // The log is sent through a chooser wrapping the send intent.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> logs = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One log file is attached.
        assertEquals(1, logs.size());
        // The file is looked up by name under the log directory and read as UTF-8 to confirm it
        // holds the logged line.
        File log = new File(LogUploader.config.path, logs.get(0).getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("template list loaded"));
    }

    @Test
    public void j31AgreementPolicyAndVipPagesLoadTheirDocuments() {
        ActivityController<MainActivity> main = signedInMe();
        RfActivityUserBinding b = me(main);
        RFUserAgreementActivity agreement = open(main.get(), b.userAgreementView, RFUserAgreementActivity.class);
        assertEquals("用户协议", agreement.binding.titleText.getText().toString());
        // The shadow WebView records the last URL loaded, so the page's document can be checked
        // without a network.
        assertEquals("http://agreement.example/doc/user_agreement.html", shadowOf(agreement.binding.webView).getLastLoadedUrl());
        // Back closes the page.
        agreement.binding.backButton.performClick();
        assertTrue(agreement.isFinishing());
        RFPolicyActivity policy = open(main.get(), b.privacyPolicyView, RFPolicyActivity.class);
        assertEquals("隐私政策", policy.binding.titleText.getText().toString());
        assertEquals("http://docs.example/doc/rffaceYszc.html", shadowOf(policy.binding.webView).getLastLoadedUrl());

        // Not a member: the VIP button opens the VIP screen, which links the member pages.
        VipActivity vip = open(main.get(), b.vipButton, VipActivity.class);
        // Settling lets the VIP screen load before its links are used.
        TestSupport.settle(800);
        HyxyActivity member = open(vip, vip.binding.textView11, HyxyActivity.class);
        assertEquals("会员协议", member.binding.titleText.getText().toString());
        assertEquals("http://www.docs.example/doc/member-agreement.html", shadowOf(member.binding.webView).getLastLoadedUrl());
        // Building the detail screen and finding its back view shows the link opens a working
        // screen.
        assertNotNull(open(vip, vip.binding.textView6, VipDetailActivity.class).binding.back);
        Spanned terms = (Spanned) vip.binding.textView8.getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        // The terms text holds clickable spans; the second one opens the auto-renew agreement.
        links[1].onClick(vip.binding.textView8);
        Intent next = shadowOf(vip).getNextStartedActivity();
        // The span's click only queues the intent, so the screen is built from it here.
        RFAutoVipPolicyActivity renew = Robolectric.buildActivity(RFAutoVipPolicyActivity.class, next).setup().get();
        assertEquals("自动续费协议", renew.binding.titleText.getText().toString());
        assertEquals("http://docs.example/doc/RFZFBHW.html", shadowOf(renew.binding.webView).getLastLoadedUrl());
    }

    /** Taps a link and starts the screen it opens, as the system would. */
    private static <T extends Activity> T open(Activity from, View link, Class<T> screen) {
        // The tap queues the started intent on the activity it came from.
        link.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent's class must be the expected screen before it is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup drives the new activity through create, start and resume so its views and bindings
        // are ready.
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
