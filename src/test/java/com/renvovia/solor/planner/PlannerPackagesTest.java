package com.renvovia.solor.planner;

import static com.renvovia.solor.AppHost.follow;
import static com.renvovia.solor.AppHost.show;
import static com.renvovia.solor.AppHost.texts;
import static com.renvovia.solor.AppHost.toast;
import static com.renvovia.solor.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.AddOneSolorActivity;
import com.renvovia.solor.activity.AddOptionalActivity;
import com.renvovia.solor.activity.AddSolorCateActivity;
import com.renvovia.solor.activity.DesignateSolorCateActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MatchSolorActivity;
import com.renvovia.solor.activity.OptionalSolorActivity;
import com.renvovia.solor.fragment.SolorManagerFragment;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;

/**
 * Job 29, the planner's packages. Nothing in the app opens SolorManagerFragment, so the tests put it in the
 * main screen through the support FragmentManager (its rows cast their context to MainActivity); the other
 * screens are followed from it as it starts them, or started with the extras they read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerPackagesTest {

    /**
     * Started before each test and stopped after it, so each test begins from the same seed data.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The seed supplies the package that later checks add up, e.g. its pros at 3000 and 4000
        // give the listed total of 7000.
        server = AppHost.startServer("src/test/resources/seeds/planner.json");
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped either way.
        server.stop();
    }

    @Test
    public void createsPackageFromPickedPros() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        SolorManagerFragment packages = host(main);
        ListView list = list(packages.view, R.id.lvManager);
        // The expected text is the row's texts joined line by line: name, price, then each pro
        // followed by its category.
        assertTrue(waitUntil(() -> rows(list).contains("金牌团队\n¥ 7000\n王主持\n主持人\n刘摄影\n摄影师\n")));
        show(main, "planner-packages");

        // The tile after the packages (tagged 3) starts a new one.
        row(list, v -> v instanceof LinearLayout && Integer.valueOf(3).equals(v.getTag())).performClick();
        // The tile's click starts the create screen from the main activity, so follow looks for it
        // there.
        AddOptionalActivity create = follow(main, AddOptionalActivity.class);

        // No name: the screen says so and sends nothing.
        create.findViewById(R.id.headerRightBtn).performClick();
        // The toast is read right after the click, with no wait, so the empty-name check runs at
        // once and does not wait on a request.
        assertEquals("套餐名不能为空", toast());

        ((EditText) create.findViewById(R.id.changeMenuNameInputET)).setText("银牌团队");
        pickThroughCategory(create, "摄影师", "刘摄影");
        pickThroughCategory(create, "摄影师", "刘摄影");
        // A pro from a different category, so the package ends up with two pros from two
        // categories.
        pickThroughCategory(create, "主持人", "陈主持");
        // The second pick of the same pro is not listed again.
        assertEquals("刘摄影\n¥ 4000\n陈主持\n¥ 2500\n", items(list(create.getWindow().getDecorView(), R.id.solorSearchListView)));
        show(create, "planner-package-create");

        // With a name and two pros the submit goes through; the test waits for the screen to
        // finish rather than checking right away.
        create.findViewById(R.id.headerRightBtn).performClick();
        assertTrue(waitUntil(create::isFinishing));

        // A new fragment loads again, so the new row has to come from the server and not from the
        // create screen.
        ListView again = list(reopen(main, packages).view, R.id.lvManager);
        // The total is 4000 + 2500 = 6500. The first argument is the current row text, which is
        // shown if the wait fails.
        assertTrue(rows(again), waitUntil(() -> rows(again).contains("银牌团队\n¥ 6500\n刘摄影\n摄影师\n陈主持\n主持人\n")));
    }

    @Test
    public void replacesProFoundBySearchAndSubmits() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        SolorManagerFragment packages = host(main);
        // Opens the seeded package, which has two pros, in the match screen.
        MatchSolorActivity match = openPackage(main, packages, "金牌团队");
        assertEquals("金牌团队", ((TextView) match.findViewById(R.id.base_title)).getText().toString());
        ListView pros = list(match.getWindow().getDecorView(), R.id.match_solor_listview);
        // Match rows read "name  category", then the price.
        assertEquals("王主持  主持人\n¥ 3000\n刘摄影  摄影师\n¥ 4000\n", items(pros));

        // "更换" searches the row's category only.
        menu(pros, 0, "更换");
        // forResult checks which class was started and builds it from that intent, so the search
        // gets the extras the match screen put in it.
        AddOneSolorActivity search = forResult(match, AddOneSolorActivity.class);
        ListView found = list(search.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(waitUntil(() -> items(found).contains("陈主持")));
        assertEquals("主持人", ((TextView) search.findViewById(R.id.headerTitleTV)).getText().toString());
        // Only the two hosts come back, each with its note, which shows that the search is limited
        // to the row's category.
        assertEquals("王主持\n声音温暖\n陈主持\n风趣幽默\n", items(found));
        show(search, "planner-package-search");
        row(found, v -> texts(v).startsWith("陈主持")).performClick();
        giveResult(match, search);
        // The swap shows on the match screen as soon as the result comes back, before anything is
        // submitted.
        assertEquals("陈主持  主持人\n¥ 2500\n刘摄影  摄影师\n¥ 4000\n", items(pros));

        match.findViewById(R.id.make_match_btn).performClick();
        assertTrue(waitUntil(match::isFinishing));

        ListView again = list(reopen(main, packages).view, R.id.lvManager);
        // After the submit the saved total is 2500 + 4000 = 6500.
        assertTrue(rows(again), waitUntil(() -> rows(again).contains("金牌团队\n¥ 6500\n陈主持\n主持人\n刘摄影\n摄影师\n")));
    }

    @Test
    public void removesOneProThenDeletesPackage() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        SolorManagerFragment packages = host(main);
        MatchSolorActivity match = openPackage(main, packages, "金牌团队");
        ListView pros = list(match.getWindow().getDecorView(), R.id.match_solor_listview);
        // A replacement not yet submitted, which the saved total below leaves out.
        menu(pros, 0, "更换");
        AddOneSolorActivity search = forResult(match, AddOneSolorActivity.class);
        ListView found = list(search.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(waitUntil(() -> items(found).contains("陈主持")));
        row(found, v -> texts(v).startsWith("陈主持")).performClick();
        giveResult(match, search);

        // A saved pro is taken off on the server at once; the screen stays open.
        menu(pros, 1, "删除");
        // After the delete only the unsubmitted replacement is left on the screen.
        assertTrue(waitUntil(() -> items(pros).equals("陈主持  主持人\n¥ 2500\n")));
        assertFalse(match.isFinishing());
        SolorManagerFragment back = reopen(main, packages);
        ListView list = list(back.view, R.id.lvManager);
        // The saved total is 3000, the original host's price, and not the 2500 of the replacement
        // that was never submitted.
        assertTrue(rows(list), waitUntil(() -> rows(list).contains("金牌团队\n¥ 3000\n王主持\n主持人\n")));
        assertFalse(rows(list).contains("刘摄影"));

        // The cancel button asks first; confirming the latest dialog deletes the whole package.
        match.findViewById(R.id.cancle_match_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(match::isFinishing));
        assertEquals("删除成功", toast());

        // back is the fragment hosted most recently, since packages was already removed by the
        // earlier reopen.
        ListView last = list(reopen(main, back).view, R.id.lvManager);
        // The list shows its saved copy first, then the server's answer.
        assertTrue(rows(last), waitUntil(() -> last.getAdapter() != null && !rows(last).contains("金牌团队")));
    }

    @Test
    public void editOfPackageGoneFromServerShowsItsMessage() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        SolorManagerFragment packages = host(main);
        // Two match screens are opened on the same package. The second deletes it, so the first
        // keeps a copy of a package the server no longer has.
        MatchSolorActivity stale = openPackage(main, packages, "金牌团队");
        MatchSolorActivity other = openPackage(main, packages, "金牌团队");
        other.findViewById(R.id.cancle_match_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(other::isFinishing));

        // The server's refusal is shown and the pro stays listed.
        ListView pros = list(stale.getWindow().getDecorView(), R.id.match_solor_listview);
        menu(pros, 1, "删除");
        assertTrue(waitUntil(() -> "套餐不存在".equals(toast())));
        // The delete was refused, so both pros are still in the adapter.
        assertEquals(2, pros.getAdapter().getCount());
        assertFalse(stale.isFinishing());
        // With nothing changed, "提交" closes the screen without a request.
        stale.findViewById(R.id.make_match_btn).performClick();
        // isFinishing is checked at once, without waitUntil.
        assertTrue(stale.isFinishing());
    }

    @Test
    public void optionalScreenHandsItsPackageToMatch() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        // Reuses the exact package model that the match screen was started with, so the optional
        // screen gets what the list would hand it.
        Serializable pkg = openPackage(main, host(main), "金牌团队").getIntent().getSerializableExtra("PlannerPackagePartModel");

        Intent start = new Intent(main, OptionalSolorActivity.class).putExtra("PlannerPackagePartModel", pkg);
        // Built directly, since the test starts this screen itself with the extra it reads.
        OptionalSolorActivity optional = Robolectric.buildActivity(OptionalSolorActivity.class, start).setup().get();
        show(optional, "planner-optional");
        optional.findViewById(R.id.activity_solor_add_myself_btn).performClick();
        MatchSolorActivity match = follow(optional, MatchSolorActivity.class);
        assertEquals("金牌团队", ((TextView) match.findViewById(R.id.base_title)).getText().toString());
        // An alpha of 255 means the title bar background is fully opaque.
        assertEquals("title bar stays red", 255, ((View) match.findViewById(R.id.base_title).getParent()).getBackground().getAlpha());
        assertEquals("王主持  主持人\n¥ 3000\n刘摄影  摄影师\n¥ 4000\n", items(list(match.getWindow().getDecorView(), R.id.match_solor_listview)));
    }

    @Test
    public void assignsProsToOrder() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        // The assignment screen reads the order id from this extra.
        Intent start = new Intent(main, DesignateSolorCateActivity.class).putExtra("OrderID", "ORD1");
        DesignateSolorCateActivity assign = Robolectric.buildActivity(DesignateSolorCateActivity.class, start).setup().get();
        ListView cates = list(assign.getWindow().getDecorView(), R.id.solorSearchListView);
        // Each category is followed by the pros assigned to it: the seeded order has one host and
        // no photographer.
        assertTrue(items(cates), waitUntil(() -> items(cates).equals("主持人\n王主持\n摄影师\n")));

        row(cates, v -> texts(v).startsWith("摄影师")).performClick();
        AddOneSolorActivity search = forResult(assign, AddOneSolorActivity.class);
        ListView found = list(search.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(waitUntil(() -> items(found).contains("刘摄影")));
        row(found, v -> texts(v).startsWith("刘摄影")).performClick();
        // The picked photographer comes back from the search and is listed under its category.
        giveResult(assign, search);
        // A long press takes off the category's last pro.
        row(cates, v -> texts(v).startsWith("主持人")).performLongClick();
        assertEquals("主持人\n摄影师\n刘摄影\n", items(cates));
        show(assign, "planner-assign");

        // The header's right button saves the assignment; the screen finishes afterwards.
        assign.findViewById(R.id.headerRightBtn).performClick();
        assertTrue(waitUntil(assign::isFinishing));

        // A new screen with the same intent loads again, so the assignment shown must be the saved
        // one.
        DesignateSolorCateActivity again = Robolectric.buildActivity(DesignateSolorCateActivity.class, start).setup().get();
        ListView now = list(again.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(items(now), waitUntil(() -> items(now).equals("主持人\n摄影师\n刘摄影\n")));
    }

    // ------------------------------------------------------------------ helpers

    private static SolorManagerFragment host(MainActivity main) {
        // A new fragment on each call, added over the main activity's content view.
        SolorManagerFragment fragment = new SolorManagerFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now, so the fragment's view exists when the fragment is returned.
        main.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** Leaving the list and coming back: the fragment is shown anew and loads again. */
    private static SolorManagerFragment reopen(MainActivity main, Fragment old) {
        // The removal is committed but not run here; the executePendingTransactions in host runs
        // it before the add.
        main.getSupportFragmentManager().beginTransaction().remove(old).commit();
        return host(main);
    }

    private static MatchSolorActivity openPackage(MainActivity main, SolorManagerFragment packages, String name) {
        ListView list = list(packages.view, R.id.lvManager);
        assertTrue(waitUntil(() -> rows(list).contains(name)));
        // Clicks the first row whose text starts with the name.
        row(list, v -> texts(v).startsWith(name)).performClick();
        return follow(main, MatchSolorActivity.class);
    }

    /** The "+" of the new package screen: a category, then a pro in it, handed back down the chain. */
    private static void pickThroughCategory(AddOptionalActivity create, String category, String pro) {
        create.findViewById(R.id.addOneBtn).performClick();
        AddSolorCateActivity cates = forResult(create, AddSolorCateActivity.class);
        ListView cateList = list(cates.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(waitUntil(() -> items(cateList).contains(category)));
        // Matches the whole row text, so a row that only begins with the category name is not
        // taken.
        row(cateList, v -> texts(v).equals(category + "\n")).performClick();
        AddOneSolorActivity search = forResult(cates, AddOneSolorActivity.class);
        ListView found = list(search.getWindow().getDecorView(), R.id.solorSearchListView);
        assertTrue(waitUntil(() -> items(found).contains(pro)));
        row(found, v -> texts(v).startsWith(pro)).performClick();
        // Results go back in reverse order: first from the search to the category screen, then
        // from the category screen to the create screen.
        giveResult(cates, search);
        giveResult(create, cates);
    }

    private static ListView list(View root, int id) {
        return (ListView) root.findViewById(id);
    }

    /** The row (header or item) that the list's adapter gives for the first position matching. */
    private static View row(ListView list, java.util.function.Predicate<View> match) {
        // Rows come from the adapter, not from the list's laid-out children, so a row can be found
        // even when it is off the screen.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (match.test(v)) return v;
        }
        // The failure message lists every row's text.
        throw new AssertionError("no such row in " + rows(list));
    }

    /** Taps a button of the swipe menu of a row. */
    private static void menu(ListView list, int position, String title) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        // The row's second child holds the swipe menu's buttons.
        ViewGroup buttons = (ViewGroup) row.getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Buttons are told apart by their text.
            if (title.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** Opens the screen that the given one started for a result. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        // The start can follow a background load, so the test waits until it is queued. peek
        // leaves it in the queue.
        assertTrue(waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null));
        // Taking it off the queue lets the next forResult call see the next start.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it, as the system would. */
    private static void giveResult(Activity to, Activity finished) {
        // The finished screen must have called finish before its result is read.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent as the request, along with its result code and
        // data, to the starter's result callback.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The texts of the list's own items (no header rows, no swipe menus), as its adapter gives them. */
    private static String items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        while (adapter instanceof WrapperListAdapter) adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        StringBuilder sb = new StringBuilder();
        // Texts of all items, joined with nothing in between; each item's texts already end in a
        // newline.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) sb.append(texts(adapter.getView(i, null, list)));
        return sb.toString();
    }

    /** The texts of all the list's rows, header rows included. */
    private static String rows(ListView list) {
        // No unwrapping here, so header rows count as well.
        ListAdapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) sb.append(texts(adapter.getView(i, null, list)));
        return sb.toString();
    }
}
