/*
 * Drives the home page through Robolectric against the backend configured by the valrifen.api.base
 * system property, checking the video strip and tabs, load-more, pull-to-refresh (including a
 * refresh whose request goes to a port nobody listens on), tapping a template, switching to the
 * photo side and opening the "more" screen. One test walks these steps in order on one
 * MainActivity, so each step inherits the list, page number and property left by the step before.
 * Two helpers flatten template lists into comma-joined names so whole lists compare as one string,
 * and pullDown fakes a downward drag.
 */
package com.valrifen.cn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.ui.HomeFragment;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.MainTabFragment;
import com.valrifen.cn.ui.MainTabPhotoFragment;
import com.valrifen.cn.ui.MainTabVideoFragment;
import com.valrifen.cn.ui.MoreHomeActivity;
import com.valrifen.cn.ui.PhotoMainTabFragment;
import com.valrifen.cn.ui.VideoShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;

/** J2: the home page lists video and photo templates from the stand-in, pages, refreshes, opens "more". */
@RunWith(RobolectricTestRunner.class)
public class HomeTemplatesTest {

    @Test
    public void homeListsTemplatesPagesRefreshesAndOpensMore() throws Exception {
        ActivityController<MainActivity> main = TestSupport.openMain();
        // The first page of the main screen is the home page, reached directly through its
        // fragments list rather than by tapping.
        HomeFragment home = (HomeFragment) main.get().fragments.get(0);
        // Video side: the strip shows every video template, the tabs are the video tabs after the first.
        assertEquals(4, home.binding.recyclerView.getAdapter().getItemCount());
        // The home page keeps the video side at index 0 and the photo side at index 1 of its own
        // fragments list.
        MainTabVideoFragment videoTabs = (MainTabVideoFragment) home.fragments.get(0);
        assertEquals(2, videoTabs.binding.tabLayout.getTabCount());
        assertEquals("热门", ((TextView) videoTabs.binding.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.tv_title)).getText().toString());
        // The first video tab's fragment holds the templates shown under that tab.
        MainTabFragment hot = videoTabs.fragments.get(0);
        assertEquals(names("街头舞者", "海边漫步"), names(hot.templateList));

        // Scrolling to the end asks for page 2 (empty here: nothing doubles); pulling down refreshes.
        RecyclerView list = (RecyclerView) hot.binding.recyclerView.getChildAt(0);
        // Scrolling 5000 pixels goes past the end of a two-item list, which triggers load-more and
        // bumps pageNum from 1 to 2.
        list.scrollBy(0, 5000);
        // Settling lets the request and its callback finish before the page number is read.
        TestSupport.settle(500);
        assertEquals(2, hot.pageNum);
        // Page 2 comes back empty, so the adapter still holds two items.
        assertEquals(2, list.getAdapter().getItemCount());
        // The drag targets the refresh container, not the inner list, because that container
        // reacts to the pull.
        pullDown(hot.binding.recyclerView);
        TestSupport.settle(500);
        // A successful refresh resets the page to 1.
        assertEquals(1, hot.pageNum);
        assertEquals(names("街头舞者", "海边漫步"), names(hot.templateList));

        // A refresh with no network keeps the list and its page: the next load-more asks for page 2,
        // and nothing doubles.
        String server = System.getProperty("valrifen.api.base");
        // Binding port 0 takes a free local port; try-with-resources closes the socket again, so
        // by the refresh nothing listens on it and the request fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("valrifen.api.base", "http://127.0.0.1:" + socket.getLocalPort());
        }
        pullDown(hot.binding.recyclerView);
        TestSupport.settle(500);
        // The property is restored before the next load-more so that request reaches the real
        // backend again.
        System.setProperty("valrifen.api.base", server);
        list.scrollBy(0, 5000);
        TestSupport.settle(500);
        // Page 2 again, not 3: the failed refresh left pageNum at 1, as the earlier successful
        // refresh set it.
        assertEquals(2, hot.pageNum);
        assertEquals(names("街头舞者", "海边漫步"), names(hot.templateList));

        // Tapping a template opens the video screen on it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity pops the intent the click queued; nothing actually starts.
        Intent show = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), show.getComponent().getClassName());
        // The pos extra matches the adapter position tapped, 1.
        assertEquals(1, show.getIntExtra("pos", -1));
        assertEquals("v1", show.getStringExtra("type"));

        // Photo side: the strip switches to the photo templates, its tabs list photo templates.
        home.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(800);
        // The strip now holds three photo templates instead of four video ones.
        assertEquals(3, home.binding.recyclerView.getAdapter().getItemCount());
        MainTabPhotoFragment photoTabs = (MainTabPhotoFragment) home.fragments.get(1);
        PhotoMainTabFragment ancient = photoTabs.fragments.get(0);
        assertEquals(names("古风仙子", "江湖侠客"), names(ancient.templateList));

        // The title opens the "more" list of that side.
        home.binding.titleText.performClick();
        Intent more = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MoreHomeActivity.class.getName(), more.getComponent().getClassName());
        // The intent is only recorded, so the screen is built and set up here from that intent.
        ActivityController<MoreHomeActivity> moreScreen = Robolectric.buildActivity(MoreHomeActivity.class, more).setup();
        TestSupport.settle(800);
        // The "more" list has three templates, one more than the first photo tab shows.
        assertEquals(names("古风仙子", "江湖侠客", "白衣医生"), names(moreScreen.get().templateList));
        moreScreen.get().binding.backImage.performClick();
        assertTrue(moreScreen.get().isFinishing());
        // Both activities are torn down through their lifecycles so nothing lingers into later
        // tests.
        moreScreen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * Joins literal names with commas, e.g. "a","b" gives "a,b", the same shape the list overload
     * produces.
     */
    private static String names(String... names) {
        return String.join(",", names);
    }

    private static String names(java.util.List<TempInfo.TemplateListBean> list) {
        StringBuilder s = new StringBuilder();
        // A separator goes before each entry but the first, so one template gives just its name
        // and an empty list gives "".
        for (TempInfo.TemplateListBean t : list) {
            // Photo templates carry an image name; when it is null or empty the video name is used
            // instead.
            s.append(s.length() > 0 ? "," : "").append(t.getImageName() != null && !t.getImageName().isEmpty() ? t.getImageName() : t.getVideoName());
        }
        return s.toString();
    }

    private static void pullDown(View view) {
        // All four events share this down time so the view reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        // Down at y=10, two moves to y=150 and y=300, then up at y=300 over 150 ms: a 290-pixel
        // downward pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 300, 0));
    }
}
