/*
 * Checks the app's start path under Robolectric. A first start runs splash, then banner, then
 * login. A password login reaches the guide menu, and a later splash skips login. A wrong password
 * keeps login open and shows an error toast. byWord searches the visible view tree by text or
 * hint, so the password test finds its fields and button the way a user reads the screen, not by
 * id.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

    /** The visible view of the screen whose text or hint reads the word, as a user finds it. */
    private static TextView byWord(View view, String word) {
        // A view that isn't visible is skipped together with its whole subtree, so a field that
        // exists but is hidden can never be matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The hint goes through String.valueOf because it may be null; that turns it into the text
        // "null", which a real word won't equal.
        if (view instanceof TextView && (word.contentEquals(((TextView) view).getText())
                || word.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        // Children are searched depth-first in layout order and the first hit returns at once, so
        // if two visible views read the same word, the one earlier in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = byWord(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void passwordLoginByItsVisibleButtonReachesHomeAndNextStartLogsInByItself() {
        // Writes false under the first-start key before login is built, which keeps this test off
        // the banner path that the first test takes.
        SharedPreferencesUtil.writeBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_STAR", false);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        byWord(screen, "请输入账号").setText("admin");
        byWord(screen, "请输入密码").setText("123456");
        for (String link : new String[]{"注册用户", "验证码登录", "找回密码"}) {
            assertTrue(link, byWord(screen, link) != null);
        }
        TextView button = byWord(screen, "登录");
        // The height check asks for a laid-out button big enough to tap, not merely one that is
        // present in the tree.
        assertTrue(button instanceof Button && button.getHeight() > 40);
        button.performClick();
        // A one-element array lets the lambda keep the screen it found, since a lambda captures
        // only effectively final locals.
        Activity[] home = new Activity[1];
        assertTrue(idleUntil(() -> (home[0] = next(login)) != null, 10000));
        assertEquals(GuideMenuActivity.class, home[0].getClass());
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
