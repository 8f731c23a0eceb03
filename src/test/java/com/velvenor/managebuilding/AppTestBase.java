package com.velvenor.managebuilding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.ui.LoginActivity;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Tests of the app against the backend stand-in, started in-process on free ports for each test: the app's
 * settings (URL_MAIN, URL_WS) point at it before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static StubServer server;

    /** A new stand-in for each test, so that no test sees what another one stored. */
    @Before
    public void startServerAndPointAppAtIt() throws Exception {
        server = StubServer.start(0, 0);
        Context context = RuntimeEnvironment.getApplication();
        ApiConst.saveMainUrl("http://127.0.0.1:" + server.httpPort(), context);
        SharedPreferencesUtil.writeString(context, "URL_WS", "ws://127.0.0.1:" + server.wsPort());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts a form to the stand-in as another client would (the data the screens then list); returns the reply. */
    public static String post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (where Volley delivers its replies) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The list screen's list fragment, once its first 20 rows are in and a pull-up has loaded page 2 after them. */
    public static com.velvenor.managebuilding.base.BaseListFragment secondPageLoaded(Activity screen) {
        com.velvenor.managebuilding.base.BaseListFragment list = (com.velvenor.managebuilding.base.BaseListFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        assertTrue(idleUntil(() -> list.getListAdapter() != null && list.getListAdapter().getCount() == 20, 8000));
        list.getPullRefreshListView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        list.onRefresh(list.getPullRefreshListView());
        assertTrue(idleUntil(() -> list.getListAdapter().getCount() > 20, 8000));
        return list;
    }

    /**
     * Waits for a showing dialog that the condition accepts and returns it (null after the timeout): the latest
     * dialog may be another one, such as a progress dialog queued while a reply was out.
     */
    public static Dialog dialog(Predicate<Dialog> which, long timeoutMillis) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && which.test(shown.get(i))) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        return found[0];
    }

    /** The showing dialog that shows the text, waited for as {@link #dialog} does. */
    public static Dialog dialogShowing(String text, long timeoutMillis) {
        return dialog(d -> d.getWindow() != null && texts(d.getWindow().getDecorView()).contains(text), timeoutMillis);
    }

    /** Logs in through the login screen and returns the screen it opens (the home menu). */
    public static Activity login(String account, String password) {
        SharedPreferencesUtil.writeBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_STAR", false);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountInput)).setText(account);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        Activity[] next = new Activity[1];
        assertTrue(idleUntil(() -> (next[0] = next(login)) != null, 10000));
        return next[0];
    }

    /** Logs in as admin and opens the job of a home-menu code as the home menu does (ConfigUtil). */
    public static Activity openJob(int code) {
        Activity home = login("admin", "123456");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home menu started by itself is not the job
        }
        ConfigUtil.openMenuById((BaseVolleyActivity) home, code);
        Activity[] job = new Activity[1];
        assertTrue("menu " + code + " opened nothing", idleUntil(() -> (job[0] = next(home)) != null, 10000));
        return job[0];
    }

    /** The activity that the given one started last, created, started and resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // a permission request or another implicit intent is no screen of the app
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view of the class in the tree, or null. */
    public static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    /** The shown row of the list that reads the text, waited for; null if none comes. */
    public static View rowReading(ListView list, String text) {
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return (row[0] = list.getChildAt(i)) != null;
            return false;
        }, 8000);
        return row[0];
    }

    /** Taps the picker row of the form, ticks the entry reading the text on the tree screen it opens, chooses it and hands it back. */
    public static void pickFromTree(Activity form, int rowId, String text) {
        ((SingleLineView) form.findViewById(rowId)).getViewContent().performClick();
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity tree = next(form);
        View row = rowReading(first(tree.getWindow().getDecorView(), ListView.class), text);
        assertTrue(text + " not in:\n" + texts(tree.getWindow().getDecorView()), row != null);
        row.findViewById(R.id.cb_all).performClick();
        shadowOf(tree).clickMenuItem(R.id.menu_item_choose);
        shadowOf(form).receiveResult(request, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        idleUntil(() -> false, 300);
    }

    /** Answers the person picker (SearchPersonActivity) the screen just opened with the person of that name. */
    public static void pickPerson(Activity screen, String name) {
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity people = next(screen);
        ExpandableListView list = first(people.getWindow().getDecorView(), ExpandableListView.class);
        assertTrue(idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0, 10000));
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                View person = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
                if (texts(person).contains(name)) {
                    list.expandGroup(g);
                    list.performItemClick(person, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        shadowOf(screen).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
    }

    /** Taps the picker row of the form and picks the entry reading the text in the list dialog it shows. */
    public static void pickInDialog(Activity form, int rowId, String text) {
        ((SingleLineView) form.findViewById(rowId)).getViewContent().performClick();
        android.app.AlertDialog d = (android.app.AlertDialog) dialog(x -> x instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) x).getListView() != null && ((android.app.AlertDialog) x).getListView().getCount() > 0, 8000);
        assertTrue(rowId + " showed no list", d != null);
        View row = rowReading(d.getListView(), text);
        assertTrue(text + " not in:\n" + texts(d.getListView()), row != null);
        d.getListView().performItemClick(row, d.getListView().getPositionForView(row), 0);
        idleUntil(() -> false, 300);
    }

    /** Every text the view tree shows, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
