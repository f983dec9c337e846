package com.renvovia.solor.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.InviteActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MyDataActivity;
import com.renvovia.solor.activity.MyInviteActivity;
import com.renvovia.solor.activity.OtherWeddingActivity;
import com.renvovia.solor.activity.PersonnelManageActivity;
import com.renvovia.solor.activity.PlannerDataActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.standin.StandInServer;
import com.sydedex.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Issue 7: a wedding's group (PersonnelManageActivity), inviting friends (InviteActivity), the planner's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeddingGroupTest {

    /**
     * The same password is used for every phone signed in here.
     */
    private static final String PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5";
    private static final String PLANNER = "13800000000";
    private static final String GROOM = "13800000003";
    private static final String FRIEND = "13800000004";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server from the same seed, so removals, follows and invites never
        // carry into another test.
        server = AppHost.startServer("src/test/resources/seeds/wedding.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 15, group: a wedding's group lists its members; the planner removes one with the swipe menu. */
    @Test
    public void groupListsMembersAndThePlannerRemovesOne() throws Exception {
        PersonnelManageActivity group = openGroup(PLANNER, "小张");
        ListView list = (ListView) group.findViewById(R.id.personnel__listview);
        assertTrue(AppHost.waitUntil(() -> names(list).size() == 3));
        assertEquals(List.of("小张", "王主持", "花语婚庆"), names(list));
        assertEquals(View.VISIBLE, group.findViewById(R.id.invitation_management).getVisibility());

        AppHost.show(group, "wedding-11-group"); // (lays the screen out at the picture's size, which closes open menus)
        AppHost.swipeLeft(list, AppHost.rowWith(list, "王主持"));
        // A positive scroll proves the swipe menu is open before the picture is taken and the
        // delete item is tapped.
        assertTrue(AppHost.rowWith(list, "王主持").getScrollX() > 0);
        AppHost.show(group, "wedding-12-group-swiped");
        AppHost.menuItem(AppHost.rowWith(list, "王主持"), "删除").performClick();
        assertTrue(AppHost.waitUntil(() -> AppHost.toast().equals("删除成功") && names(list).size() == 2));
        assertEquals(List.of("小张", "花语婚庆"), names(list));
        // kept by the server: the group opened again has two members
        PersonnelManageActivity again = openGroup(PLANNER, "小张");
        ListView listAgain = (ListView) again.findViewById(R.id.personnel__listview);
        assertTrue(AppHost.waitUntil(() -> names(listAgain).equals(List.of("小张", "花语婚庆"))));
    }

    /** Job 15, group rows: an avatar opens the member's page by account type; a row opens the chat (not for a seller). */
    @Test
    public void memberRowsOpenTheirPageByTypeAndTheChat() {
        PersonnelManageActivity group = openGroup(PLANNER, "小张");
        ListView list = (ListView) group.findViewById(R.id.personnel__listview);
        assertTrue(AppHost.waitUntil(() -> names(list).size() == 3));

        // The avatar opens MyDataActivity for this account type and SolorDetailActivity for the
        // one below.
        AppHost.rowWith(list, "小张").findViewById(R.id.pi_avatar_iv).performClick();
        Intent page = shadowOf(group).getNextStartedActivity();
        assertEquals(MyDataActivity.class.getName(), page.getComponent().getClassName());
        // The member's page takes accountSN as an int. The chat below takes it as a string.
        assertEquals(1004, page.getIntExtra("accountSN", 0));
        AppHost.rowWith(list, "王主持").findViewById(R.id.pi_avatar_iv).performClick();
        page = shadowOf(group).getNextStartedActivity();
        assertEquals(SolorDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1002, page.getIntExtra("accountSN", 0));

        clickRow(list, "王主持");
        ChatActivity chat = AppHost.follow(group, ChatActivity.class);
        assertEquals("1002", chat.getIntent().getStringExtra("accountSN"));
        assertEquals("王主持", chat.getIntent().getStringExtra("aliasName"));

        clickRow(list, "花语婚庆");
        assertEquals("商家无聊天功能", AppHost.toast());
        // A seller's row must start no activity at all, only the toast.
        assertNull(shadowOf(group).getNextStartedActivity());
    }

    /** The group's rule for others: the groom (not a planner, and the wedding screen passes IsSelf=false) may not remove. */
    @Test
    public void aMemberWhoIsNoPlannerCannotRemoveOrInvite() {
        PersonnelManageActivity group = openGroup(GROOM, "小张的婚礼");
        ListView list = (ListView) group.findViewById(R.id.personnel__listview);
        assertTrue(AppHost.waitUntil(() -> names(list).size() == 3));
        // A member who is not the planner never sees the invite button.
        assertEquals(View.GONE, group.findViewById(R.id.invitation_management).getVisibility());
        AppHost.swipeLeft(list, AppHost.rowWith(list, "王主持"));
        AppHost.menuItem(AppHost.rowWith(list, "王主持"), "删除").performClick();
        assertEquals("你没有权限删除", AppHost.toast());
        // Gives a removal that wrongly went through time to reach the list before the size is
        // checked.
        AppHost.advance(500);
        assertEquals(3, names(list).size());
    }

    /** Job 15, invite: the planner picks a friend he follows and invites him; the friend then finds the invitation. */
    @Test
    public void plannerInvitesAFriendWhoThenSeesTheInvitation() throws Exception {
        // a friend outside the wedding, newest followed, so first in the list: 小陈, 小李, 王主持
        server.seed("{\"accounts\": [{\"AccountSN\": 1006, \"AliasName\": \"小陈\"}], \"follows\": [[1001, 1006]]}");
        PersonnelManageActivity group = openGroup(PLANNER, "小张");
        group.findViewById(R.id.invitation_management).performClick();
        InviteActivity invite = AppHost.follow(group, InviteActivity.class);
        ListView list = (ListView) invite.findViewById(R.id.activity_allairplan_listView);
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(list, "小李") != null && AppHost.rowWith(list, "王主持") != null));

        invite.findViewById(R.id.activity_allairplan_send).performClick();
        // A send with nothing picked only warns and keeps the screen open.
        assertEquals("请选择联系人", AppHost.toast());

        // a pick stays with its friend when the search narrows the list (王主持, third, alone in it)
        TextView search = invite.findViewById(R.id.filter_edit);
        // 王主持 is picked before the search, so the check below tests that a pick survives the
        // narrowing.
        AppHost.rowWith(list, "王主持").performClick();
        search.setText("王");
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(list, "小李") == null));
        // The checkbox follows the friend, not the row position. 王主持 moves from third to first
        // when the list narrows.
        assertTrue(((CheckBox) AppHost.rowWith(list, "王主持").findViewById(R.id.invite_checkbox)).isChecked());
        // with 小陈 picked too, a send from the narrowed list fails (no network); 小陈 is unpicked after it
        search.setText("");
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(list, "小陈") != null));
        AppHost.rowWith(list, "小陈").performClick();
        search.setText("王");
        // Network is restored right after the failed send so the later send can succeed.
        AppHost.online(false);
        invite.findViewById(R.id.activity_allairplan_send).performClick();
        assertEquals("当前网络不可用,请检查网络连接", AppHost.toast());
        AppHost.online(true);
        search.setText("");
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(list, "小陈") != null));
        // This second tap toggles 小陈's pick off, so the later send leaves it out.
        AppHost.rowWith(list, "小陈").performClick();

        // the search box narrows the list; the pick is made in the narrowed list
        ((TextView) invite.findViewById(R.id.filter_edit)).setText("小李");
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(list, "王主持") == null && AppHost.rowWith(list, "小李") != null));
        AppHost.rowWith(list, "小李").performClick();
        AppHost.show(invite, "wedding-13-invite");
        invite.findViewById(R.id.activity_allairplan_send).performClick();
        // A successful send closes the invite screen.
        assertTrue(AppHost.waitUntil(invite::isFinishing));
        assertEquals("已发送邀请", AppHost.toast());
        // 小李 alone is invited (王主持 is in the wedding already; 小陈 was unpicked)
        assertEquals(1, server.count("invites"));

        // Signing in as the friend shows the invitation from the receiving side.
        signIn(FRIEND);
        MyInviteActivity invitations = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        ListView inviteList = (ListView) invitations.findViewById(R.id.my_invite_refresclist);
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(inviteList, "李策划") != null));
        assertTrue(AppHost.texts(AppHost.rowWith(inviteList, "李策划")).contains("小张的婚礼"));
    }

    /** Job 16: the wedding's planner button opens the planner's page; follow/unfollow moves the fans count; chat opens. */
    @Test
    public void plannerPageShowsProfileFollowsAndChats() throws Exception {
        OtherWeddingActivity wedding = openWedding(GROOM, "小张的婚礼");
        wedding.findViewById(R.id.wedding_planner_Ib).performClick();
        PlannerDataActivity page = AppHost.follow(wedding, PlannerDataActivity.class);
        // The view can be missing until the page has loaded, so it is checked for null before its
        // text is read.
        assertTrue(AppHost.waitUntil(() -> page.findViewById(R.id.aliasName) != null
                && "李策划".equals(text(page, R.id.aliasName))));
        AppHost.show(page, "wedding-14-planner");
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("擅长户外婚礼"));
        // the groom follows the planner, who does not follow him back; two fans (the groom and 王主持)
        assertEquals("已关注", text(page, R.id.followText));
        // The count is read as shown text, so it is compared as a string.
        assertEquals("2", text(page, R.id.fansCount));

        page.findViewById(R.id.followText).performClick();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(page, R.id.followText))));
        // Unfollowing drops the fans count by one, from 2 to 1.
        assertEquals("1", text(page, R.id.fansCount));
        // the server kept it: the page opened again shows it
        PlannerDataActivity again = reopen(wedding);
        assertTrue(AppHost.waitUntil(() -> again.findViewById(R.id.fansCount) != null && "1".equals(text(again, R.id.fansCount))));
        assertEquals("关注", text(again, R.id.followText));

        page.findViewById(R.id.titleChatButton).performClick();
        ChatActivity chat = AppHost.follow(page, ChatActivity.class);
        assertEquals("1001", chat.getIntent().getStringExtra("accountSN"));
    }

    /** The follow toggle's rule: following twice gives back the first state, on the page and on the server. */
    @Test
    public void followingTwiceGivesBackTheFirstState() {
        OtherWeddingActivity wedding = openWedding(GROOM, "小张的婚礼");
        wedding.findViewById(R.id.wedding_planner_Ib).performClick();
        PlannerDataActivity page = AppHost.follow(wedding, PlannerDataActivity.class);
        // The toggle is tapped only after the details have loaded. Otherwise it would act on the
        // state before loading.
        assertTrue(AppHost.waitUntil(() -> page.findViewById(R.id.fansCount) != null && "2".equals(text(page, R.id.fansCount))));

        page.findViewById(R.id.followText).performClick();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(page, R.id.followText))));
        page.findViewById(R.id.followText).performClick();
        assertTrue(AppHost.waitUntil(() -> "已关注".equals(text(page, R.id.followText))));
        // Two taps bring the count back to 2 with no drift.
        assertEquals("2", text(page, R.id.fansCount));

        PlannerDataActivity again = reopen(wedding);
        assertTrue(AppHost.waitUntil(() -> again.findViewById(R.id.fansCount) != null && "2".equals(text(again, R.id.fansCount))));
        assertEquals("已关注", text(again, R.id.followText));
    }

    /** The group and the planner's page hold their chat connection listener only while shown; back on the page while a
     * follow is under way, the follow's reply and the new details are each read as what they are. */
    @Test
    public void groupAndPlannerPageOnPauseAndResume() throws Exception {
        OtherWeddingActivity wedding = openWedding(GROOM, "小张的婚礼");
        wedding.findViewById(R.id.wedding_personnel_Ib).performClick();
        // The group must drop its connection listener when paused and take it back when resumed.
        AppHost.assertConnectionListenerWhileShown(AppHost.followController(wedding, PersonnelManageActivity.class), "PersonnelManage");
        wedding.findViewById(R.id.wedding_planner_Ib).performClick();
        ActivityController<PlannerDataActivity> planner = AppHost.followController(wedding, PlannerDataActivity.class);
        PlannerDataActivity page = planner.get();
        assertTrue(AppHost.waitUntil(() -> page.findViewById(R.id.fansCount) != null && "2".equals(text(page, R.id.fansCount))));

        page.findViewById(R.id.followText).performClick();
        // The page is paused while the follow request is still under way, so its reply arrives
        // only after the resume.
        planner.pause();
        // the resume's detail request goes once the server has taken the follow, whose reply is read after the resume
        String detail = "/api/planner/detail/?AccountSN=" + page.getIntent().getIntExtra("PlannerSN", -1)
                + "&Token=" + com.renvovia.solor.RenvoViaApplication.getToken();
        // Polls the planner detail for up to 250 × 20 ms, about 5 s, until it no longer shows the
        // starting follow state. The resume below must send its detail request only after the
        // server has taken the follow, so that two replies are pending at once.
        for (int i = 0; i < 250 && AppHost.get(server, detail).contains("\"IsAmigoed\":2"); i++) Thread.sleep(20);
        planner.resume();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(page, R.id.followText))));
        // Leaves time for the late follow reply and the detail reply to arrive and be handled
        // before the toast is read. A reply read as the wrong kind would show the error toast
        // checked below.
        Thread.sleep(500);
        AppHost.waitUntil(() -> true);
        assertNotEquals("程序异常", AppHost.toast());
        AppHost.assertConnectionListenerWhileShown(planner, "PlannerData");
    }

    /** The planner button's branches: a wedding with no planner only tells so; the planner sees his own page. */
    @Test
    public void plannerButtonWithoutPlannerAndOnOnesOwnPage() {
        OtherWeddingActivity noPlanner = openWedding(GROOM, "小张朋友的婚礼");
        noPlanner.findViewById(R.id.wedding_planner_Ib).performClick();
        assertEquals("暂时没有统筹师", AppHost.toast());
        assertNull(shadowOf(noPlanner).getNextStartedActivity());

        OtherWeddingActivity wedding = openWedding(PLANNER, "小张");
        wedding.findViewById(R.id.wedding_planner_Ib).performClick();
        PlannerDataActivity own = AppHost.follow(wedding, PlannerDataActivity.class);
        assertTrue(AppHost.waitUntil(() -> own.findViewById(R.id.aliasName) != null && "李策划".equals(text(own, R.id.aliasName))));
        // On one's own page there is no chat button and it takes no space.
        assertEquals(View.GONE, own.findViewById(R.id.titleChatButton).getVisibility());
        // The follow control is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.followText).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity signIn(String phone) {
        // Tabs are reset before every sign-in because some tests switch users partway through.
        AppHost.freshTabs();
        return AppHost.signIn(phone, PASSWORD_MD5);
    }

    /** From the main screen's wedding list, the row holding the text. */
    private static OtherWeddingActivity openWedding(String phone, String rowText) {
        MainActivity main = signIn(phone);
        ListView plots = (ListView) main.findViewById(R.id.plotlist);
        // Waits for the list to load before looking for a status row.
        assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(plots, "小张") != null));
        // Only "小张", "小张的婚礼" and "小张朋友的婚礼" are handled. Any other text is looked up as the "计划作废"
        // status.
        if (!rowText.equals("小张")) {
            // rows show the owner and the status only: the wedding is told apart by its status
            String status = rowText.equals("小张的婚礼") ? "正在进行" : "计划作废";
            assertTrue(AppHost.waitUntil(() -> AppHost.rowWith(plots, status) != null));
            rowText = status;
        }
        AppHost.rowWith(plots, rowText).performClick();
        OtherWeddingActivity wedding = AppHost.follow(main, OtherWeddingActivity.class);
        // The wedding counts as open only once its plot list is shown.
        assertTrue(AppHost.waitUntil(() -> wedding.findViewById(R.id.plot_listview).isShown()));
        return wedding;
    }

    private static PersonnelManageActivity openGroup(String phone, String rowText) {
        OtherWeddingActivity wedding = openWedding(phone, rowText);
        wedding.findViewById(R.id.wedding_personnel_Ib).performClick();
        return AppHost.follow(wedding, PersonnelManageActivity.class);
    }

    /** The planner page opened again from the same wedding. */
    private static PlannerDataActivity reopen(OtherWeddingActivity wedding) {
        wedding.findViewById(R.id.wedding_planner_Ib).performClick();
        return AppHost.follow(wedding, PlannerDataActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        // Names come in list order, so tests can compare the whole order. Every row must have a
        // pi_name_tv.
        for (View row : AppHost.rows(list)) names.add(((TextView) row.findViewById(R.id.pi_name_tv)).getText().toString());
        return names;
    }

    /** A tap on the row as the list hands it on. */
    private static void clickRow(ListView list, String text) {
        View row = AppHost.rowWith(list, text);
        int position = list.getPositionForView(row);
        // Goes through the list's item click listener with the row's position and id. A plain
        // performClick on the row view would skip it.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
