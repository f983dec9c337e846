package com.renvovia.solor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.CaseDetailActivity;
import com.renvovia.solor.activity.EditSolorDataActivity;
import com.renvovia.solor.activity.FriendSearchActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MyAttentionActivity;
import com.renvovia.solor.activity.MyDataActivity;
import com.renvovia.solor.activity.MyFansActivity;
import com.renvovia.solor.activity.PlannerDataActivity;
import com.renvovia.solor.activity.ServerDetailActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.factory.FragmentFactory;
import com.renvovia.standin.StandInServer;
import com.sydedex.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 10: my page and its edit, a pro's page, a seller's page, a user's page, follows and fans. Signed in as
 * the solor 王主持 (1002), who follows 陈摄影 (solor 1005, who follows back), 花语婚庆 (seller 1003), 小张 (user
 * 1004) and 李策划 (planner 1001, who follows back).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {

    /**
     * The password digest passed with every sign-in in these tests.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // The profiles overlay is applied after the server starts, on top of the example seed.
        server.seed(new File("src/test/resources/seeds/profiles.json"));
        AppHost.freshTabs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPageShowsTheProfileAndTheEditComesBack() throws Exception {
        // The controller is kept so the main screen can be paused and resumed later.
        ActivityController<MainActivity> controller = signIn("13800000001");
        MainActivity main = controller.get();
        View page = openMyPage(main);
        assertTrue(AppHost.waitUntil(() -> "王主持".equals(text(page, R.id.aliasTextView))));
        // Four follows and two fans; the price is shown with the 元 suffix added.
        assertEquals("4", text(page, R.id.amigoCountView));
        assertEquals("2", text(page, R.id.fansCountView));
        assertEquals("3000元", text(page, R.id.replyBar));
        assertEquals(View.VISIBLE, page.findViewById(R.id.editButton).getVisibility());
        // On one's own page the edit button shows and the follow text stays hidden; INVISIBLE
        // still keeps its space in the layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.followText).getVisibility());
        AppHost.show(main, "profile-my-page");

        page.findViewById(R.id.editButton).performClick();
        EditSolorDataActivity edit = AppHost.follow(main, EditSolorDataActivity.class);
        EditText cost = edit.findViewById(R.id.edit_solor_data_cost);
        // Fields are changed only after the loaded cost has appeared.
        assertTrue(AppHost.waitUntil(() -> "3000".equals(cost.getText().toString())));
        assertEquals("广州", ((EditText) edit.findViewById(R.id.edit_solor_data_city)).getText().toString());
        cost.setText("3800");
        ((EditText) edit.findViewById(R.id.edit_solor_data_city)).setText("佛山");
        edit.findViewById(R.id.header_save).performClick();
        assertTrue(AppHost.waitUntil(edit::isFinishing));

        // Pausing and resuming makes the page load again, which brings in the saved cost and city.
        controller.pause().resume();
        assertTrue(AppHost.waitUntil(() -> "3800元".equals(text(page, R.id.replyBar))));
        assertEquals("佛山", text(page, R.id.cityView));
    }

    @Test
    public void followsOpenEachKindOfPageAndUnfollowSticks() throws Exception {
        MainActivity main = signIn("13800000001").get();
        View page = openMyPage(main);
        assertTrue(AppHost.waitUntil(() -> "4".equals(text(page, R.id.amigoCountView))));

        page.findViewById(R.id.amigoLayout).performClick();
        MyAttentionActivity attention = AppHost.follow(main, MyAttentionActivity.class);
        ListView list = attention.findViewById(R.id.attention_listview);
        assertTrue(AppHost.waitUntil(() -> names(list).size() == 4));
        assertEquals(List.of("小张", "花语婚庆", "陈摄影", "李策划"), names(list));
        AppHost.show(attention, "profile-my-follows");

        // each row opens the page of its account type
        row(list, 0).performClick();
        // A user row opens the user page with accountSN. The planner row uses the key PlannerSN
        // instead.
        assertEquals(1004, opened(attention, MyDataActivity.class).getIntExtra("accountSN", -1));
        row(list, 1).performClick();
        assertEquals(1003, opened(attention, ServerDetailActivity.class).getIntExtra("accountSN", -1));
        row(list, 2).performClick();
        assertEquals(1005, opened(attention, SolorDetailActivity.class).getIntExtra("accountSN", -1));
        row(list, 3).performClick();
        assertEquals(1001, opened(attention, PlannerDataActivity.class).getIntExtra("PlannerSN", -1));

        // unfollow 小张: the row goes (a later visit agrees, below)
        row(list, 0).findViewById(R.id.friends_changeNotes).performClick();
        // No wait: the row is removed from the list at once.
        assertEquals(List.of("花语婚庆", "陈摄影", "李策划"), names(list));

        // my fans
        page.findViewById(R.id.fansLayout).performClick();
        MyFansActivity fans = AppHost.follow(main, MyFansActivity.class);
        ListView fansList = fans.findViewById(R.id.data_pull_refresh_list);
        // Only the two accounts that follow back are fans.
        assertTrue(AppHost.waitUntil(() -> names(fansList).equals(List.of("陈摄影", "李策划"))));
        row(fansList, 0).performClick();
        assertEquals(1005, opened(fans, SolorDetailActivity.class).getIntExtra("accountSN", -1));

        // Opening the follows again loads from the server, which confirms the unfollow was saved.
        page.findViewById(R.id.amigoLayout).performClick();
        ListView again = AppHost.follow(main, MyAttentionActivity.class).findViewById(R.id.attention_listview);
        assertTrue(AppHost.waitUntil(() -> names(again).equals(List.of("花语婚庆", "陈摄影", "李策划"))));
    }

    @Test
    public void chatPickerAndFriendSearchOpenTheChat() throws Exception {
        MainActivity main = signIn("13800000001").get();
        // The mine tab shows fragment 3, whose message button opens the follows as a chat picker.
        main.findViewById(R.id.mineLayout).performClick();
        AppHost.waitUntil(() -> FragmentFactory.getFragment(3).view != null);
        FragmentFactory.getFragment(3).view.findViewById(R.id.tv_msg_next).performClick();
        MyAttentionActivity picker = AppHost.follow(main, MyAttentionActivity.class);
        // The flag extra set to true starts the follows screen in picker mode.
        assertTrue(picker.getIntent().getBooleanExtra("flag", false));
        ListView list = picker.findViewById(R.id.attention_listview);
        assertTrue(AppHost.waitUntil(() -> names(list).size() == 4));
        AppHost.show(picker, "profile-chat-picker");
        // In picker mode the row's unfollow button is gone.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.friends_changeNotes).getVisibility());
        row(list, 2).performClick();
        Intent chat = opened(picker, ChatActivity.class);
        // The chat takes the account number as a string, not as an int.
        assertEquals("1005", chat.getStringExtra("accountSN"));
        assertEquals("陈摄影", chat.getStringExtra("aliasName"));

        // the title bar's search opens the friend search, which filters by name
        picker.findViewById(R.id.imgRight).performClick();
        FriendSearchActivity search = AppHost.follow(picker, FriendSearchActivity.class);
        ListView found = search.findViewById(R.id.friendsearch_listview);
        // Before any filter, the search lists all four follows.
        assertTrue(AppHost.waitUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() == 4));
        AppHost.show(search, "profile-friend-search");
        search.findViewById(R.id.imgRight).performClick();
        // Searching with an empty keyword only shows a toast.
        assertEquals("请输入关键字.", AppHost.toast());
        ((EditText) search.findViewById(R.id.tv)).setText("花语");
        search.findViewById(R.id.imgRight).performClick();
        assertEquals(1, found.getAdapter().getCount());
        View only = found.getAdapter().getView(0, null, found);
        assertEquals("花语婚庆", ((TextView) only.findViewById(R.id.friend_search_name)).getText().toString());
        only.performClick();
        assertEquals("1003", opened(search, ChatActivity.class).getStringExtra("accountSN"));
    }

    /** The friend search of someone who follows nobody (the seller); the profile edit with no network. */
    @Test
    public void searchWithoutFriendsAndSaveWithoutProfile() {
        // Signs in as the seller, who follows nobody.
        signIn("13800000002");
        FriendSearchActivity search = open(FriendSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.tv)).setText("花语");
        search.findViewById(R.id.imgRight).performClick();
        // With no friends the adapter is never set, even after a search.
        assertNull(((ListView) search.findViewById(R.id.friendsearch_listview)).getAdapter());

        // the profile does not come, and save sends nothing
        String address = System.getProperty("solor.server");
        System.setProperty("solor.server", "http://127.0.0.1:9");
        EditSolorDataActivity edit = open(EditSolorDataActivity.class, new Intent());
        System.setProperty("solor.server", address);
        edit.findViewById(R.id.header_save).performClick();
        // With no profile loaded, saving does nothing and the screen stays open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aProsPageFollowsWithTheMutualRuleAndOpensTheChat() throws Exception {
        signIn("13800000001");
        SolorDetailActivity pro = open(SolorDetailActivity.class, new Intent().putExtra("accountSN", 1005));
        View root = pro.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> "陈摄影".equals(text(root, R.id.aliasTextView))));
        assertEquals("【摄影师】", text(root, R.id.cateView));
        assertEquals("2000元", text(root, R.id.replyBar));
        // The pro follows back, so the text reads mutual.
        assertEquals("相互关注", text(root, R.id.followText));
        assertEquals("1", text(root, R.id.fansCountView));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.editButton).getVisibility());
        AppHost.show(pro, "profile-pro-page");

        root.findViewById(R.id.followText).performClick();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(root, R.id.followText))));
        // Unfollowing drops the pro's fan count from 1 to 0.
        assertEquals("0", text(root, R.id.fansCountView));
        root.findViewById(R.id.followText).performClick();
        // following back someone who follows me is mutual again
        assertTrue(AppHost.waitUntil(() -> "相互关注".equals(text(root, R.id.followText))));
        assertEquals("1", text(root, R.id.fansCountView));

        pro.findViewById(R.id.titleChatButton).performClick();
        Intent chat = opened(pro, ChatActivity.class);
        assertEquals("1005", chat.getStringExtra("accountSN"));
        assertEquals("陈摄影", chat.getStringExtra("aliasName"));
    }

    @Test
    public void aSellersPageShowsItsCasesAndFollowsOneWay() throws Exception {
        signIn("13800000001");
        ServerDetailActivity seller = open(ServerDetailActivity.class, new Intent().putExtra("accountSN", 1003));
        View root = seller.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> "花语婚庆".equals(text(root, R.id.profile_name))));
        assertEquals("广州市天河区花城大道1号", text(root, R.id.server_detail_address));
        assertEquals("020-88888888", text(root, R.id.server_detail_phone));
        // The seller is followed already, and the seller has one fan.
        assertEquals("已关注", text(root, R.id.follow_tv));
        assertEquals("1", text(root, R.id.fans_count_tv));
        AppHost.show(seller, "profile-seller-page");

        root.findViewById(R.id.follow_tv).performClick();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(root, R.id.follow_tv))));
        // Unfollowing drops the fan count from 1 to 0.
        assertEquals("0", text(root, R.id.fans_count_tv));
        root.findViewById(R.id.follow_tv).performClick();
        // the seller does not follow me: one-way
        assertTrue(AppHost.waitUntil(() -> "已关注".equals(text(root, R.id.follow_tv))));

        ListView list = seller.findViewById(R.id.server_detail_list_view);
        // The seller's first case row; clicking it opens that case's detail.
        View caseRow = row(list, 0);
        assertEquals("花艺拱门", ((TextView) caseRow.findViewById(R.id.tv_title)).getText().toString());
        caseRow.performClick();
        CaseDetailActivity detail = AppHost.follow(seller, CaseDetailActivity.class);
        assertTrue(AppHost.waitUntil(() -> "白玫瑰拱门".equals(text(detail.getWindow().getDecorView(), R.id.case_detail_notes))));
    }

    @Test
    public void aUsersPageFollowsAndOpensTheChat() throws Exception {
        signIn("13800000001");
        MyDataActivity user = open(MyDataActivity.class, new Intent().putExtra("accountSN", 1004));
        View root = user.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> "小张".equals(text(root, R.id.profile_name))));
        assertEquals("新郎", text(root, R.id.profile_signnote_tv));
        assertEquals("男士", text(root, R.id.profile_sex_tv));
        assertEquals("已关注", text(root, R.id.follow_tv));
        AppHost.show(user, "profile-user-page");

        root.findViewById(R.id.follow_tv).performClick();
        assertTrue(AppHost.waitUntil(() -> "关注".equals(text(root, R.id.follow_tv))));
        // The user's fan count drops to 0 after the unfollow.
        assertEquals("0", text(root, R.id.fans_count_tv));

        root.findViewById(R.id.imageview_message).performClick();
        Intent chat = opened(user, ChatActivity.class);
        assertEquals("1004", chat.getStringExtra("accountSN"));
        assertEquals("小张", chat.getStringExtra("aliasName"));
    }

    // ------------------------------------------------------------------ helpers

    /** AppHost.signIn, keeping the main screen's controller so it can pause and resume. */
    private static ActivityController<MainActivity> signIn(String phone) {
        // Signs in with the shared digest and returns the controller, not the activity.
        return AppHost.signInController(phone, MD5_123456);
    }

    /** Waits for the activity to start the class and returns the intent, taking it off the queue. */
    private static Intent opened(Activity from, Class<?> cls) {
        // Waits until the activity has started something; if nothing starts, the check just below
        // fails.
        AppHost.waitUntil(() -> AppHost.started(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the intent that did start, or null, when the class does not match.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        // setClass fills in the component, so a caller only passes the extras; setup runs the
        // lifecycle up to resume.
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static View openMyPage(MainActivity main) {
        // This tab shows fragment 5, the signed-in account's own page.
        main.findViewById(R.id.plannerLayout).performClick();
        AppHost.waitUntil(() -> FragmentFactory.getFragment(5).view != null);
        return FragmentFactory.getFragment(5).view;
    }

    private static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Only one HeaderViewListAdapter layer is removed.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int position) {
        // The position counts from the first item, not from the header.
        return wrapped(list).getView(position, null, list);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = wrapped(list);
        // A list whose adapter was never set gives an empty list.
        if (adapter == null) return names;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row's name is read from its titile_text view.
            names.add(((TextView) row(list, i).findViewById(R.id.titile_text)).getText().toString());
        }
        return names;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Returns null when the view is missing, so a waiting check keeps polling instead of
        // failing.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
