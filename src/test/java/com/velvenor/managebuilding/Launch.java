/*
 * Starts the app from its launcher activity under Robolectric inside one JUnit test, and runs that
 * test from a plain main method. main passes its arguments to the test as system properties. The
 * test then follows each screen that the current screen starts, using AppTestBase.next. For every
 * screen it reaches, show prints the visible view tree and saves a numbered PNG. The login and
 * menu steps run only when the step before them reached a screen and the matching property is not
 * empty.
 */
package com.velvenor.managebuilding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app at its launcher under Robolectric against a running backend stand-in, prints each
 * screen's view tree and saves a PNG of it (target/screen-N.png). Arguments: the server's URL
 * (default http://127.0.0.1:8080), its websocket URL (default ws://127.0.0.1:1235), and optionally
 * an account and password to log in with from the login screen, and then a home-menu code to open as the
 * home menu does (ConfigUtil).
 */
public class Launch {
    /**
     * Arguments are positional. A missing account, password or menu becomes an empty string, which
     * the test reads as the point to stop.
     */
    public static void main(String[] args) {
        System.setProperty("launch.url", args.length > 0 ? args[0] : "http://127.0.0.1:8080");
        System.setProperty("launch.ws", args.length > 1 ? args[1] : "ws://127.0.0.1:1235");
        System.setProperty("launch.account", args.length > 2 ? args[2] : "");
        System.setProperty("launch.password", args.length > 3 ? args[3] : "");
        System.setProperty("launch.menu", args.length > 4 ? args[4] : "");
        // Runs Run in this same JVM, so the test can read the properties set above. Each failure's
        // stack trace is printed before the exit status is set: 0 on success, 1 otherwise.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers fix the locale and a 360x640dp xhdpi screen. At xhdpi that is 720x1280 pixels
     * (360 × 2 by 640 × 2), the size png draws. NATIVE graphics are what make the bitmap hold real
     * pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        /**
         * Screen counter for PNG names; it is pre-incremented, so the first file is screen-1.png.
         */
        private int screens;

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Both URLs are stored in the app's preferences before any activity exists, so the
            // launcher sees them from its first creation.
            ApiConst.saveMainUrl(System.getProperty("launch.url"), context);
            SharedPreferencesUtil.writeString(context, "URL_WS", System.getProperty("launch.ws"));
            org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher class named by the package's launch intent is built with that same
            // intent; setup takes it through create, start and resume.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // Null when the launcher started nothing. In that case the launcher itself is shown
            // and the run ends.
            Activity next = AppTestBase.next(activity);
            show(next != null ? next : activity);
            String account = System.getProperty("launch.account");
            if (next == null || account.isEmpty()) {
                return;
            }
            Activity login = next;
            // A screen without the account field is taken to be one whose tv_login view leads on
            // to the login screen.
            if (next.findViewById(R.id.accountInput) == null) {
                next.findViewById(R.id.tv_login).performClick();
                login = AppTestBase.next(next);
                show(login);
            }
            ((EditText) login.findViewById(R.id.accountInput)).setText(account);
            ((EditText) login.findViewById(R.id.passwordInput)).setText(System.getProperty("launch.password"));
            login.findViewById(R.id.loginButton).performClick();
            Activity[] home = new Activity[1];
            final Activity from = login;
            // The one-element array lets the lambda record the started screen; it polls for up to
            // 15000 ms.
            AppTestBase.idleUntil(() -> (home[0] = AppTestBase.next(from)) != null, 15000);
            if (home[0] == null) {
                // The latest toast text can be null if no toast was shown.
                System.out.println("Login did not leave the login screen: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                show(login);
                return;
            }
            // The condition is always false, so this only lets 3000 ms of queued work run before
            // the screen is captured.
            AppTestBase.idleUntil(() -> false, 3000);
            show(home[0]);
            String menu = System.getProperty("launch.menu");
            if (menu.isEmpty()) {
                return;
            }
            // The empty loop pops queued starts until none remain, so next(home[0]) below sees
            // only what openMenuById starts.
            while (org.robolectric.Shadows.shadowOf(home[0]).getNextStartedActivity() != null) {
                // what the home menu started by itself is not the job
            }
            // A non-numeric menu code throws NumberFormatException. A home screen that is not a
            // BaseVolleyActivity throws ClassCastException.
            ConfigUtil.openMenuById((BaseVolleyActivity) home[0], Integer.parseInt(menu));
            Activity[] job = new Activity[1];
            AppTestBase.idleUntil(() -> (job[0] = AppTestBase.next(home[0])) != null, 15000);
            if (job[0] == null) {
                System.out.println("Menu " + menu + " opened no screen");
                return;
            }
            AppTestBase.idleUntil(() -> false, 3000);
            show(job[0]);
        }

        private void show(Activity activity) throws Exception {
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "");
            String file = "target/screen-" + (++screens) + ".png";
            png(activity, file);
            System.out.println("saved " + file);
        }

        /** Draws the activity's window into a 720x1280 PNG (the calling test needs GraphicsMode NATIVE). */
        public static void png(Activity activity, String file) throws Exception {
            View root = activity.getWindow().getDecorView();
            // Measuring exactly and laying out at the origin gives a fixed 720x1280 layout,
            // whatever layout the window already had.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /**
         * A view that is not VISIBLE is skipped together with its whole subtree. Each level of
         * depth adds two spaces of indent.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // Views with no id have a non-positive id and print no id. An id without a resource
            // entry makes the name lookup throw, so the number is printed instead.
            if (view.getId() > 0) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    line.append(" #").append(view.getId());
                }
            }
            // Text is printed in quotes, and only when it is not empty.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
