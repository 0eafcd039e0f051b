/*
 * Drives the app under Robolectric by keeping its own stack of Screen records that mirrors the
 * live activities. Every action (tap, type, back, drag, start) ends in settle(). settle() idles
 * the main looper, opens the starts Robolectric recorded, closes finished activities and delivers
 * their results, and plays the device's own part (surfaces, page turns, rotation), until the app
 * stays quiet. Starts that leave the app and permission requests are parked in outside until
 * answerPermission replies. Views are found and read across the top activity's windows, which come
 * from the framework's window list. In strict mode, errors thrown by the lifecycle fail the
 * caller; otherwise they are only noted.
 */
package com.zg.bwky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.Dispatcher;

/**
 * Drives the app under Robolectric as a user would: starts the launcher activity, follows every
 * activity the app starts or finishes, taps, types, goes back and reads what the screen shows.
 * The program's start (Start) and the tests use it.
 */
public class Ui {

    /**
     * One activity the harness runs, with the intent and request code it was opened with and the
     * screen that opened it. For a start that leaves the app, controller is null and only intent,
     * requestCode and caller are used.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /**
         * Receives this screen's result when it finishes, but only if requestCode is 0 or more and
         * the caller is still on the stack.
         */
        final Screen caller;
        /**
         * True once the controller has been stopped. It keeps pause and stop from running twice
         * and makes wake() go through restart.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        /**
         * Call this only on screens opened as activities; parked outside entries have no
         * controller.
         */
        Activity activity() {
            return controller.get();
        }
    }

    private static final String ALL_FILES = android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
    /**
     * A start with this action is the app's runtime permission request. open() parks it instead of
     * running it as an activity.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Bottom screen first; the last element is the top. A screen leaves the list once it has
     * finished or been ended.
     */
    private final List<Screen> stack = new ArrayList<>();
    /** A system screen the app started for a result, until the user comes back from it. */
    private Screen outside;
    private final List<String> events = new ArrayList<>();
    /**
     * Tests pass true so that a lifecycle error fails them. Start passes false, so the error is
     * only printed and the run goes on.
     */
    private final boolean strict;
    /**
     * Index into the application's shown-toast list. Toasts before this index have already been
     * noted.
     */
    private int toastsSeen;
    /** Receives each toast, dialog note, outside start and error as it happens. */
    public Consumer<String> log = s -> { };

    public Ui(boolean strict) {
        this.strict = strict;
    }

    /** Starts the app from its launcher intent, as the device's launcher does. */
    public Ui launch() {
        return launch(launcher());
    }

    /** The intent the device's launcher sends. */
    public static Intent launcher() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo info = ctx.getPackageManager().resolveActivity(launcher, 0);
        return launcher.setComponent(new ComponentName(ctx, info.activityInfo.name));
    }

    /** Starts the app with this intent, as the system does for a launcher, a notification or another app. */
    public Ui launch(Intent intent) {
        // Begins counting at the toasts shown so far, so toasts from before this launch are not
        // reported again.
        toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        // A request code of -1 and no caller: nothing receives a result when this screen finishes.
        open(intent, -1, null);
        return settle();
    }

    /** Closes the app (every screen finishes) and starts it again from the launcher. */
    public Ui relaunch() {
        // Each round finishes the top activity, and settle() removes it and wakes the one below.
        // The loop ends when the stack is empty, then the app launches fresh.
        while (top() != null) {
            top().finish();
            settle();
        }
        return launch();
    }

    /** Starts an activity from the one on top, as the app's own code does. */
    public Ui startFromTop(Intent intent) {
        // The start only gets recorded here; settle() then takes it up and opens it with the
        // current top as its caller.
        top().startActivity(intent);
        return settle();
    }

    /**
     * The device as a phone has it: today's time in the framework's clock too (Robolectric's starts
     * near 1970), a screen brightness, shared storage, and all-files access off until the user
     * allows it.
     */
    public static void device() {
        realClock();
        // Sets a brightness value within the system's 0–255 range, so code that reads the setting
        // finds one.
        android.provider.Settings.System.putInt(app().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        // MODE_DEFAULT leaves all-files access to the permission state, which stays ungranted
        // until answerPermission(true) grants it.
        shadowOf(app().getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
    }

    public static void realClock() {
        // Sets the framework's wall clock to the real current time, so dates the app shows or
        // sends are today's.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
    }

    /**
     * Answers the system's question as the user does: the all-files access screen the app opened
     * (then comes back to the app), else the top screen's last permission request.
     */
    public Ui answerPermission(boolean grant) {
        // Only a parked permission request or all-files screen can be answered. Other outside
        // starts, such as a browser, cannot.
        if (outside == null || !(ALL_FILES.equals(outside.intent.getAction()) || PERMISSIONS.equals(outside.intent.getAction()))) {
            throw new AssertionError("no permission was asked for");
        }
        Screen back = outside;
        // Cleared before the result goes back, so a request the app makes again while handling the
        // answer gets parked fresh.
        outside = null;
        boolean allFiles = ALL_FILES.equals(back.intent.getAction());
        // The all-files screen carries no names, so the single permission it controls is used. For
        // example, a request for two permissions gives names of length 2 and results filled with
        // two equal codes.
        String[] names = allFiles ? new String[]{android.Manifest.permission.MANAGE_EXTERNAL_STORAGE}
                : back.intent.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        // The answer is written into the application's permission state, so later permission
        // checks by the app agree with it.
        if (grant) {
            shadowOf(app()).grantPermissions(names);
        } else {
            shadowOf(app()).denyPermissions(names);
        }
        // The answer goes back the way the system's permission screen returns it, so the activity
        // clears its pending request and a later request asks again.
        Intent data = allFiles ? null : new Intent(PERMISSIONS).putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The all-files screen comes back with RESULT_CANCELED and no data, so the app learns the
        // answer only by checking the permission itself.
        shadowOf(back.caller.activity()).receiveResult(back.intent, allFiles ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return settle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- activities

    public Activity top() {
        // Null when no screen is left, which screen() reports as a closed app.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on " + (top == null ? "no screen" : top.getClass().getSimpleName()) + ", not " + type.getSimpleName());
        }
        return (T) top;
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    /**
     * Routes one start. A permission request or an outside target is parked or noted. Otherwise
     * the start reuses an instance for singleTask or CLEAR_TOP, or else pushes a new screen,
     * pausing and then stopping the old top as a device does.
     */
    private void open(Intent intent, int requestCode, Screen caller) {
        ComponentName component = intent.getComponent();
        // The requesting activity is not paused here; it stays resumed while the question is open.
        if (PERMISSIONS.equals(intent.getAction())) {
            note("[permission asked] " + java.util.Arrays.toString(intent.getStringArrayExtra(PERMISSION_NAMES)) + " (allow / deny)");
            outside = new Screen(null, intent, requestCode, caller);
            return;
        }
        // An implicit intent is resolved through the package manager. Only a target inside this
        // package is opened as an activity.
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app().getPackageName().equals(info.activityInfo.packageName)) {
                note("[outside the app] " + describe(intent) + (ALL_FILES.equals(intent.getAction()) ? " (allow / deny)" : ""));
                // Only starts made for a result are parked. A later parked start replaces an
                // earlier one.
                if (requestCode >= 0) {
                    outside = new Screen(null, intent, requestCode, caller);
                }
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            // A component whose class cannot be loaded in this process is treated like a start
            // that leaves the app.
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            note("[outside the app] " + describe(intent));
            return;
        }
        ActivityInfo info = activityInfo(component);
        // Example: with the stack [Main, Detail, Pay], starting Main with CLEAR_TOP ends Pay and
        // then Detail. Main is then given the new intent and woken. The ended screens deliver no
        // results.
        boolean single = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // The search runs from the top down and skips activities already finishing. Without
        // singleTask or CLEAR_TOP the loop does not run at all.
        for (int i = stack.size() - 1; (single || clearTop) && i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.activity().getClass() == type && !s.activity().isFinishing()) {
                while (stack.size() - 1 > i) {
                    Screen above = stack.remove(stack.size() - 1);
                    end(above);
                }
                s.controller.newIntent(intent);
                wake(s);
                return;
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            // The old top pauses before the new activity is created, and stops only after the new
            // one has finished setup. This matches a device's order of callbacks.
            below.controller.pause();
        }
        try {
            // The screen joins the stack before setup, so starts and finishes made during its
            // creation see it as the top.
            Screen s = new Screen(Robolectric.buildActivity(type, intent), intent, requestCode, caller);
            stack.add(s);
            s.controller.setup();
        } catch (RuntimeException e) {
            fail("[error opening " + type.getSimpleName() + "]", e);
        }
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * Null when the package manager does not know the component; open() then treats it as a
     * standard launch mode.
     */
    private ActivityInfo activityInfo(ComponentName component) {
        try {
            return app().getPackageManager().getActivityInfo(component, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A stopped screen goes through onRestart, onStart and onResume. One that was only paused just
     * resumes.
     */
    private void wake(Screen s) {
        if (s.stopped) {
            s.controller.restart().resume();
            s.stopped = false;
        } else {
            s.controller.resume();
        }
    }

    /**
     * Used for screens removed without finishing themselves. The pause and stop are skipped if
     * they already ran, and destroy always follows.
     */
    private void end(Screen s) {
        try {
            if (!s.stopped) {
                s.controller.pause().stop();
            }
            s.controller.destroy();
        } catch (RuntimeException e) {
            fail("[error closing " + s.activity().getClass().getSimpleName() + "]", e);
        }
    }

    /**
     * Drains, through reflection, the starts Robolectric's instrumentation recorded for results.
     * It then clears its record of started activities so the same starts are not seen in the next
     * round. The drained starts are opened in reverse of the order they came out, each with the
     * current top as caller. Returns whether anything was started.
     */
    private boolean takeStarts() throws Exception {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Method next = instrumentation.getClass().getDeclaredMethod("getNextStartedActivityForResult");
        next.setAccessible(true);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (Object o; (o = next.invoke(instrumentation)) != null; ) {
            started.add((ShadowActivity.IntentForResult) o);
        }
        Method clear = instrumentation.getClass().getDeclaredMethod("clearNextStartedActivities");
        clear.setAccessible(true);
        clear.invoke(instrumentation);
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult r : started) {
            open(r.intent, r.requestCode, stack.isEmpty() ? null : stack.get(stack.size() - 1));
        }
        return !started.isEmpty();
    }

    /**
     * Scans from the top down for activities that called finish(). The order follows a device:
     * remove and pause the screen, deliver its result to the caller, wake the new top, then stop
     * and destroy the finished one. So the caller's onActivityResult runs before its onResume.
     */
    private boolean takeFinishes() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.activity().isFinishing()) {
                continue;
            }
            changed = true;
            // Taken before the removal; afterwards the index no longer says whether this screen
            // was on top.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!s.stopped) {
                s.controller.pause();
            }
            ShadowActivity finished = shadowOf(s.activity());
            // Example: Pay was opened with request code 5 by Detail and finishes with RESULT_OK.
            // Detail receives code 5 with that result and intent, provided Detail is still on the
            // stack.
            if (s.requestCode >= 0 && s.caller != null && stack.contains(s.caller)) {
                shadowOf(s.caller.activity()).receiveResult(s.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                wake(stack.get(stack.size() - 1));
            }
            try {
                if (!s.stopped) {
                    s.controller.stop();
                }
                s.controller.destroy();
            } catch (RuntimeException e) {
                fail("[error closing " + s.activity().getClass().getSimpleName() + "]", e);
            }
            if (stack.isEmpty()) {
                note("[the app has closed]");
            }
        }
        return changed;
    }

    /**
     * What a device does by itself: a shown TextureView gets its surface and a page turn ends
     * (Robolectric draws no frames), and a screen asking for another orientation is turned.
     */
    private boolean deviceAnswers() {
        boolean changed = false;
        for (View w : windows()) {
            changed |= drawn(w);
        }
        Screen s = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (s != null && !s.stopped && !s.activity().isFinishing()) {
            int requested = s.activity().getRequestedOrientation();
            // Only requests for fixed landscape or portrait are mapped. Any other requested value
            // gives 0 and leaves the configuration unchanged.
            int wanted = requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    : requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? android.content.res.Configuration.ORIENTATION_PORTRAIT : 0;
            android.content.res.Configuration now = s.activity().getResources().getConfiguration();
            if (wanted != 0 && wanted != now.orientation) {
                android.content.res.Configuration turned = new android.content.res.Configuration(now);
                turned.orientation = wanted;
                // Width and height are swapped for the turn; for example, 360 by 640 dp becomes
                // 640 by 360.
                turned.screenWidthDp = now.screenHeightDp;
                turned.screenHeightDp = now.screenWidthDp;
                s.controller.configurationChange(turned);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Weak keys let a discarded TextureView be dropped, and add() returning false keeps a view
     * from receiving its surface twice.
     */
    private final java.util.Set<android.view.TextureView> surfaced = Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /**
     * Returns true when it ended a page turn or handed out a surface, so settle() runs another
     * round.
     */
    private boolean drawn(View v) {
        boolean given = false;
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            // A page turn ends as the frames a device draws meanwhile end it.
            try {
                // ViewPager's scroller and completeScroll are private, so they are reached through
                // reflection. A rename in the library turns this into a RuntimeException.
                Field f = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
                f.setAccessible(true);
                android.widget.Scroller scroller = (android.widget.Scroller) f.get(v);
                if (scroller != null && !scroller.isFinished()) {
                    Method complete = androidx.viewpager.widget.ViewPager.class.getDeclaredMethod("completeScroll", boolean.class);
                    complete.setAccessible(true);
                    complete.invoke(v, true);
                    given = true;
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (v instanceof android.view.TextureView) {
            android.view.TextureView t = (android.view.TextureView) v;
            // Only a shown TextureView that has a listener gets a surface, and each gets it once,
            // sized 640 by 360.
            if (t.getSurfaceTextureListener() != null && t.isShown() && surfaced.add(t)) {
                t.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 640, 360);
                given = true;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                given |= drawn(((ViewGroup) v).getChildAt(i));
            }
        }
        return given;
    }

    // ---------------------------------------------------------------- time

    private static boolean networkBusy() {
        // The app's requests go through OkHttpUtils, and OkGo has its own client. For OkGo, only
        // running calls are counted.
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Dispatcher downloads = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount() + downloads.runningCallsCount() > 0;
    }

    /** Runs the main looper, follows started and finished activities and waits for server answers. */
    public Ui settle() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed;
            try {
                // The single | runs all three steps in every round. Checked reflection exceptions
                // are wrapped; assertions and runtime errors pass through unchanged.
                changed = takeStarts() | takeFinishes() | deviceAnswers();
            } catch (AssertionError | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            takeToasts();
            boolean busy = networkBusy() || !shadowOf(Looper.getMainLooper()).isIdle();
            // Three rounds in a row with no change, no pending network call and an idle looper are
            // needed. Any change or busy round resets the count.
            quiet = changed || busy ? 0 : quiet + 1;
            if (busy || quiet > 0) {
                // The real sleep gives background threads time to post their answers onto the main
                // looper.
                sleep(busy ? 5 : 2);
            }
        }
        return this;
    }

    /** Lets time pass, both for the app's clock and for timers on other threads. */
    public Ui waitMs(long ms) {
        // Works in 50 ms steps of both real and looper time, settling after each. For example, 120
        // ms runs steps at 0, 50 and 100, so 150 ms pass in all.
        for (long done = 0; done < ms; done += 50) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
        return settle();
    }

    /** Moves only the app's clock on (delayed messages, countdowns), without waiting. */
    public Ui advance(long ms) {
        // No real time passes, so timers and work on other threads do not advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return settle();
    }

    /** Waits (up to 20 s) until the condition holds, letting the app run meanwhile. */
    public Ui until(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        // The condition is checked before each 50 ms step, so one that already holds returns at
        // once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited 20 s in vain; screen:\n" + screen());
            }
            waitMs(50);
        }
        return this;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- toasts and notes

    private void takeToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Each toast is noted once, in the order shown; toastsSeen moves past it.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            note("[toast] " + toastText(toasts.get(toastsSeen)));
        }
    }

    private static String toastText(Toast toast) {
        try {
            // Robolectric's toast shadow keeps the text in a private field. A toast with a custom
            // view has no text there, so its view's texts are joined into one line instead.
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            Object value = text.get(shadow);
            if (value == null && toast.getView() != null) {
                StringBuilder sb = new StringBuilder();
                texts(toast.getView(), sb, false);
                return sb.toString().trim().replace('\n', ' ');
            }
            return String.valueOf(value);
        } catch (ReflectiveOperationException e) {
            return "?";
        }
    }

    private void note(String s) {
        events.add(s);
        log.accept(s);
    }

    private void fail(String what, RuntimeException e) {
        if (strict) {
            // Strict mode rethrows the error to the caller; otherwise the error and its stack
            // trace are printed and the run continues.
            throw e;
        }
        note(what + " " + e);
        e.printStackTrace();
    }

    /** Everything noted so far (toasts, outside starts, closing), oldest first. */
    public List<String> events() {
        return events;
    }

    public String toasts() {
        StringBuilder sb = new StringBuilder();
        for (String e : events) {
            if (e.startsWith("[toast] ")) {
                // Removes the 8-character "[toast] " prefix from each toast note.
                sb.append(e.substring(8)).append('\n');
            }
        }
        return sb.toString();
    }

    public boolean toasted(String text) {
        // Matches against all toast texts joined, so any part of a toast counts as a match.
        return toasts().contains(text);
    }

    private static String describe(Intent intent) {
        return (intent.getAction() == null ? "" : intent.getAction()) + (intent.getData() == null ? "" : " " + intent.getData())
                + (intent.getComponent() == null ? "" : " " + intent.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- windows

    /** The windows a user sees now: the top activity and the dialogs and popups over it, lowest first. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return out;
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            out.add(top.getWindow().getDecorView());
            for (View root : roots) {
                if (root != out.get(0) && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                        && activityOf(root.getContext()) == top) {
                    out.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /**
     * Unwraps context wrappers until an Activity appears; an application context gives null.
     */
    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The visible texts of the screen, one a line: the activity, then each dialog or popup. */
    public String screen() {
        Activity top = top();
        if (top == null) {
            return "(the app is closed)\n";
        }
        StringBuilder sb = new StringBuilder("== " + top.getClass().getSimpleName() + "\n");
        List<View> windows = windows();
        for (View w : windows) {
            // Every window other than the activity's own is marked as lying over it.
            if (w != top.getWindow().getDecorView()) {
                sb.append("-- over it:\n");
            }
            texts(w, sb, true);
        }
        return sb.toString();
    }

    /**
     * EditText and CompoundButton are checked before TextView because they are TextViews too. A
     * non-text view is listed only when it has a content description and takes clicks. Toasts pass
     * onlyShown as false, so hidden parts of their view are read too.
     */
    private static void texts(View v, StringBuilder sb, boolean onlyShown) {
        if (onlyShown && !onScreen(v)) {
            return;
        }
        if (v instanceof WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((WebView) v);
            String data = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            // A page loaded from a URL is shown only as that URL. HTML the app passed in directly
            // is rendered to plain text.
            if (web.getLastLoadedUrl() != null) {
                sb.append("[web page ").append(web.getLastLoadedUrl()).append("]\n");
            } else if (data != null) {
                // The page is HTML the app loaded itself: its text.
                sb.append(android.text.Html.fromHtml(data, 0).toString().trim()).append('\n');
            }
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            // Shows the field's id name and its text. When the field is empty, the hint follows in
            // brackets, for example "[et_phone: (hint)]".
            sb.append('[').append(idName(v)).append(": ").append(e.getText())
                    .append(e.length() == 0 && e.getHint() != null ? "(" + e.getHint() + ")" : "").append("]\n");
        } else if (v instanceof CompoundButton) {
            CompoundButton c = (CompoundButton) v;
            sb.append(c.isChecked() ? "[x] " : "[ ] ").append(c.getText()).append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        } else if (v.getContentDescription() != null && (v.isClickable() || v.hasOnClickListeners())) {
            sb.append('[').append(v.getContentDescription()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb, onlyShown);
            }
        }
    }

    /** Visible, and not on a page of a pager other than its current one. */
    private static boolean onScreen(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Pages of a ViewPager are all attached, so a page counts as shown only when it is the
        // current item or a decor view. The page's position field is private.
        if (v.getParent() instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager.LayoutParams lp = (androidx.viewpager.widget.ViewPager.LayoutParams) v.getLayoutParams();
            try {
                Field position = lp.getClass().getDeclaredField("position");
                position.setAccessible(true);
                return lp.isDecor || position.getInt(lp) == ((androidx.viewpager.widget.ViewPager) v.getParent()).getCurrentItem();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    private static String idName(View v) {
        try {
            // Gives an empty name for views without an id and for ids the resources cannot name.
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- finding views

    /** Finds a shown view by its id name, or by its text (exact, else contained), topmost window first. */
    public View find(String what) {
        View v = findOrNull(what);
        // As a user does, the lists of the top window are scrolled on until it shows.
        List<View> windows = windows();
        // Only the topmost window is scrolled. Each round moves its scrollable views by half their
        // height, for up to 50 rounds, and stops once nothing can scroll further.
        for (int i = 0; v == null && i < 50 && !windows.isEmpty() && scrollOn(windows.get(windows.size() - 1)); i++) {
            settle();
            v = findOrNull(what);
        }
        if (v == null) {
            throw new AssertionError("nothing shown called \"" + what + "\"; screen:\n" + screen());
        }
        return v;
    }

    /** X#N is the Nth of several views called X, in screen order (e.g. the second row's indicator). */
    public View findOrNull(String what) {
        // Example: "tv_price#2" gives n = 2 and looks for "tv_price". Without a #N suffix, n is 0.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(what);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 0;
        what = n > 0 ? nth.group(1) : what;
        List<View> windows = windows();
        // Pass 0 matches id names, pass 1 exact text, content description or an empty field's
        // hint, and pass 2 contained text. The passes are the outer loop, so an id match in a
        // lower window wins over a text match in the top one.
        for (int pass = 0; pass < 3; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                search(windows.get(i), what, pass, found);
                // For #N, a window counts only if it holds at least N matches. Otherwise the
                // search goes on to lower windows and later passes.
                if (n > 0 && found.size() >= n) {
                    return found.get(n - 1);
                }
                if (n == 0 && !found.isEmpty()) {
                    // Of several texts containing the words, the shortest is the closest.
                    found.sort((a, b) -> text(a).length() - text(b).length());
                    return found.get(0);
                }
            }
        }
        return null;
    }

    private static boolean scrollOn(View v) {
        if (!onScreen(v)) {
            return false;
        }
        // Scrolls the first scrollable shown group it meets, and does not look inside it.
        // AbsListView uses scrollListBy so the adapter binds the rows that come into view.
        if (v instanceof ViewGroup && !(v instanceof WebView) && v.canScrollVertically(1)) {
            if (v instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) v).scrollListBy(v.getHeight() / 2);
            } else {
                v.scrollBy(0, v.getHeight() / 2);
            }
            return true;
        }
        boolean moved = false;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Every child is tried, so several side-by-side lists can each move in one round.
            moved |= scrollOn(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    private static String text(View v) {
        // Gives an empty string for views that are not TextViews.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The text of a shown text view found by id name or text. */
    public String text(String what) {
        return text(find(what));
    }

    public boolean shows(String text) {
        // Searches the whole screen dump, including the "== " activity line and dialog markers.
        return screen().contains(text);
    }

    private static void search(View v, String what, int pass, List<View> found) {
        // A hidden view's whole subtree is skipped, so views inside hidden parents are never
        // found.
        if (!onScreen(v)) {
            return;
        }
        if (matches(v, what, pass)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                search(g.getChildAt(i), what, pass, found);
            }
        }
    }

    private static boolean matches(View v, String what, int pass) {
        if (pass == 0) {
            return what.equals(idName(v));
        }
        CharSequence description = v.getContentDescription();
        if (description != null && pass == 1 && what.contentEquals(description)) {
            return true;
        }
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView t = (TextView) v;
        String text = t.getText().toString().trim();
        String hint = t.getHint() == null ? "" : t.getHint().toString();
        return pass == 1 ? what.equals(text) || (text.isEmpty() && what.equals(hint)) : text.contains(what);
    }

    // ---------------------------------------------------------------- acting

    /** Taps a view: its own click, else the nearest clickable parent, else its list item. */
    public Ui tap(String what) {
        return tap(find(what));
    }

    public Ui tap(View v) {
        // Walks from the view up through its parents. A row of an AdapterView without its own
        // click listener gets an item click at its position. Otherwise the first clickable
        // ancestor is clicked. If neither is found, the view itself gets the click.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !c.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (c.isClickable() || c.hasOnClickListeners()) {
                c.performClick();
                return settle();
            }
        }
        v.performClick();
        return settle();
    }

    /** A finger's short touch on a view (not a click), as a video's gesture detector takes it, after the double-tap wait. */
    public Ui touch(String what) {
        View v = find(what);
        long t = SystemClock.uptimeMillis();
        // The down and up events come 50 ms apart at the view's centre, in the view's own
        // coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // The looper is moved past the double-tap timeout, so the detector's delayed single-tap
        // confirmation is delivered.
        return advance(android.view.ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    public Ui longTap(String what) {
        // Starting at the view and moving up, the first ancestor that is long-clickable and
        // consumes the press ends the search.
        for (View c = find(what); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isLongClickable() && c.performLongClick()) {
                return settle();
            }
        }
        throw new AssertionError("nothing answers a long press on " + what);
    }

    /** Types into a field found by id name, hint or text; the text replaces what was there. */
    public Ui type(String what, String text) {
        View v = find(what);
        if (!(v instanceof EditText)) {
            throw new AssertionError(what + " is not a text field");
        }
        // The field is focused first, so focus listeners run as when a user taps it. setText then
        // replaces the whole content and fires the text watchers.
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle();
    }

    /** Presses the back key on the topmost window that takes keys. */
    public Ui back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return this;
        }
        View w = windows.get(0);
        // Takes the last window in order that can take focus. Views whose params are not window
        // params count as focusable. For example, a non-focusable popup over an activity leaves
        // the key with the activity.
        for (View candidate : windows) {
            android.view.ViewGroup.LayoutParams lp = candidate.getLayoutParams();
            if (!(lp instanceof android.view.WindowManager.LayoutParams)
                    || (((android.view.WindowManager.LayoutParams) lp).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                w = candidate;
            }
        }
        long now = SystemClock.uptimeMillis();
        w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return settle();
    }

    /** Drags a view (a list or its refresh layout) by dy pixels: positive pulls down (refresh), negative pushes up (more). */
    public Ui drag(String what, int dy) {
        View v = find(what);
        // The loop keeps overwriting v, so the drag goes to the outermost SmartRefreshLayout above
        // the view, or to the view itself if there is none.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
                v = p;
            }
        }
        if (dy < 0 && v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
            // Before pushing up for more, a user scrolls the list to its end.
            ((ViewGroup) v).getChildAt(0).scrollBy(0, 1 << 20);
            settle();
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        // A pull starts 2 px inside the top edge and a push starts 2 px above the bottom edge,
        // both at the horizontal centre in window coordinates.
        float y = dy > 0 ? at[1] + 2 : at[1] + v.getHeight() - 2;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even moves; for example, dy = 400 steps 40 px every 10 ms, and the up event
            // arrives at y + 400 after 120 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        return settle();
    }

    /** Writes the screen as a PNG (needs Robolectric's native graphics to show anything). */
    public Ui shot(String file) throws Exception {
        List<View> windows = windows();
        View root = windows.get(0);
        // The bitmap takes the size of the lowest window and is at least 1 by 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        for (View w : windows) {
            int[] at = new int[2];
            // Each window is drawn at its own on-screen position, so dialogs and popups land over
            // the activity.
            w.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }
}
