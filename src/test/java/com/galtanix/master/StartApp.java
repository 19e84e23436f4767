/*
 * main runs the nested Robolectric test class through JUnitCore, prints each failure trace and
 * exits with 0 or 1. The test finds the launcher activity in the source manifest, builds it, and
 * pumps the main looper with runUntil until it starts another activity. It then builds that
 * activity from the captured intent. launch and runUntil are public and also serve other tests
 * that wait on asynchronous work.
 */
package com.galtanix.master;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import static android.os.Looper.getMainLooper;

/**
 * The start command: plays the launcher. It starts the manifest's MAIN/LAUNCHER activity, lets the
 * main looper run until the splash hands over, prints the activity it lands on and saves a
 * screenshot of it to target/start.png.
 */
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnit lets RobolectricTestRunner set up the simulated Android
        // environment before Launcher's code runs.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code lets a calling script tell a successful start from a failed one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The launcher activity's class name, read from the manifest. */
    static String launcherActivity() throws Exception {
        // Parses the source manifest as plain XML, so attributes are read by their literal
        // android: prefixed names.
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // The android:name values of all descendant elements are joined with spaces. An
            // activity therefore matches when MAIN and LAUNCHER appear anywhere inside it, not
            // only in the same intent filter.
            String filter = "";
            NodeList names = activity.getElementsByTagName("*");
            for (int j = 0; j < names.getLength(); j++) {
                filter += ((Element) names.item(j)).getAttribute("android:name") + " ";
            }
            if (filter.contains("android.intent.action.MAIN")
                    && filter.contains("android.intent.category.LAUNCHER")) {
                // The name goes straight to Class.forName, so the launcher activity must be
                // declared with its fully qualified name.
                return activity.getAttribute("android:name");
            }
        }
        // The first matching activity wins; a manifest with none ends the run here.
        throw new IllegalStateException("no launcher activity");
    }

    /** Starts the launcher activity and returns the one the splash hands over to. */
    public static Activity launch() throws Exception {
        Class<? extends Activity> cls = Class.forName(launcherActivity()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(cls).setup().get();
        // The splash hands over asynchronously, so the looper is pumped until it has started
        // something. peek leaves the intent in place for the next line to take.
        runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The intent must name an explicit component. The same intent is passed to buildActivity
        // so its extras reach the next activity.
        Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(nextCls, next).setup().get();
    }

    /** Runs the main looper, while background tasks go on, until the condition holds. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds. Each round sleeps 20ms of real time so background threads can
        // progress, then advances the paused looper by 100ms: about 6 s of wall time and 30 s of
        // looper time in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000L);
            Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the last round, so success in that round is not
        // reported as a timeout.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A phone gives the window a top inset of the status bar's height; Robolectric gives none.
        Resources system = Resources.getSystem();
        // The height is read from the system resources, so it matches the dimen
        // StatusBarTintManager looks up.
        int statusBar = system.getDimensionPixelSize(
                system.getIdentifier("status_bar_height", "dimen", "android"));
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build());
        // Measured exactly at 480x800, so the screenshot does not depend on the simulated display
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target if it does not exist yet, so the PNG can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            Activity landed = launch();
            // Drains queued main-looper work, so what the landed activity posted during setup has
            // run before it is printed and drawn.
            Shadows.shadowOf(getMainLooper()).idle();
            System.out.println(landed.getClass().getSimpleName());
            screenshot(landed, new File("target/start.png"));
            System.out.println("screenshot: target/start.png (" + RuntimeEnvironment.application
                    .getPackageName() + ")");
        }
    }
}
