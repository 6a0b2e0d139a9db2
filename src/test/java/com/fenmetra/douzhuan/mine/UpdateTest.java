package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doushi.cliped.update.DownloadApkDialog;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.UpdateDialog;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Screens;

/** The main screen asks the version check; the first answer prompts to update, later ones only mark About. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends MineScreens {

    /** The stand-in's data file knows no newer version than the app's 230: publish 2.4.0 before the start. */
    @Before
    public void publishNewVersion() throws Exception {
        MemoryCacheDou.remove("UPDATE_STATE");
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Screens.dataFile()), "UTF-8"));
        data.getJSONObject("version").fluentPut("versionCode", 240).put("versionName", "2.4.0");
        Files.write(Screens.dataFile(), data.toJSONString().getBytes("UTF-8"));
        Screens.backend().reload();
    }

    @Test
    public void promptsOnceThenOnlyShowsTheBadge() throws Exception {
        ActivityController<MainActivity> main = openMine("13740000401");
        Activity prompt = Screens.next(main.get());
        assertEquals(UpdateDialog.class, prompt.getClass());
        assertNotNull(withText(prompt, "最新版: 2.4.0"));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.no).getVisibility());

        Screens.tap(prompt.findViewById(R.id.yes));
        Activity download = Screens.next(prompt);
        assertEquals(DownloadApkDialog.class, download.getClass());
        assertNotNull(withText(download, "https://download.example.com/douzhuan-2.4.0.apk"));
        download.finish();
        prompt.finish();

        Screens.tap(main.get().findViewById(R.id.tv_about_us));
        Activity about = Screens.next(main.get());
        Screens.await(() -> about.findViewById(R.id.point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_could_update).getVisibility());
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
