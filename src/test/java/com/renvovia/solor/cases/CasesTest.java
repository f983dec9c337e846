/*
 * Covers the case screens in Robolectric against a test server started from the example seed, with
 * cases added per test by seedCases. The my-cases list lives in the fragment that
 * FragmentFactory.getFragment(2) returns, reached through MainActivity; upload, detail and
 * all-cases screens are built from the intents the app starts. Lists are read through their
 * wrapped adapter: titles and row build each row with getView, so they cover every row without
 * scrolling, and a new adapter object shows that a reload has arrived. Paging is driven by calling
 * onScroll with chosen counts, and the pull-down by calling the list's private refresh listener.
 */
package com.renvovia.solor.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.AllCaseActivity;
import com.renvovia.solor.activity.CaseDetailActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.activity.UpLoadCaseActivity;
import com.renvovia.solor.factory.FragmentFactory;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 9: my cases (tab 2), upload a case, a case's detail, all cases of a pro. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CasesTest {

    /** The solor 王主持 (AccountSN 1002) of the example seed. */
    private static final String SOLOR_PHONE = "13800000001";
    /**
     * The password digest AppHost.signIn is given; AccountTest checks that the same value is saved
     * after logging in with 123456.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Bimp.tempSelectBitmap is a static list shared by the picker screens, so it is cleared to
        // stop one test's photos reaching the next.
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        AppHost.freshTabs();
        Bimp.tempSelectBitmap.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myCasesPinAndDeleteThroughTheDialog() throws Exception {
        // Three cases with CaseSN 8001 to 8003; pinned 0 matches no n, since n starts at 1, so
        // none is pinned.
        seedCases(1002, 3, 0);
        MainActivity main = AppHost.signIn(SOLOR_PHONE, MD5_123456);
        RefreshListView list = openMyCases(main);
        assertTrue(AppHost.waitUntil(() -> titles(list).size() == 3));
        // The list shows the seed in reverse: the highest CaseSN first.
        assertEquals(List.of("案例3", "案例2", "案例1"), titles(list));
        AppHost.show(main, "cases-my-cases");

        // pin the last one: the list comes back from the server with it first, marked
        ListAdapter before = wrapped(list);
        row(list, 2).findViewById(R.id.iv_top).performClick();
        assertTrue(AppHost.waitUntil(() -> wrapped(list) != before));
        // The pinned case moves to the top and its title gains the pinned prefix; pinning it again
        // only gives a toast.
        assertEquals(List.of("【置顶】案例1", "案例3", "案例2"), titles(list));
        row(list, 0).findViewById(R.id.iv_top).performClick();
        assertEquals("已经置顶", AppHost.toast());

        // delete the second after the confirm dialog; a pull-down reload shows the server agrees
        row(list, 1).findViewById(R.id.iv_del).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and keeps all three rows; the delete only happens through
        // confirm.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(3, titles(list).size());
        row(list, 1).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.waitUntil(() -> titles(list).equals(List.of("【置顶】案例1", "案例2"))));
        ListAdapter afterDelete = wrapped(list);
        // The pull-down listener is called directly, as a drag would call it, and the new adapter
        // shows the server's list.
        refreshListener(list).pullDownRefresh();
        assertTrue(AppHost.waitUntil(() -> wrapped(list) != afterDelete));
        assertEquals(List.of("【置顶】案例1", "案例2"), titles(list));

        // a row opens the case's detail
        row(list, 1).performClick();
        CaseDetailActivity detail = AppHost.follow(main, CaseDetailActivity.class);
        assertTrue(AppHost.waitUntil(() -> "案例2".equals(text(detail, R.id.case_detail_title))));
        // my own case: the like button does nothing
        detail.findViewById(R.id.case_detail_detail_like_btn).performClick();
        // On one's own case the like button leaves the count at 0.
        assertEquals("0", text(detail, R.id.case_detail_detail_like));
    }

    @Test
    public void myCasesPageByTwentyWithPinnedFirst() throws Exception {
        // 25 cases with case 7 pinned.
        seedCases(1002, 25, 7);
        MainActivity main = AppHost.signIn(SOLOR_PHONE, MD5_123456);
        RefreshListView list = openMyCases(main);
        // A page holds 20 rows: the pinned case first, then the rest from the highest CaseSN down.
        assertTrue(AppHost.waitUntil(() -> titles(list).size() == 20));
        assertEquals("【置顶】案例7", titles(list).get(0));
        assertEquals("案例25", titles(list).get(1));

        // scrolling to the end loads page 2 and appends it
        list.onScroll(list, 10, 12, 22);
        // The scroll above reports first visible 10 and 12 visible items out of 22, so the last
        // item is in view and page 2 is fetched and appended.
        assertTrue(AppHost.waitUntil(() -> titles(list).size() == 25));
        assertEquals("案例1", titles(list).get(24));
        // The pinned case appears once across both pages.
        assertEquals(1, titles(list).stream().filter(t -> t.endsWith("案例7")).count());
        // that was the last page: the next scroll to the end asks for nothing
        AppHost.advance(2100);
        // Now 15 plus 12 reaches 27; with the last page already loaded, the list only shows the
        // no-more-data toast.
        list.onScroll(list, 15, 12, 27);
        AppHost.waitUntil(() -> "没有更多数据了".equals(AppHost.toast()));
        assertEquals("没有更多数据了", AppHost.toast());

        // pinning a case from page 2 reloads the first page in place of the list
        row(list, 22).findViewById(R.id.iv_top).performClick();
        // Row 22 is case 3: row 0 is case 7, rows 1 to 19 run from 25 down to 6 skipping 7, and
        // rows 20 to 24 hold 5 to 1; pinning it reloads only the first 20.
        assertTrue(AppHost.waitUntil(() -> titles(list).size() == 20));
        // The newly pinned case comes before the one pinned earlier.
        assertEquals(List.of("【置顶】案例3", "【置顶】案例7", "案例25"), titles(list).subList(0, 3));
    }

    @Test
    public void uploadACaseWithPhotosShowsItInMyCases() throws Exception {
        MainActivity main = AppHost.signIn(SOLOR_PHONE, MD5_123456);
        RefreshListView list = openMyCases(main);
        FragmentFactory.getFragment(2).view.findViewById(R.id.top_botton).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UpLoadCaseActivity.class.getName(), opened.getComponent().getClassName());
        // Built through a controller from the started intent, so the screen can be paused and
        // resumed below.
        ActivityController<UpLoadCaseActivity> controller = Robolectric.buildActivity(UpLoadCaseActivity.class, opened).setup();
        UpLoadCaseActivity upload = controller.get();

        // the add cell opens the picker popup; its album button opens the album
        GridView grid = upload.findViewById(R.id.upload_case_grid);
        // The grid has no child views until the window is measured and laid out; with no picks its
        // only cell is the add cell.
        layout(upload);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_pick_photo).performClick();
        assertFalse(popup.isShowing());
        Intent album = AppHost.started(upload);
        assertEquals(com.king.photo.activity.AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The album intent is removed from the queue so that later started-activity checks do not
        // see it.
        shadowOf(upload).getNextStartedActivity();
        // AlbumActivity fills the shared picks (under Robolectric the MediaStore has no images)
        Bimp.tempSelectBitmap.add(picture(0xFF3366CC));
        Bimp.tempSelectBitmap.add(picture(0xFFCC6633));
        // After pause and resume the grid shows the two picks plus the add cell, three children in
        // all.
        controller.pause().resume();
        assertTrue(AppHost.waitUntil(() -> { layout(upload); return grid.getChildCount() == 3; }));
        AppHost.show(upload, "cases-upload");

        // no title: refused before sending
        upload.findViewById(R.id.btn_right).performClick();
        // The title is checked before anything is sent.
        assertEquals("案例标题不能为空", AppHost.toast());
        ((EditText) upload.findViewById(R.id.upload_case_title)).setText("湖边婚礼");
        ((EditText) upload.findViewById(R.id.upload_case_note)).setText("黄昏时分的湖边仪式");
        upload.findViewById(R.id.btn_right).performClick();
        // A successful upload finishes the screen and shows the success toast.
        assertTrue(AppHost.waitUntil(upload::isFinishing));
        assertEquals("案例上传成功", AppHost.toast());

        // back on my cases, a pull-down shows it, and its detail has both photos
        refreshListener(list).pullDownRefresh();
        assertTrue(AppHost.waitUntil(() -> titles(list).contains("湖边婚礼")));
        row(list, titles(list).indexOf("湖边婚礼")).performClick();
        CaseDetailActivity detail = AppHost.follow(main, CaseDetailActivity.class);
        // The detail's page count shows both uploaded photos.
        assertTrue(AppHost.waitUntil(() -> "2".equals(text(detail, R.id.case_detail_total_pages))));
        assertEquals("黄昏时分的湖边仪式", text(detail, R.id.case_detail_notes));
    }

    @Test
    public void caseDetailLikesOnceAndSavesThePhoto() throws Exception {
        AppHost.signIn(SOLOR_PHONE, MD5_123456);
        // the planner's case, as another pro's page opens it
        CaseDetailActivity detail = openDetail(2001, 1001);
        // The detail is loaded from the server, so the test waits for its title before reading the
        // other fields.
        assertTrue(AppHost.waitUntil(() -> "海边草坪婚礼".equals(text(detail, R.id.case_detail_title))));
        // The seed gives this case 3 likes.
        assertEquals("3", text(detail, R.id.case_detail_detail_like));
        assertEquals("1", text(detail, R.id.case_detail_total_pages));
        ViewPager pager = detail.findViewById(R.id.case_detail_viewpage);
        assertEquals(1, pager.getAdapter().getCount());
        AppHost.show(detail, "cases-detail");

        detail.findViewById(R.id.case_detail_detail_like_btn).performClick();
        detail.findViewById(R.id.case_detail_detail_like_btn).performClick();
        // Two taps raise the count once, from 3 to 4.
        assertEquals("4", text(detail, R.id.case_detail_detail_like));

        detail.findViewById(R.id.header_ref_btn).performClick();
        // This button saves the shown photo and reports it by toast.
        assertTrue(AppHost.waitUntil(() -> "已保存到相册".equals(AppHost.toast())));

        // the server kept one like
        CaseDetailActivity again = openDetail(2001, 1001);
        // A new detail screen reads 4 from the server, so the second tap was not counted there
        // either.
        assertTrue(AppHost.waitUntil(() -> "4".equals(text(again, R.id.case_detail_detail_like))));
    }

    /** All cases of a pro open from its page, 20 at a time: scrolling to the end loads the next page. */
    @Test
    public void allCasesOfAProOpenFromItsPage() throws Exception {
        // 25 unpinned cases for account 1002.
        seedCases(1002, 25, 0);
        // Signed in as the phone AccountTest uses, so the pro's page is opened by someone other
        // than its owner.
        AppHost.signIn("13800000000", MD5_123456);
        // the planner looks at the solor's page, as the lists open it
        SolorDetailActivity page = Robolectric.buildActivity(SolorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SolorDetailActivity.class).putExtra("accountSN", 1002)).setup().get();
        ListView pageList = page.findViewById(R.id.detailListView);
        // The pro's page lists three rows from the server; the test waits until they are there.
        assertTrue(AppHost.waitUntil(() -> wrapped(pageList) != null && wrapped(pageList).getCount() == 3));

        page.findViewById(R.id.infoLayout).performClick();
        AllCaseActivity all = AppHost.follow(page, AllCaseActivity.class);
        ListView list = all.findViewById(R.id.all_case_listView);
        // The all-cases screen loads 20 rows per page.
        assertTrue(AppHost.waitUntil(() -> wrapped(list) != null && wrapped(list).getCount() == 20));
        AppHost.show(all, "cases-all");
        View third = row(list, 2);
        // Highest CaseSN first gives 25, 24, 23, so row 2 is case 23 with CaseSN 8023.
        assertEquals("案例23", ((TextView) third.findViewById(R.id.community_title)).getText().toString());
        third.performClick();
        Intent opened = AppHost.started(all);
        assertEquals(8023, opened.getIntExtra("caseSN", -1));
        assertEquals(1002, opened.getIntExtra("accountSN", -1));
        CaseDetailActivity detail = AppHost.follow(all, CaseDetailActivity.class);
        assertTrue(AppHost.waitUntil(() -> "案例23".equals(text(detail, R.id.case_detail_title))));
        ((RefreshListView) list).onScroll(list, 10, 12, 22);
        // The same end-of-list scroll as in my cases (10 plus 12 of 22) appends the last five.
        assertTrue(AppHost.waitUntil(() -> wrapped(list).getCount() == 25));
        assertEquals("案例1", ((TextView) row(list, 24).findViewById(R.id.community_title)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private void seedCases(int owner, int count, int pinned) {
        StringBuilder json = new StringBuilder("{\"cases\":[");
        for (int n = 1; n <= count; n++) {
            if (n > 1) json.append(',');
            // Case n gets CaseSN 8000 + n and title number n; every image URL names the same file.
            json.append("{\"CaseSN\":").append(8000 + n).append(",\"AccountSN\":").append(owner)
                    .append(",\"CaseTitle\":\"案例").append(n).append("\",\"Note\":\"说明").append(n)
                    .append("\",\"IsToped\":").append(n == pinned ? 2 : 1)
                    .append(",\"ImageUrl\":\"${BASE}/files/photo.png\",\"Images\":[{\"ImageSN\":").append(n)
                    .append(",\"ImageUrl\":\"${BASE}/files/photo.png\"}]}");
        }
        server.seed(json.append("]}").toString());
    }

    private static RefreshListView openMyCases(MainActivity main) {
        // Tapping this layout shows the my-cases tab; its fragment view is only made then, hence
        // the wait.
        main.findViewById(R.id.serviceLayout).performClick();
        AppHost.waitUntil(() -> FragmentFactory.getFragment(2).view != null);
        return FragmentFactory.getFragment(2).view.findViewById(R.id.allList);
    }

    private static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Header and footer views wrap the adapter, so unwrapping keeps counts and positions to
        // the data rows alone.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int position) {
        // Each call makes a new row view (no view to reuse), so clicks on it go through the
        // adapter's own listeners.
        return wrapped(list).getView(position, null, list);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        ListAdapter adapter = wrapped(list);
        // Before the first load there is no adapter, and an empty list is returned so waits can
        // poll safely.
        if (adapter == null) return titles;
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static RefreshListView.OnRefreshListener refreshListener(RefreshListView list) throws Exception {
        // The listener is private, so it is read by reflection to start a pull-down without a
        // drag.
        java.lang.reflect.Field field = RefreshListView.class.getDeclaredField("onRefreshListener");
        field.setAccessible(true);
        return (RefreshListView.OnRefreshListener) field.get(list);
    }

    private static CaseDetailActivity openDetail(int caseSN, int accountSN) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailActivity.class)
                .putExtra("caseSN", caseSN).putExtra("accountSN", accountSN);
        // The detail screen takes the case and owner from the intent's caseSN and accountSN
        // extras.
        return Robolectric.buildActivity(CaseDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ImageItem picture(int color) {
        // A plain 40x30 bitmap in one colour, enough for the grid to show a pick.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ImageItem item = new ImageItem();
        item.setBitmap(bitmap);
        return item;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 720x1280 window, so grid children exist to click and count.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}
