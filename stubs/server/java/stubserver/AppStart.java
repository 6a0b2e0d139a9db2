/* Start command for this app (README): runs the app under Robolectric, its host, from the manifest's
   launcher activity with the backend stand-in on this machine, walks a new user's first start (agreement,
   guide, SMS login) and a second start, and prints what each screen shows. -Dphone=... picks the phone. */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone", "13800138000");
        Activity main = firstStart(phone);
        System.out.println("-- second start");
        secondStart(main);
    }

    /** A new user's first start: agreement → guide → login with the SMS code → the main screen. */
    public static Activity firstStart(String phone) throws Exception {
        Screens.pointApp();
        Activity splash = Screens.launch();
        Screens.print(splash);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
        Activity guide = Screens.next(splash);
        ViewPager pages = find(guide.findViewById(R.id.banner));
        for (int i = 0; i < 2; i++) {
            Screens.print(guide);
            pages.setCurrentItem(pages.getCurrentItem() + 1);
            Screens.idle();
        }
        Screens.print(guide);
        Screens.tap(guide.findViewById(R.id.tv_turn_main));
        Activity login = Screens.next(guide);
        Screens.print(login);
        String code = requestCode(login, phone);
        return logIn(login, code);
    }

    /** Logs in through the app's login screen, as a returning user does, and leaves it. */
    public static void signIn(String phone) throws Exception {
        SPUtils.putBooleanValue("sp_login_agreement", true);
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        typeCodeAndLogIn(login, requestCode(login, phone));
        Screens.await(UserUtils::isLogin);
        login.finish();
        // the main screen the login opens is started by the caller when it needs it
        while (shadowOf(login).getNextStartedActivity() != null) {
            Screens.idle();
        }
    }

    /** Types the phone, taps 获取验证码 and returns the code the SMS brings. */
    public static String requestCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.login_ed_phonenumber)).setText(phone);
        Screens.tap(login.findViewById(R.id.tv_login_code));
        Screens.await(() -> Screens.backend().lastCode(phone) != null);
        toast();
        return Screens.backend().lastCode(phone);
    }

    /** Types the code, ticks the agreement, taps 登录 and returns the main screen. */
    public static Activity logIn(Activity login, String code) throws Exception {
        typeCodeAndLogIn(login, code);
        Activity main = Screens.next(login);
        Screens.print(main);
        return main;
    }

    public static void typeCodeAndLogIn(Activity login, String code) {
        ((EditText) login.findViewById(R.id.login_ed_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        Screens.tap(login.findViewById(R.id.tv_login));
    }

    /** The process ends and the app starts again: only what was saved on the device remains. */
    public static Activity secondStart(Activity previous) throws Exception {
        previous.finish();
        MemoryCacheDou.remove("user");
        RuntimeEnvironment.getApplication().onCreate();
        Activity splash = Screens.launch();
        Screens.print(splash);
        Activity main = Screens.next(splash);
        Screens.print(main);
        return main;
    }

    public static void toast() {
        Screens.idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            System.out.println("   (toast) " + text);
        }
    }

    private static ViewPager find(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
