/*
 * Two tests. The first builds the three-tab main screen and checks that its pages are video, photo
 * and me, that tab clicks move the pager and the selection, and that one device report reaches the
 * backend. It then attaches the banner home and the video/photo pager to the same screen and
 * drives the pager through LiveDataBus events. The second opens the web page with a title and URL
 * and the about page, and checks that each shows its content and closes on back.
 */
package com.valrifen.cn.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.MainTabPhotoFragment;
import com.valrifen.cn.ui.MainTabVideoFragment;
import com.valrifen.cn.ui.RFCommonWebActivity;
import com.valrifen.cn.ui.RFConcerningActivity;
import com.valrifen.cn.ui.RFHomeFragment;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.RFVideoFragment;
import com.valrifen.cn.ui.RFVideoMainActivity;
import com.valrifen.cn.uitls.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** L1: the other version's three-tab shell, its banner home and video/photo pager, web page and about page. */
@RunWith(RobolectricTestRunner.class)
public class OldShellTest {

    @Test
    public void threeTabShellBannerHomeAndVideoPhotoPager() {
        // This is the backend's live list of reports, read again after the screen starts.
        List<Map<String, String>> reports = TestSupport.backend().reports;
        TestSupport.openMain();
        int reported = reports.size();
        RFVideoMainActivity main = Robolectric.buildActivity(RFVideoMainActivity.class).setup().get();
        TestSupport.settle(500);
        // Pages video, photo and me; home selected; the device report reached the server.
        assertEquals(3, main.binding.viewPager.getAdapter().getCount());
        assertTrue(main.fragments.get(0) instanceof MainTabVideoFragment);
        assertTrue(main.fragments.get(1) instanceof MainTabPhotoFragment);
        assertTrue(main.fragments.get(2) instanceof RFMeFragment);
        assertTrue(main.binding.navBar.homeTab.isSelected());
        assertEquals(reported + 1, reports.size());
        // The entry at index reported is the new report, and it must include an oaid field.
        assertTrue(reports.get(reported).containsKey("oaid"));
        // The task entry shows only with the check switch, which this version never stores.
        assertEquals(View.GONE, main.binding.taskEntry.getVisibility());

        // faceTab selects pager page 1 and meTab page 2, and the selection moves from one tab to
        // the next.
        main.binding.navBar.faceTab.performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(main.binding.navBar.faceTab.isSelected());
        assertFalse(main.binding.navBar.homeTab.isSelected());
        main.binding.navBar.meTab.performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertTrue(main.binding.navBar.meTab.isSelected());

        // The banner home: the app's own banner (no link); no VIP button when signed out.
        RFHomeFragment home = new RFHomeFragment();
        // commitNow attaches the fragment at once, so its binding can be read on the next line; a
        // plain commit would defer that.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertEquals(1, home.binding.bannerView.getRealCount());
        assertEquals(View.GONE, home.binding.vipButton.getVisibility());

        // The video/photo pager follows the bus events other screens post.
        RFVideoFragment pager = new RFVideoFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        // Page 0 is video and page 1 is photo, as the bus events below show.
        assertEquals(2, pager.binding.tabLayout.getTabCount());
        // setValue on the main thread reaches active observers at once, so the pager has already
        // switched when the next line checks it.
        LiveDataBus.get().with("JUMP_TYPE_PHOTO", String.class).setValue("");
        assertEquals(1, pager.binding.viewPager.getCurrentItem());
        // The video event brings the pager back to page 0.
        LiveDataBus.get().with("JUMP_TYPE_VIDEO", String.class).setValue("");
        assertEquals(0, pager.binding.viewPager.getCurrentItem());
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitleAboutShowsTheVersion() {
        // Any URL the backend serves will do, since only the loaded URL and the title are checked.
        String url = TestSupport.backend().baseUrl() + "/media/sample.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RFCommonWebActivity.class)
                .putExtra("title", "活动").putExtra("url", url);
        RFCommonWebActivity web = Robolectric.buildActivity(RFCommonWebActivity.class, intent).setup().get();
        assertEquals("活动", web.binding.titleText.getText().toString());
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
        web.binding.backButton.performClick();
        assertTrue(web.isFinishing());

        RFConcerningActivity about = Robolectric.buildActivity(RFConcerningActivity.class).setup().get();
        // The about page shows this version label.
        assertEquals("版本号：4.1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.back_button).performClick();
        assertTrue(about.isFinishing());
    }
}
