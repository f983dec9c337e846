/*
 * Robolectric tests for the messages tab, chat, invitations, broadcasts, the older message screen
 * and the invitation poller service. They run against a server seeded from message.json and the
 * app's chat manager. Most tests sign in as the planner and open the tab from the menu. When
 * another activity goes on top, a test pauses the main controller, follows the started activity
 * with AppHost.follow or followController, and later resumes main so the tab shows fresh data.
 * Incoming chat messages are injected with deliverIncoming. Helpers poll with waitFor, which moves
 * the clock 20 ms per check; they find rows by text among a ListView's laid-out children and tap
 * rows through performItemClick.
 */
package com.renvovia.solor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MessageManagerActivity;
import com.renvovia.solor.activity.MyAttentionActivity;
import com.renvovia.solor.activity.MyBroadcastActivity;
import com.renvovia.solor.activity.MyInviteActivity;
import com.renvovia.solor.activity.PublishBroadcastActivity;
import com.renvovia.solor.fragment.MessageManagerFragment;
import com.renvovia.solor.service.MyMesssageListener;
import com.renvovia.standin.StandInServer;
import com.sydedex.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 11: the messages tab (counters, chat conversations), chat, invitations and broadcasts, against the
 * stand-in server and the Easemob stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

    /**
     * Password argument handed to AppHost.signInController for the planner account.
     */
    private static final String PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5";
    private static final String PLANNER = "13800000000";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // the chat stand-in keeps its conversations in a static instance: start each test without any
        EMChatManager.getInstance().logout(null);
        AppHost.freshTabs();
        // The seed file provides the followed account, the invitations, the broadcasts and the
        // weddings that these tests count.
        server = AppHost.startServer("src/test/resources/seeds/message.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 23: "发起聊天" picks a followed account, the chat sends a text, the conversation then shows in the tab and opens again. */
    @Test
    public void startChatWithAFollowedAccountSendAndReopenFromTheTab() throws Exception {
        ActivityController<MainActivity> mainController = signIn();
        MainActivity main = mainController.get();
        MessageManagerFragment tab = openMessages(main);
        // Zero rows at the start depends on the chat logout in setup.
        assertEquals(0, conversationRows(tab).size());

        // This view in the tab starts a chat by opening the list of followed accounts.
        tab.view.findViewById(R.id.tv_msg_next).performClick();
        // Main is paused while another screen covers it; the later resume is what makes the tab
        // reload its conversations.
        mainController.pause();
        ActivityController<MyAttentionActivity> attentionController = AppHost.followController(main, MyAttentionActivity.class);
        MyAttentionActivity attention = attentionController.get();
        ListView followed = (ListView) attention.findViewById(R.id.attention_listview);
        assertTrue(waitFor(() -> rowWith(followed, "王主持") != null));
        rowWith(followed, "王主持").performClick();

        // followController instead of follow, so that the chat's pause, stop and destroy can be
        // driven below.
        ActivityController<ChatActivity> chatController = AppHost.followController(attention, ChatActivity.class);
        ChatActivity chat = chatController.get();
        assertEquals("王主持", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("明天下午彩排见");
        chat.findViewById(R.id.chat_send).performClick();
        ListView messages = (ListView) chat.findViewById(R.id.chat_list);
        assertTrue(waitFor(() -> rowWith(messages, "明天下午彩排见") != null));
        // Sending clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        AppHost.show(chat, "message-02-chat");
        chat.findViewById(R.id.chat_back).performClick();
        assertTrue(chat.isFinishing());
        // the closed chat takes its chat connection listener out; the screen under it takes its own out on pause
        int chats = AppHost.connectionListeners("Chat"), screens = AppHost.connectionListeners("");
        chatController.pause().stop().destroy();
        // Resume re-adds the screen's listener and the second pause removes it again; the net loss
        // of one shows that each pause removes what the last resume added.
        attentionController.pause().resume().pause();
        assertEquals(chats - 1, AppHost.connectionListeners("Chat"));
        assertEquals(screens - 1, AppHost.connectionListeners(""));

        mainController.resume();
        // Only after main resumes does the tab list the new conversation.
        assertTrue(waitFor(() -> conversationRows(tab).size() == 1));
        View row = conversationRows(tab).get(0);
        assertTrue(AppHost.texts(row).contains("王主持"));
        assertTrue(AppHost.texts(row).contains("明天下午彩排见"));
        AppHost.show(main, "message-03-conversations");

        clickConversation(tab, 0);
        ChatActivity again = AppHost.follow(main, ChatActivity.class);
        // The chat is keyed by the account number "1002", while its title shows the display name.
        assertEquals("1002", again.getChatUsername());
        assertEquals("王主持", ((TextView) again.findViewById(R.id.chat_title)).getText().toString());
        ListView againMessages = (ListView) again.findViewById(R.id.chat_list);
        assertTrue(waitFor(() -> rowWith(againMessages, "明天下午彩排见") != null));
    }

    /**
     * Incoming messages raise the unread counts (menu badge, the conversation's row) and put their conversation
     * first; opening the chat reads them; the swipe menu deletes a conversation.
     */
    @Test
    public void incomingMessagesRaiseUnreadCountsNewestFirstAndSwipeDeletes() throws Exception {
        ActivityController<MainActivity> mainController = signIn();
        MainActivity main = mainController.get();
        MessageManagerFragment tab = openMessages(main);
        TextView badge = (TextView) main.findViewById(R.id.badge_text);

        // deliverIncoming(sender, text) makes the chat manager receive a message from that account
        // as if it came from the network.
        EMChatManager.getInstance().deliverIncoming("1002", "方案看过了吗");
        assertTrue(waitFor(() -> conversationRows(tab).size() == 1));
        // The badge shows the total unread count across all conversations, and it is VISIBLE once
        // that count is above zero.
        assertTrue(waitFor(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE));
        EMChatManager.getInstance().deliverIncoming("1004", "请问档期");
        assertTrue(waitFor(() -> "2".equals(badge.getText().toString())));
        assertTrue(waitFor(() -> conversationRows(tab).size() == 2));
        // The newest conversation comes first: the message from 1004 puts its row at index 0.
        assertTrue(AppHost.texts(conversationRows(tab).get(0)).contains("请问档期"));
        EMChatManager.getInstance().deliverIncoming("1002", "在吗");
        assertTrue(waitFor(() -> AppHost.texts(conversationRows(tab).get(0)).contains("在吗")));
        // Row 0 is now 1002 with 2 unread, row 1 is 1004 with 1, and the badge shows 2 + 1 = 3.
        assertTrue(AppHost.texts(conversationRows(tab).get(0)).contains("(2)"));
        assertTrue(AppHost.texts(conversationRows(tab).get(1)).contains("(1)"));
        assertEquals("3", badge.getText().toString());
        AppHost.show(main, "message-04-unread");

        // opening the chat reads its messages; back in the tab the counts drop
        clickConversation(tab, 0);
        mainController.pause();
        ChatActivity chat = AppHost.follow(main, ChatActivity.class);
        assertEquals("1002", chat.getChatUsername());
        ListView messages = (ListView) chat.findViewById(R.id.chat_list);
        // Opening the chat lists both earlier messages from 1002.
        assertTrue(waitFor(() -> rowWith(messages, "在吗") != null && rowWith(messages, "方案看过了吗") != null));
        // a message to the open chat shows in it at once
        EMChatManager.getInstance().deliverIncoming("1002", "我到了");
        assertTrue(waitFor(() -> rowWith(messages, "我到了") != null));
        chat.finish();
        mainController.resume();
        // Only 1004's single unread message is left, so the badge drops from 3 to 1; row 0 (1002)
        // shows no "(n)" count.
        assertTrue(waitFor(() -> "1".equals(badge.getText().toString())));
        assertFalse(AppHost.texts(conversationRows(tab).get(0)).contains("("));

        // the swipe menu deletes the conversation
        View first = conversationRows(tab).get(0);
        assertTrue(AppHost.texts(first).contains("我到了"));
        // findText searches the whole view tree, so it reaches the swipe menu item even though
        // that item lies past the row's visible edge.
        findText(first, "删除会话").performClick();
        assertTrue(waitFor(() -> conversationRows(tab).size() == 1));
        assertTrue(AppHost.texts(conversationRows(tab).get(0)).contains("请问档期"));
        // Deleting in the tab also removes the conversation from the chat manager.
        assertNull(EMChatManager.getInstance().getAllConversations().get("1002"));
    }

    /** Job 24: accepting an invitation removes it, and its wedding then shows in "my weddings" (tab 0). */
    @Test
    public void acceptingAnInvitationAddsItsWeddingToMyWeddings() throws Exception {
        ActivityController<MainActivity> mainController = signIn();
        MainActivity main = mainController.get();
        // Before any invitation is accepted, tab 0 lists one wedding row, as counted by weddings.
        assertTrue(waitFor(() -> weddings(main) == 1));
        MessageManagerFragment tab = openMessages(main);
        // The invitations header row counts the two pending invitations in the seed.
        assertTrue(waitFor(() -> counter(tab, "邀请我的").equals("2")));

        // Header row 0 opens the invitations and row 1 opens the broadcasts.
        clickHeaderRow(tab, 0);
        mainController.pause();
        MyInviteActivity invites = AppHost.follow(main, MyInviteActivity.class);
        ListView list = (ListView) invites.findViewById(R.id.my_invite_refresclist);
        assertTrue(waitFor(() -> rowWith(list, "小张同事的婚礼") != null && rowWith(list, "小张朋友的婚礼") != null));
        AppHost.show(invites, "message-05-invites");
        rowWith(list, "小张朋友的婚礼").findViewById(R.id.accept_Btn).performClick();
        assertTrue(waitFor(() -> "成功处理".equals(AppHost.toast())));
        // The accepted invitation's row leaves the list.
        assertNull(rowWith(list, "小张朋友的婚礼"));
        invites.finish();

        mainController.resume();
        // The counter drops to 1 after main resumes.
        assertTrue(waitFor(() -> counter(tab, "邀请我的").equals("1")));
        // The home entry returns to tab 0, whose list then includes the accepted invitation's
        // wedding, making two.
        main.findViewById(R.id.homeLayout).performClick();
        assertTrue(waitFor(() -> weddings(main) == 2));
    }

    /** Job 24: refusing one invitation leaves the next one's buttons in place; ignoring it empties the list; neither joins. */
    @Test
    public void refusingAndIgnoringInvitationsDropThemWithoutJoining() throws Exception {
        ActivityController<MainActivity> mainController = signIn();
        MainActivity main = mainController.get();
        MessageManagerFragment tab = openMessages(main);
        assertTrue(waitFor(() -> counter(tab, "邀请我的").equals("2")));
        clickHeaderRow(tab, 0);
        mainController.pause();
        MyInviteActivity invites = AppHost.follow(main, MyInviteActivity.class);
        ListView list = (ListView) invites.findViewById(R.id.my_invite_refresclist);
        assertTrue(waitFor(() -> rowWith(list, "小张同事的婚礼") != null && rowWith(list, "小张朋友的婚礼") != null));

        rowWith(list, "小张同事的婚礼").findViewById(R.id.reject_Btn).performClick();
        assertTrue(waitFor(() -> "成功处理".equals(AppHost.toast()) && rowWith(list, "小张同事的婚礼") == null));
        View left = rowWith(list, "小张朋友的婚礼");
        // Removing the refused row does not hide the remaining row's buttons.
        assertEquals(View.VISIBLE, left.findViewById(R.id.operate).getVisibility());
        // Toasts are cleared so that the next wait sees the new toast instead of the earlier one
        // with the same text.
        org.robolectric.shadows.ShadowToast.reset();
        left.findViewById(R.id.ignore_Btn).performClick();
        assertTrue(waitFor(() -> "成功处理".equals(AppHost.toast()) && rowWith(list, "小张朋友的婚礼") == null));
        invites.finish();

        mainController.resume();
        // With no invitations left the counter view is hidden, which counter reports as "".
        assertTrue(waitFor(() -> counter(tab, "邀请我的").equals("")));
        main.findViewById(R.id.homeLayout).performClick();
        // Refusing and ignoring add no wedding, so the count stays at one.
        assertTrue(waitFor(() -> weddings(main) == 1));
    }

    /** Job 25: the broadcasts list opens a broadcast's detail and deletes one from the swipe menu. */
    @Test
    public void broadcastsListOpenDetailAndSwipeDelete() throws Exception {
        ActivityController<MainActivity> mainController = signIn();
        MainActivity main = mainController.get();
        MessageManagerFragment tab = openMessages(main);
        assertTrue(waitFor(() -> counter(tab, "广播").equals("2")));
        clickHeaderRow(tab, 1);
        mainController.pause();
        MyBroadcastActivity broadcasts = AppHost.follow(main, MyBroadcastActivity.class);
        ListView list = (ListView) broadcasts.findViewById(R.id.my_broadcast_pull_refresh_listview);
        assertTrue(waitFor(() -> rowWith(list, "新功能上线") != null && rowWith(list, "平台公告") != null));
        AppHost.show(broadcasts, "message-06-broadcasts");

        // a pull down refreshes the list; its header then keeps the arrow for the next pull
        AppHost.pullDown(list);
        TextView state = (TextView) list.findViewById(R.id.refresh_header_text);
        assertEquals("正在刷新", state.getText().toString());
        AppHost.advance(2000);
        assertTrue(waitFor(() -> "下拉刷新".equals(state.getText().toString()) && rowWith(list, "平台公告") != null));
        assertEquals(View.VISIBLE, list.findViewById(R.id.refresh_header_imageview).getVisibility());

        View row = rowWith(list, "平台公告");
        TextView time = (TextView) row.findViewById(R.id.dateText);
        // The time view lies inside its parent's height, and its laid-out text is no taller than
        // the view, so no line is cut off.
        assertTrue("the row shows the whole date and time", time.getTop() >= 0
                && time.getBottom() <= ((View) time.getParent()).getHeight() && time.getLayout().getHeight() <= time.getHeight());
        clickRow(list, row);
        PublishBroadcastActivity detail = AppHost.follow(broadcasts, PublishBroadcastActivity.class);
        assertTrue(waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("请及时更新十二月和一月的档期。")));
        assertEquals("平台公告", ((TextView) detail.findViewById(R.id.broadcast_title)).getText().toString());
        AppHost.show(detail, "message-07-broadcast-detail");
        detail.finish();

        // Each row's swipe menu has a delete item; here it removes one broadcast, and the server
        // confirms with a toast.
        findText(rowWith(list, "新功能上线"), "删除").performClick();
        assertTrue(waitFor(() -> "删除成功".equals(AppHost.toast())));
        assertNull(rowWith(list, "新功能上线"));
        broadcasts.finish();
        mainController.resume();
        // After main resumes, the broadcasts counter drops from 2 to 1.
        assertTrue(waitFor(() -> counter(tab, "广播").equals("1")));
    }

    /** MessageManagerActivity, the older screen of the same job, works when started: counters, conversations, chat. */
    @Test
    public void olderMessageScreenWorksWhenStarted() throws Exception {
        MainActivity main = signIn().get();
        // The message is delivered before the older screen starts, so its first load already
        // includes that conversation.
        EMChatManager.getInstance().deliverIncoming("1004", "请问档期");
        MessageManagerActivity screen = Robolectric.buildActivity(MessageManagerActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.xListView);
        // This screen shows its counters, such as the broadcasts one, as list header rows; rowWith
        // finds them because rows includes headers.
        assertTrue(waitFor(() -> rowWith(list, "广播") != null && rowWith(list, "请问档期") != null));
        AppHost.show(screen, "message-08-older-screen");
        View row = rowWith(list, "请问档期");
        clickRow(list, row);
        ChatActivity chat = AppHost.follow(screen, ChatActivity.class);
        // The older screen opens the chat by its account number, the same as the tab does.
        assertEquals("1004", chat.getChatUsername());
    }

    /** The invitation poller goes on when the system restarts it without an intent; its notification opens the newest reply. */
    @Test
    public void invitePollerRestartedWithoutIntentNotifiesWithTheNewestReply() {
        ServiceController<MyMesssageListener> controller = Robolectric.buildService(MyMesssageListener.class).create();
        MyMesssageListener poller = controller.get();
        // A null intent is what the system passes when it restarts a sticky service; the call must
        // go on without failing.
        poller.onStartCommand(null, 0, 1);
        String reply = "{\"Code\":\"OK\",\"Message\":\"\",\"Data\":{\"InviteAmt\":%d}}";
        // Two replies are shown under the same notification id, so the second replaces the first.
        poller.showInviteNotification(String.format(reply, 1));
        poller.showInviteNotification(String.format(reply, 2));
        NotificationManager manager = (NotificationManager) poller.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent open = shadowOf(manager).getNotification(1001).contentIntent;
        // The content intent's "str" extra holds the raw reply from the second call, so a tap on
        // the notification opens the newest reply.
        assertEquals(String.format(reply, 2), shadowOf(open).getSavedIntent().getStringExtra("str"));
        controller.destroy();
    }

    // ------------------------------------------------------------------ helpers

    /** AppHost.waitUntil, letting the frames (layout of the lists' rows) run too. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) {
        // Each check first moves the clock 20 ms, so that posted layout and frame work runs
        // between checks.
        return AppHost.waitUntil(() -> {
            AppHost.advance(20);
            return condition.getAsBoolean();
        });
    }

    /** AppHost.signIn, keeping the main screen's controller so that a test can pause and resume it. */
    private static ActivityController<MainActivity> signIn() {
        return AppHost.signInController(PLANNER, PASSWORD_MD5);
    }

    private static MessageManagerFragment openMessages(MainActivity main) {
        main.findViewById(R.id.mineLayout).performClick();
        // Waits until the tab's static instance exists, is resumed and has been laid out (width
        // above zero); before that its lists have no child rows to read.
        assertTrue(waitFor(() -> MessageManagerFragment.instance != null && MessageManagerFragment.instance.isResumed()
                && MessageManagerFragment.instance.view.getWidth() > 0));
        return MessageManagerFragment.instance;
    }

    /** The rows of "my weddings" (tab 0), or -1 while its list is not there. */
    private static long weddings(MainActivity main) {
        ListView plots = (ListView) main.findViewById(R.id.plotlist);
        // Counts tab 0 rows containing the seeded account's name, or returns -1 while the list
        // does not exist, so a wait for 1 or 2 cannot pass too early.
        return plots == null ? -1 : rows(plots).stream().filter(r -> AppHost.texts(r).contains("小张")).count();
    }

    private static ListView header(MessageManagerFragment tab) {
        return (ListView) tab.view.findViewById(R.id.list_header);
    }

    /** The counter of a header row ("邀请我的", "广播"), or "" when it is hidden. */
    private static String counter(MessageManagerFragment tab, String title) {
        View row = rowWith(header(tab), title);
        // "-" means that the header row itself is missing, which differs from "" for a row whose
        // count is hidden.
        if (row == null) return "-";
        TextView count = (TextView) row.findViewById(R.id.count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void clickHeaderRow(MessageManagerFragment tab, int position) {
        ListView header = header(tab);
        // Waits until both header rows are laid out, so positions 0 and 1 exist as children.
        assertTrue(waitFor(() -> header.getChildCount() == 2));
        clickRow(header, header.getChildAt(position));
    }

    /** The chat conversation rows of the tab's list (its first child is the header). */
    private static List<View> conversationRows(MessageManagerFragment tab) {
        ListView list = (ListView) tab.view.findViewById(R.id.listview);
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are only the visible rows, so a child's adapter position is the first
            // visible position plus its index; positions below the header count are headers and
            // are skipped.
            if (list.getFirstVisiblePosition() + i >= list.getHeaderViewsCount()) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void clickConversation(MessageManagerFragment tab, int index) {
        ListView list = (ListView) tab.view.findViewById(R.id.listview);
        // Adapter position = header count + index; the child index is that position minus the
        // first visible position.
        int position = list.getHeaderViewsCount() + index;
        clickRow(list, list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** A tap on a row, with the position and id the list gives it. */
    private static void clickRow(ListView list, View row) {
        int position = list.getPositionForView(row);
        // performItemClick calls the list's OnItemClickListener with the position and id a real
        // tap gives; performClick on the row view alone would not.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The list's children, its header and footer views included (the older screen's counters are header rows). */
    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<View>();
        // Only children that are laid out, that is visible rows, are returned, not every item in
        // the adapter.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View rowWith(ListView list, String text) {
        // Returns the first row whose collected text contains the string anywhere, so a shorter
        // string can match inside a longer text.
        for (View row : rows(list)) if (AppHost.texts(row).contains(text)) return row;
        return null;
    }

    /** The text view under a view that shows exactly this text (a swipe menu's item sits past the row's right edge). */
    private static View findText(View view, String text) {
        View found = search(view, text);
        // The failure message lists every text found under the view.
        if (found == null) throw new AssertionError("no " + text + " in " + AppHost.texts(view));
        return found;
    }

    private static View search(View view, String text) {
        // Depth-first search for an exact text match, returning the first one found in child
        // order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
