package com.valrifen.cn.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.ui.KeepActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.common.UserConfig;

/** J14: custom photo face swap, SVIP only; the face is uploaded, the task submitted and polled, the result kept. */
@RunWith(RobolectricTestRunner.class)
public class CustomPhotoTest {

    @Test
    public void svipMakesCustomPhoto() throws Exception {
        TestSupport.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the chooser opens it after uploading the user's own picture.
        TempInfo.TemplateListBean info = new TempInfo.TemplateListBean();
        info.setImageUrl(TestSupport.backend().baseUrl() + "/media/sample.jpg");
        info.setWidth(180);
        info.setHeight(240);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizePhotoShowActivity.class).putExtra("info", info);
        CustomizePhotoShowActivity screen = Robolectric.buildActivity(CustomizePhotoShowActivity.class, intent).setup().get();

        // Without SVIP, making leads to the SVIP offer.
        screen.binding.titleText.performClick();
        Intent vip = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("isSvip", false));

        // The user buys SVIP (paid on the server) and opens the app again, which reads the membership.
        TestSupport.buyOnServer("svip_year");
        TestSupport.openMain();
        assertTrue("SVIP", UserConfig.isSVip());
        screen.binding.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.pickFromGallery(screen, null); // the mistake: the album closed without a pick
        TestSupport.settle(300);
        assertNull(screen.photoPath); // nothing picked, nothing made

        screen.binding.changePhoto.performClick();
        TestSupport.pickFromGallery(screen, TestSupport.jpeg(0x000000, 0xFFFFFF, "face.jpg"));
        Intent keep = TestSupport.waitForStart(KeepActivity.class, 15);
        assertEquals("img", keep.getStringExtra("type"));
        // The stand-in's renderer answers with the material with my face in it, downloaded for the result screen.
        assertTrue(TestSupport.showsFace(new File(keep.getStringExtra("path"))));
        assertTrue(screen.isFinishing());
    }
}
