package com.fenmetra.douzhuan.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.UserUtils;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppStart;
import stubserver.Screens;

/** The tests of the Mine tab: a fresh device each, reaching the tab and finding what it shows. */
abstract class MineScreens {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    /** Logs in, opens the main screen and taps the tab "我的"; the controller lets a test pause and resume it. */
    static ActivityController<MainActivity> openMine(String phone) throws Exception {
        AppStart.signIn(phone);
        // the login screen started the main screen: drop that start, so that Screens.next finds later ones
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.idle();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.tap(withText(main.get(), "我的"));
        Screens.await(() -> withText(main.get(), "ID:" + UserUtils.getUserBean().getUser().getUserId()) != null);
        return main;
    }

    /** Lets the replies on their way arrive: after the test they would run before the next one is set up. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
    }

    /** The main screen comes back to the front, as after closing the screens opened from it. */
    static void back(ActivityController<MainActivity> main) {
        main.pause().resume();
        Screens.idle();
    }

    /** The visible view showing exactly this text on the screen or its dialog, or null. */
    static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null && Screens.dialog() != null) {
            found = find(Screens.dialog().getWindow().getDecorView(), text);
        }
        return found;
    }

    /** The row (direct child of a list) that shows this text, or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first visible view in the tree that matches. */
    static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
