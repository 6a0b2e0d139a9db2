package com.fenmetra.douzhuan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yzk.lightweightmvc.base.SuperApp;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private final List<Object> calls = new ArrayList<>();

    @Before
    public void openScreen() {
        // messages are shown over the screen on top
        SuperApp.getActivities().add(Robolectric.setupActivity(Activity.class));
    }

    private ApiCallback<String> callback() {
        return new ApiCallback<String>() {
            @Override
            public void onResult(String data) {
                calls.add(data);
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable e) {
                super.onResultError(info, e);
                calls.add(info);
                calls.add(e);
            }
        };
    }

    private static ResponseInfo<String> info(int code, String msg, String data) {
        ResponseInfo<String> info = new ResponseInfo<>();
        info.code = code;
        info.msg = msg;
        info.data = data;
        return info;
    }

    @Test
    public void codeZeroDeliversTheData() {
        Observable.just(info(0, "成功", "ok")).subscribe(callback());
        assertEquals(1, calls.size());
        assertEquals("ok", calls.get(0));
    }

    @Test
    public void otherCodeIsAnErrorThatShowsTheServerMessage() {
        ResponseInfo<String> info = info(3, "验证码错误", null);
        Observable.just(info).subscribe(callback());
        assertSame(info, calls.get(0));
        assertNull(calls.get(1));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedConnectionIsAnErrorWithoutInfo() {
        IOException failure = new IOException("connection refused");
        Observable.<ResponseInfo<String>>error(failure).subscribe(callback());
        assertNull(calls.get(0));
        assertSame(failure, calls.get(1));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("网络"));
    }
}
