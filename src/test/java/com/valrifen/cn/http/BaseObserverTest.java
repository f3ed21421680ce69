package com.valrifen.cn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.start.LaunchTest;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.view.LoginOutDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiFactory;
import app.common.AppPrefs;
import app.common.UserConfig;
import razerdp.basepopup.BasePopupInitializer;

/** Issue 3: the app's own http layer (ApiFactory, BaseObserver) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** What reached the callback, in order: "ok", "fail:<code>:<msg>", "finish". */
    static class Recorder<T> extends BaseObserverCallBack<T> {
        final List<String> calls = new ArrayList<>();
        T data;

        @Override
        public void onSuccess(T t) {
            data = t;
            calls.add("ok");
        }

        @Override
        public void onFail(String errorMsg, int code) {
            super.onFail(errorMsg, code);
            calls.add("fail:" + code + ":" + errorMsg);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    @Test
    public void successServerErrorAndExpiredLogin() {
        TestSupport.backend();
        // Success: parsed data reaches onSuccess.
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        page.put("pageSize", "10");
        page.put("tabId", "v2");
        Recorder<ApiResponse<List<TempInfo.TemplateListBean>>> list = new Recorder<>();
        ApiFactory.getLoginApi().getVideoTeTemplateList(page).observeForever(new BaseObserver<>(list));
        TestSupport.settle(800);
        assertEquals("[ok, finish]", list.calls.toString());
        assertEquals(2, list.data.getData().size());
        assertEquals("搞怪表情", list.data.getData().get(0).getVideoName());

        // A server error code (a request that lacks what it needs) reaches onFail with its message.
        Recorder<ApiResponse> feedback = new Recorder<>();
        ApiFactory.getLoginApi().feedBack(new HashMap<>()).observeForever(new BaseObserver<>(feedback));
        TestSupport.settle(800);
        assertEquals(2, feedback.calls.size());
        assertTrue(feedback.calls.get(0), feedback.calls.get(0).startsWith("fail:400:"));
        assertNull(feedback.data);

        // Expired login (a stored login the server no longer knows) while the main screen is open:
        // onFail, and one re-login dialog over the screen; confirming clears the login, opens sign-in.
        // Android starts the popup library's manifest provider with the process; Robolectric starts none.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        UserConfig.setLoginState(true);
        AppPrefs.setToken("expired-token");
        ActivityController<MainActivity> main = LaunchTest.launchAndAgree();
        Recorder<ApiResponse<Usern.UserInfoDTO>> user = new Recorder<>();
        ApiFactory.getLoginApi().getUserInfo().observeForever(new BaseObserver<>(user));
        TestSupport.settle(800);
        assertTrue(user.calls.toString(), user.calls.get(0).startsWith("fail:401:"));
        LoginOutDialog dialog = AppApplication.instance.loginOutDialog;
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(300);
        assertFalse(dialog.isShowing());
        assertFalse(UserConfig.isLogin());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RFSignInActivity.class.getName(), next.getComponent().getClassName());
        main.pause().stop().destroy();
    }
}
