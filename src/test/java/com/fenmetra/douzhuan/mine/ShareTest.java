package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screens;

/** The share sheet as the sharing screens open it (their static launchers, from the screen on top). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends MineScreens {

    private ActivityController<MainActivity> main;

    @Before
    public void openTheMineTab() throws Exception {
        main = openMine("13740000501");
    }

    @Test
    public void anImageIsSavedToTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareDialog.shareBitmapPreview(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), "", "");
        Activity sheet = Screens.next(main.get());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.download).getVisibility());

        Screens.tap(sheet.findViewById(R.id.download));
        assertEquals("保存成功,请到图库查看~", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void textShareHasNoQqButtonAndQqZoneReportsTheCancel() throws Exception {
        ShareDialog.shareText("填写我的团队邀请码 A1B2C3 加入团队", "标题");
        Activity sheet = Screens.next(main.get());
        assertEquals(View.GONE, sheet.findViewById(R.id.qq).getVisibility());

        Screens.tap(sheet.findViewById(R.id.qq_zone));
        assertEquals("取消分享~", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isFinishing());
    }
}
