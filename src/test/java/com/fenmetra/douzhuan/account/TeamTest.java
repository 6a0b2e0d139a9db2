package com.fenmetra.douzhuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.mine.team.manage.TeamManageListActivity;
import com.yzk.lightweightmvc.base.SuperApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Screens;

/** Joining a team with its invite code, and the team leader letting the applicant in. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Before
    public void freshDevice() throws Exception {
        Screens.freshDevice();
        AccountUsers.restart();
    }

    @Test
    public void anApplicantFoundByInviteCodeBecomesAMemberWhenTheLeaderAgrees() throws Exception {
        Activity main = AccountUsers.mineTab("13750000003");
        Screens.tap(main.findViewById(R.id.tv_team_management));
        Activity join = Screens.next(main);
        ((EditText) join.findViewById(R.id.et_group_code)).setText("dz19001");
        Screens.tap(join.findViewById(R.id.bt_search_group));
        AccountUsers.awaitText(join, "阿峰好物团");
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
        AccountUsers.awaitText(join, "审核中");

        Screens.freshDevice();
        Activity leader = AccountUsers.mineTab(AccountUsers.LEADER);
        Screens.tap(leader.findViewById(R.id.tv_team_management));
        Activity team = Screens.next(leader);
        assertEquals("DZ19001", ((TextView) team.findViewById(R.id.code)).getText().toString());
        AccountUsers.tapText(team, "同意");
        AccountUsers.awaitText(team, "踢出");
        assertTrue(Screens.texts(team).contains("用户0003"));

        // turning the phone rebuilds the screen, and the members tab still lists the members
        team.recreate();
        Screens.idle();
        Activity turned = SuperApp.getActivities().stream()
                .filter(a -> a instanceof TeamManageListActivity && a != team).findFirst().get();
        AccountUsers.awaitText(turned, "踢出");
    }
}
