package com.fenmetra.douzhuan.model;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.network.ApiCallback;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Screens;

/** The app's settings come from the backend through App's HTTP set-up, the interceptor and the converter. */
@RunWith(RobolectricTestRunner.class)
public class ModelSettingTest {

    @Before
    public void pointAtBackend() throws Exception {
        Screens.pointApp();
    }

    private SettingBean fetch() {
        SettingBean[] result = new SettingBean[1];
        Model.getSetting().subscribe(new ApiCallback<SettingBean>() {
            @Override
            public void onResult(SettingBean data) {
                result[0] = data;
            }
        });
        Screens.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void settingsAreThoseOfTheDataFile() throws Exception {
        String original = new String(Files.readAllBytes(Screens.dataFile()), "UTF-8");
        JSONObject settings = JSON.parseObject(original).getJSONObject("settings");
        SettingBean bean = fetch();
        assertEquals(settings.getString("notice"), bean.getNotice());
        assertEquals(settings.getString("servicePhone"), bean.getServicePhone());

        JSONObject changed = JSON.parseObject(original);
        changed.getJSONObject("settings").put("notice", "公告已更新");
        try {
            Files.write(Screens.dataFile(), changed.toJSONString().getBytes("UTF-8"));
            Screens.backend().reload();
            assertEquals("公告已更新", fetch().getNotice());
        } finally {
            Files.write(Screens.dataFile(), original.getBytes("UTF-8"));
            Screens.backend().reload();
        }
    }
}
