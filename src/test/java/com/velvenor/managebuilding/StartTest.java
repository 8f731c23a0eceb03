package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.velvenor.managebuilding.ui.GuideMenuActivity;
import com.velvenor.managebuilding.ui.LoginActivity;
import com.velvenor.managebuilding.ui.SplashActivity;
import com.velvenor.managebuilding.ui.SplashBannerActivity;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void firstStartShowsBannerThenLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity banner = next(splash);
        assertEquals(SplashBannerActivity.class, banner.getClass());
        banner.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class, next(banner).getClass());
    }

    @Test
    public void passwordLoginReachesHomeAndNextStartLogsInByItself() {
        SharedPreferencesUtil.writeBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_STAR", false);
        Activity home = login("admin", "123456");
        assertEquals(GuideMenuActivity.class, home.getClass());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity[] next = new Activity[1];
        assertTrue(idleUntil(() -> (next[0] = next(splash)) != null, 10000));
        assertEquals(GuideMenuActivity.class, next[0].getClass());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountInput)).setText("admin");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("bad");
        login.findViewById(R.id.loginButton).performClick();
        assertTrue(idleUntil(() -> "用户名或密码错误！".equals(String.valueOf(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(!login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
