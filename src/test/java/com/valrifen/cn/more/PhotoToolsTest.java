package com.valrifen.cn.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.more.MoreDetailActivity;
import com.valrifen.cn.ui.more.MoreFragment;
import com.valrifen.cn.ui.more.SaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import app.common.AppPrefs;

/** J16: the four photo tools from page 3; each uploads a photo, gets the result and saves it to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {

    @Test
    public void fourToolsMakeAndSaveNoTimesOpensVip() throws Exception {
        ActivityController<MainActivity> main = TestSupport.openMain();
        main.get().binding.bottomBar.tabPhoto.performClick();
        MoreFragment page = (MoreFragment) main.get().fragments.get(3);
        View[] tools = {page.binding.firstIcon, page.binding.secondIcon, page.binding.thirdIcon, page.binding.fourthIcon};

        // Signed out, then signed in without VIP or points (the mistake): sign-in first, then the VIP offer.
        MoreDetailActivity detail = open(tools[0]);
        assertEquals("老照片修复", detail.binding.textView3.getText().toString());
        detail.binding.textView2.performClick();
        assertEquals(RFSignInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        TestSupport.signIn();
        detail.binding.textView2.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // With ten points bought, each tool makes its result and the save screen keeps it in the gallery.
        TestSupport.buyOnServer("credit_10");
        TestSupport.openMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int mode = 1; mode <= 4; mode++) {
            detail = open(tools[mode - 1]);
            if (mode == 3) {
                assertEquals(View.VISIBLE, detail.binding.linearLayout2.getVisibility());
                detail.binding.textView1.performClick();
                assertTrue(detail.oldOrYoung);
            }
            detail.binding.textView2.performClick();
            if (mode == 1) {
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
            }
            File photo = TestSupport.jpeg(0x505050, 0xB0B0B0, "photo.jpg");
            TestSupport.pickInAlbum(detail, photo);
            Intent save = TestSupport.waitForStart(SaveActivity.class, 10);
            String path = save.getStringExtra("path");
            // My photo (dark left, light right), changed by the tool: at the edge between the halves at least.
            BufferedImage in = ImageIO.read(photo), out = ImageIO.read(new File(path));
            assertTrue((out.getRGB(16, 32) >> 16 & 255) + 40 < (out.getRGB(48, 32) >> 16 & 255));
            assertTrue(Math.abs((out.getRGB(31, 32) >> 16 & 255) - (in.getRGB(31, 32) >> 16 & 255)) > 20);
            SaveActivity saveScreen = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
            ShadowContentResolver gallery = shadowOf(saveScreen.getContentResolver());
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            for (int id = 1; id <= 5; id++) { // the gallery's next new entries write here
                gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), picture);
            }
            saveScreen.binding.linearLayout1.performClick();
            assertEquals("保存到相册中查看", TestSupport.toast());
            ContentValues saved = gallery.getInsertStatements().get(mode - 1).getContentValues();
            assertEquals(new File(path).getName(), saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            assertEquals(new File(path).length(), picture.size());
            assertEquals(10 - mode, AppPrefs.getPoint());
        }

        // The points are spent elsewhere; the app still counts six, the server answers "no times": the VIP offer.
        for (int i = 0; i < 6; i++) { // the same user makes pictures on another device
            assertEquals(0, TestSupport.server("/apps/faceFusion/image/process/enhance", "{\"imageUrl\":\"/media/sample.jpg\"}").get("code").getAsInt());
        }
        detail = open(tools[1]);
        detail.binding.textView2.performClick();
        TestSupport.pickInAlbum(detail, TestSupport.sample("sample.jpg"));
        TestSupport.waitForStart(VipActivity.class, 10);
    }

    private static MoreDetailActivity open(View tool) {
        tool.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoreDetailActivity.class, intent).setup().get();
    }
}
