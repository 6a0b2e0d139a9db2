package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.doushi.cliped.update.DownloadApkDialog;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.UpdateDialog;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Screens;

/** J21: About asks the version check; the first answer prompts to update, later ones only mark About. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends MineScreens {

    @Before
    public void noUpdateKnownYet() {
        MemoryCacheDou.remove("UPDATE_STATE");
    }

    @Test
    public void promptsOnceThenOnlyShowsTheBadge() throws Exception {
        ActivityController<MainActivity> main = openMine("13740000401");
        Screens.tap(main.get().findViewById(R.id.tv_about_us));
        Activity about = Screens.next(main.get());
        Activity prompt = Screens.next(about);
        assertEquals(UpdateDialog.class, prompt.getClass());
        assertNotNull(withText(prompt, "最新版: 2.4.0"));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.no).getVisibility());

        Screens.tap(prompt.findViewById(R.id.yes));
        Activity download = Screens.next(prompt);
        assertEquals(DownloadApkDialog.class, download.getClass());
        assertNotNull(withText(download, "https://download.example.com/douzhuan-2.4.0.apk"));
        download.finish();
        about.finish();

        Screens.tap(main.get().findViewById(R.id.tv_about_us));
        Activity again = Screens.next(main.get());
        Screens.await(() -> again.findViewById(R.id.point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_could_update).getVisibility());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
