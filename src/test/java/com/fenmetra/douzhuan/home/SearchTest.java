package com.fenmetra.douzhuan.home;

import static com.fenmetra.douzhuan.home.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.fenmetra.douzhuan.page.search.SearchActivity;
import com.fenmetra.douzhuan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Screens;

/** Searching commodities by keyword from the home tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void hotWordAndTypedSearchesFindCommoditiesAndKeepHistory() throws Exception {
        Activity main = openHome("13700000021");
        Screens.tap(main.findViewById(R.id.search_auto_input));
        Activity search = Screens.next(main);
        assertEquals(SearchActivity.class, search.getClass());
        shows(search, "热门搜索", "面膜", "坚果", "T恤");

        tapChip(search, "坚果");
        Activity results = Screens.next(search);
        shows(results, "每日坚果混合果仁 30袋礼盒");
        // a load-more that fails on the network stops its spinner
        Screens.failLoadMore(results.findViewById(R.id.srl_search_detail));
        assertEquals(List.of("坚果"), SPUtils.getObj("tag_search_history"));
        Screens.await(() -> Screens.texts(search).contains("历史搜索") && text(search.findViewById(R.id.dfl_search_tag), "坚果") != null);

        TextView input = results.findViewById(R.id.tv_search_auto_input);
        input.setText("抹布");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(results, "懒人抹布 干湿两用 80片");
        assertEquals(List.of("抹布", "坚果"), SPUtils.getObj("tag_search_history"));
        tapRow(results, "懒人抹布 干湿两用 80片");
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8", started.getStringExtra("id"));

        // back on the search page: the history saved on the results page shows, and the next search keeps it
        results.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(search);
        Screens.await(() -> text(search.findViewById(R.id.dfl_search_tag), "抹布") != null);
        tapChip(search, "面膜");
        assertEquals(List.of("面膜", "抹布", "坚果"), SPUtils.getObj("tag_search_history"));
    }
}
