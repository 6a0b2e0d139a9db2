package com.fenmetra.douzhuan.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.homepage.script.ScriptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.AppStart;
import stubserver.Screens;

/** The script library, reached from the home tool tile "juben". */
@RunWith(RobolectricTestRunner.class)
public class ScriptTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void aTagTabListsItsScriptsAndReadingOneCountsAndGreysIt() throws Exception {
        AppStart.signIn("13710000001");
        Activity scripts = openScripts();
        List<String> food = Views.texts(tab(scripts, "食品零食", "五款低卡零食盲测打分"));
        assertTrue(food.contains("煮粉全过程，加料环节制造食欲"));
        assertFalse(food.contains("三秒开箱+上脸对比，突出补水效果"));

        View row = Views.row(page(scripts), "五款低卡零食盲测打分");
        int reads = Integer.parseInt(((TextView) row.findViewById(R.id.count)).getText().toString());
        Screens.tap(row);
        Activity detail = Screens.next(scripts);
        assertTrue(Screens.texts(detail).contains("办公室零食测评"));

        // Back in the library later, the count has gone up and the script shows as read.
        detail.finish();
        scripts.finish();
        Activity again = openScripts();
        View foodAgain = tab(again, "食品零食", String.valueOf(reads + 1));
        assertEquals(Color.parseColor("#999999"),
                Views.text(foodAgain, "五款低卡零食盲测打分").getCurrentTextColor());

        // and so it shows in search results
        Screens.tap(again.findViewById(R.id.search));
        Activity search = Screens.next(again);
        ((EditText) search.findViewById(R.id.text)).setText("低卡");
        Screens.await(() -> Views.settle() && Screens.texts(search).contains("五款低卡零食盲测打分"));
        assertEquals(Color.parseColor("#999999"),
                Views.text(search.findViewById(R.id.list), "五款低卡零食盲测打分").getCurrentTextColor());
    }

    @Test
    public void searchFindsByKeywordAndKeepsTheKeywordInHistoryUntilCleared() throws Exception {
        AppStart.signIn("13710000002");
        Activity scripts = openScripts();
        Screens.tap(scripts.findViewById(R.id.search));
        Activity search = Screens.next(scripts);
        EditText box = search.findViewById(R.id.text);
        box.setText("喷雾");
        Screens.await(() -> Views.settle()
                && Screens.texts(search).contains("空调房必备，喷雾细腻度对比"));
        assertFalse(Screens.texts(search).contains("三秒开箱+上脸对比，突出补水效果"));

        // no match: the empty view alone, without the last search's rows
        box.setText("无此脚本");
        Screens.await(() -> Views.settle() && Screens.texts(search).contains("没有找到相关剧本，换个关键词试试"));
        assertFalse(Screens.texts(search).contains("空调房必备，喷雾细腻度对比"));

        box.setText("");
        Screens.await(() -> Views.settle() && Screens.texts(search).contains("喷雾"));
        // newest first, as when the page opens
        assertEquals(List.of("无此脚本", "喷雾"), Views.texts(search.findViewById(R.id.box)).subList(0, 2));
        Screens.tap(search.findViewById(R.id.delete_history));
        Screens.await(() -> Views.settle() && !Screens.texts(search).contains("喷雾"));
    }

    @Test
    public void withoutLoginTheLibrarySendsToLoginAndCloses() throws Exception {
        Activity scripts = openScripts();
        assertTrue(scripts.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the library as HomePageView does for the tool tile "juben". */
    private static Activity openScripts() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ScriptActivity.class));
    }

    /** Taps a tag tab and returns its page once it shows the given text. */
    private static View tab(Activity scripts, String tag, String text) {
        Screens.await(() -> Views.settle() && Views.text(scripts.findViewById(R.id.tl_data_label), tag) != null);
        Screens.tap(Views.text(scripts.findViewById(R.id.tl_data_label), tag));
        Screens.await(() -> Views.settle() && Views.texts(page(scripts)).contains(text));
        return page(scripts);
    }

    /** The page of the library that is showing (the pager marks its fragment as the visible one). */
    private static View page(Activity scripts) {
        for (Fragment fragment : ((FragmentActivity) scripts).getSupportFragmentManager().getFragments()) {
            if (fragment.isMenuVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page showing");
    }
}
