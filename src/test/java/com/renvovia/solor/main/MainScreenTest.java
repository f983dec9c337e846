/*
 * Robolectric tests that drive the main screen after a sign-in through the app's own views. The
 * tests run against a local server that is started before each test and stopped after it. Each
 * test signs in, either through AppHost or by typing into the login form, and then clicks menu
 * entries or buttons. It then checks which pager page and fragment show, whether the sliding menu
 * is open, and what the shared preferences hold. Setup first logs the chat manager out and calls
 * AppHost.freshTabs, so a chat login from an earlier test cannot make a later chat check pass.
 */
package com.renvovia.solor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.PlannerDataActivity;
import com.renvovia.solor.fragment.CaseManagerFragment;
import com.renvovia.solor.fragment.DateManagerFragment;
import com.renvovia.solor.fragment.MessageManagerFragment;
import com.renvovia.solor.fragment.OrdersManagerFragment;
import com.renvovia.solor.fragment.SolorDetailFragment;
import com.renvovia.solor.fragment.WeddingPlanManagerFragment;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** Issue 4: the main screen after a login: six tabs, the slide menu, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * Password argument handed to AppHost.signIn for both accounts; the log-out test types the
     * plain password into the form instead.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
    /**
     * The planner account, whose menu hides some entries and opens the planner page; SOLOR is the
     * other seeded account.
     */
    private static final String PLANNER = "13800000000";
    private static final String SOLOR = "13800000001";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // The chat manager keeps its state in a static instance, so without this logout an earlier
        // test's chat login would still count as logged in.
        EMChatManager.getInstance().logout(null);
        AppHost.freshTabs();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eachMenuEntryShowsItsTabAndClosesTheMenu() throws Exception {
        // AppHost.signIn returns the MainActivity that the login leads to.
        MainActivity main = AppHost.signIn(SOLOR, MD5_123456);

        // after the login the first tab shows, the menu is behind it with the user's name
        assertEquals(0, pager(main).getCurrentItem());
        assertTrue(tab(main, 0) instanceof WeddingPlanManagerFragment);
        assertFalse(main.slidingMenu.isMenuShowing());
        assertEquals("王主持", ((TextView) main.findViewById(R.id.name_text)).getText().toString());

        // the first tab's menu button slides the menu in
        tab(main, 0).getView().findViewById(R.id.showMenuBtn).performClick();
        assertTrue(main.slidingMenu.isMenuShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu).getVisibility());
        AppHost.show(main, "main-menu");
        // Walks up from the pager to the direct child of slidingMenu that holds it, which is the
        // content view the menu pushes aside.
        View content = pager(main).getRootView().findViewById(R.id.viewpager);
        while (content.getParent() != main.slidingMenu) content = (View) content.getParent();
        // With the menu open, the content's left edge sits exactly one menu_with dimension to the
        // right, in pixels.
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.menu_with), content.getLeft());

        // Parallel arrays: a click on entries[i] must select pager page pages[i] and show a
        // tabs[i] fragment there; homeLayout comes last and returns to page 0.
        int[] entries = {R.id.orderLayout, R.id.serviceLayout, R.id.mineLayout, R.id.adviceLayout, R.id.plannerLayout, R.id.homeLayout};
        int[] pages = {1, 2, 3, 4, 5, 0};
        Class<?>[] tabs = {DateManagerFragment.class, CaseManagerFragment.class, MessageManagerFragment.class,
                OrdersManagerFragment.class, SolorDetailFragment.class, WeddingPlanManagerFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click closes the menu, so it is reopened here; toggle runs only when the menu
            // is hidden, because toggle would close an open one.
            if (!main.slidingMenu.isMenuShowing()) main.slidingMenu.toggle();
            View entry = main.findViewById(entries[i]);
            assertEquals(View.VISIBLE, entry.getVisibility());
            entry.performClick();
            AppHost.waitUntil(() -> true);
            assertEquals(pages[i], pager(main).getCurrentItem());
            // The fragment class's simple name is the failure message, so a wrong tab names the
            // one expected.
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(tab(main, pages[i])));
            assertFalse(main.slidingMenu.isMenuShowing());
        }
    }

    @Test
    public void aPlannersMenuOpensThePlannerPageAndHidesTheScheduleAndOrders() {
        MainActivity main = AppHost.signIn(PLANNER, MD5_123456);
        // For a planner the orders and advice entries are GONE, not merely invisible.
        assertEquals(View.GONE, main.findViewById(R.id.orderLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adviceLayout).getVisibility());

        main.slidingMenu.toggle();
        main.findViewById(R.id.plannerLayout).performClick();
        PlannerDataActivity planner = AppHost.follow(main, PlannerDataActivity.class);
        // The PlannerSN extra carries the signed-in planner's account number; the default of -1
        // makes a missing extra fail.
        assertEquals(1001, planner.getIntent().getIntExtra("PlannerSN", -1));
        // The planner entry starts an activity instead of switching tabs, so the pager stays on
        // page 0.
        assertEquals(0, pager(main).getCurrentItem());
    }

    @Test
    public void logOutClearsTheSavedLoginLogsOutOfChatAndTheNextStartDoesNotLogIn() {
        // a login by hand saves the login and the chat account
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Page 1 of the login screen is the phone and password form.
        first.setCurrentPage(1);
        ((EditText) first.findViewById(R.id.et_mphone)).setText(SOLOR);
        ((EditText) first.findViewById(R.id.et_password)).setText("123456");
        first.findViewById(R.id.btn_submit).performClick();
        MainActivity main = AppHost.follow(first, MainActivity.class);
        // The saved AccountID is the phone number typed into the form.
        assertEquals(SOLOR, prefs("AccountID"));
        // The chat login happens after the main screen starts, so the test polls for it instead of
        // checking once.
        assertTrue("chat login", AppHost.waitUntil(() -> EMChat.getInstance().isLoggedIn()));

        main.slidingMenu.toggle();
        main.findViewById(R.id.logoutLayout).performClick();
        assertTrue(main.isFinishing());
        // prefs maps empty values to null, so this passes whether log-out removes the keys or
        // blanks them.
        assertNull(prefs("AccountID"));
        assertNull(prefs("Loginpass"));
        assertFalse(EMChat.getInstance().isLoggedIn());

        // the next start stays on the login choice
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Moves the clock forward so that any delayed automatic login would have fired;
        // started(login) being null then shows that nothing was launched.
        AppHost.advance(1000);
        AppHost.waitUntil(() -> true);
        assertNull(AppHost.started(login));
        ViewPager pages = (ViewPager) login.findViewById(R.id.viewpage);
        // The pager has its adapter and rests on item 0, the login choice, instead of the form.
        assertNotNull(pages.getAdapter());
        assertEquals(0, pages.getCurrentItem());
    }

    private static ViewPager pager(MainActivity main) {
        return (ViewPager) main.findViewById(R.id.viewpager);
    }

    /** The fragment that the tab pager shows at a position (FragmentPagerAdapter's tag). */
    private static Fragment tab(MainActivity main, int position) {
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>"; a tab
        // that has not been created yet fails the asserts here instead of causing a later
        // NullPointerException.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        assertNotNull("tab " + position, fragment);
        assertNotNull("tab " + position + " view", fragment.getView());
        return fragment;
    }

    private static String prefs(String key) {
        String value = SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), key, null);
        // Both null and "" come back as null, so callers test for a single "not saved" value.
        return value == null || value.isEmpty() ? null : value;
    }
}
