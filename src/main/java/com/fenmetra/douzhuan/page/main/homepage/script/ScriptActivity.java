/*
 * Checks login, then fetches the script tag list, puts an "all" entry in front, gives each tag a
 * display colour, caches the list in memory under "script-tags" and hands it to the view to build
 * the tabs. ScriptListAdpater reads that cache to colour each row's tag text, so the cache lasts
 * only as long as this screen and is removed in onDestroy. The colouring runs inside map, before
 * subscribe, so the cache is filled before the view gets the list.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.graphics.Color;
import android.util.ArrayMap;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScriptActivity extends BaseController<ScriptView> {
    @Override
    protected void initData() {
        // Without a login the screen opens the login flow and closes itself, and no request is
        // made.
        if (!UserUtils.isLogin()) {
            UserUtils.go2Login();
            finish();
            return;
        }
        Model.tagList().
                compose(bindToLifecycle())
                .map(new Function<ResponseInfo<List<Map<String, String>>>, ResponseInfo<List<Map<String, String>>>>() {
                    @Override
                    public ResponseInfo<List<Map<String, String>>> apply(ResponseInfo<List<Map<String, String>>> listResponseInfo) throws Exception {
                        if (listResponseInfo != null
                                && listResponseInfo.code == 0
                                && listResponseInfo.data != null) {
                            // Palette of four colours; its length limits how many tags get
                            // distinct colours.
                            int[] colors = {
                                    Color.parseColor("#14C4A7"),
                                    Color.parseColor("#F1A52D"),
                                    Color.parseColor("#9D64E5"),
                                    Color.parseColor("#289BE4"),
                            };
                            List<Map<String, String>> data = listResponseInfo.data;
                            // An empty list gets no "all" entry, so the loop below does nothing
                            // and an empty list is cached.
                            if (data != null && !data.isEmpty()) {
                                Map<String, String> map = new ArrayMap<>();
                                map.put("tagId", "0");
                                map.put("tagName", "全部");
                                map.put("sort", "0");
                                data.add(0, map);
                            }
                            Random random = new Random();
                            List<Integer> colorList = new ArrayList<>();
                            for (Map<String, String> datum : data) {
                                int color;
                                // Because && binds tighter than ||, a draw repeats while the
                                // colour is already used and fewer than four are used. The first
                                // four tags therefore get four distinct colours, and from the
                                // fifth on colorList is full and any colour is accepted. Example:
                                // seven tags give four distinct colours, then three random
                                // repeats.
                                do {
                                    color = colors[random.nextInt(colors.length)];
                                } while ((-1 == color) || colorList.contains(color) && colorList.size() < colors.length);
                                // The colour is stored as the decimal string of the ARGB int; the
                                // adapter turns it back with Integer.parseInt.
                                datum.put("color", String.valueOf(color));
                                if (colorList.size() < colors.length) {
                                    colorList.add(color);
                                }
                            }
                            MemoryCacheDou.put("script-tags", data);
                        }
                        return listResponseInfo;
                    }
                })
                .subscribe(new ApiCallback<List<Map<String, String>>>() {
                    @Override
                    public void onResult(List<Map<String, String>> maps) {
                        view.loadTabTag(maps);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the cache is dropped, list rows fall back to black tag text.
        MemoryCacheDou.remove("script-tags");
    }
}
