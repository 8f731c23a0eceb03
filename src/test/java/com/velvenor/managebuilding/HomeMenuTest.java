/*
 * Signs in as admin with the IS_FIRST_STAR flag already false and checks that the guide menu
 * screen opens and then shows a menu entry and an on-duty count of 2 within the wait.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvenor.managebuilding.ui.GuideMenuActivity;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeMenuTest extends AppTestBase {
    @Test
    public void homeShowsTheMenuAndCountsTheServerSends() {
        // The flag is written before login, so the check of which screen login returns already
        // sees it as false.
        SharedPreferencesUtil.writeBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_STAR", false);
        Activity home = login("admin", "123456");
        assertEquals(GuideMenuActivity.class, home.getClass());
        // the common menu of the seed, and the on-duty count of the two seeded users
        assertTrue(idleUntil(() -> texts(home.getWindow().getDecorView()).contains("外勤签到")
                && texts(home.getWindow().getDecorView()).contains("在岗人员：2"), 10000));
    }
}
