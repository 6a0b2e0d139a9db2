/* Backend stand-in's driver for this app (stubs/server): starts the stand-in once on 127.0.0.1, points the
   app's test server at it through the settings the app reads at start, and drives the app's screens under
   Robolectric the way a user would (tap, type, wait), printing what each screen shows. */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yzk.lightweightmvc.base.SuperApp;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public final class Screens {

    private static StubServer server;
    private static Path dataFile;
    private static int port;
    private static boolean offline;

    private Screens() {
    }

    /** The stand-in, started once per run on a copy of stubs/server/data.json (tests may change the copy). */
    public static synchronized StubServer backend() {
        if (server == null) {
            try {
                dataFile = Files.createTempFile("stub-data", ".json");
                Files.copy(Paths.get("stubs/server/data.json"), dataFile, StandardCopyOption.REPLACE_EXISTING);
                server = new StubServer(dataFile);
                port = server.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** The network drops: every request fails until {@link #online()}. */
    public static void offline() {
        ShadowToast.reset();
        backend().stop();
        offline = true;
    }

    public static void online() {
        try {
            backend().start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        offline = false;
    }

    public static Path dataFile() {
        return dataFile;
    }

    /** Writes the settings the app reads at start: test server (not official), its root and its key. */
    public static void pointApp() {
        StubServer stub = backend();
        RuntimeEnvironment.getApplication().getSharedPreferences("douzhuan", Context.MODE_PRIVATE).edit()
                .putBoolean("is_official", false)
                .putString("test_server_root", "http://127.0.0.1:" + port)
                .putString("test_server_key", stub.publicKey())
                .commit();
    }

    /**
     * A device as after installing: no screens open, nothing in the app's memory cache, the settings pointing
     * at the stand-in. The stand-in keeps its state for the whole run, so tests use phones of their own.
     */
    public static void freshDevice() {
        // screens left open by earlier steps close: their parts stop listening for logins and asking again
        Instrumentation instrumentation = new Instrumentation();
        for (Activity open : SuperApp.getActivities()) {
            if (!open.isDestroyed()) {
                instrumentation.callActivityOnPause(open);
                instrumentation.callActivityOnDestroy(open);
            }
        }
        // replies still on their way from earlier steps land first, so they cannot change the new state
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            pause();
        }
        if (offline) {
            online();
        }
        SuperApp.getActivities().clear();
        MemoryCacheDou.remove("user");
        MemoryCacheDou.remove("settings");
        MemoryCacheDou.remove("HOME_INDEX");
        MemoryCacheDou.remove("UPDATE_STATE");
        pointApp();
    }

    /** Starts the manifest's launcher activity, as Android does when the app icon is tapped. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Waits (running the main thread) until the screen starts another one, then starts the one started last:
     * the one on top, which the user sees.
     */
    public static Activity next(Activity from) throws ClassNotFoundException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            started = intent;
        }
        return start(started);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds; network replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the screen");
            }
            pause();
        }
    }

    /**
     * Waits until a request of each list has failed on the network (one toast each since going offline or
     * the last such wait) and their spinners have stopped.
     */
    public static void awaitFailed(SmartRefreshLayout... lists) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.shownToastCount() >= lists.length
                    && ShadowToast.showedToast("网络异常，请稍后再试")
                    && Arrays.stream(lists).allMatch(list -> list.getState() == RefreshState.None);
        });
        ShadowToast.reset();
    }

    /** Once the list is still, the user pulls it up for more while the network is down; then the network comes back. */
    public static void failLoadMore(SmartRefreshLayout list) {
        fail(list, list::autoLoadMore);
    }

    /** Once the list is still, the user pulls it down to refresh while the network is down; then the network comes back. */
    public static void failRefresh(SmartRefreshLayout list) {
        fail(list, list::autoRefresh);
    }

    private static void fail(SmartRefreshLayout list, BooleanSupplier pull) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getState() == RefreshState.None;
        });
        offline();
        if (!pull.getAsBoolean()) {
            throw new AssertionError("the list cannot be pulled");
        }
        awaitFailed(list);
        online();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing dialog with this text (another screen's dialog may have come up after it). */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            if (dialog.isShowing() && texts.contains(text)) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog " + text);
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The texts of the visible text views of the screen and of a dialog showing on it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog() != null ? " (dialog)" : ""));
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
