/*
 * Robolectric tests for the orders tab and an order's page, a pro's reviews that open the reviewed
 * order, and a planner's reviews. setUp starts a server with the example seed and adds one waiting
 * order and two reviews. signIn keeps the main screen's controller in a field, which tests use to
 * pause, stop and restart the screen and which tearDown destroys before the server stops. Order
 * rows are found by whole-line text matches, and until polls while moving the clock 16 ms per
 * check so list layouts run.
 */
package com.renvovia.solor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.CustomerEvaluationActivity;
import com.renvovia.solor.activity.CustomerEvaluationPlannerActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.OrderDetailActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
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

import java.util.function.BooleanSupplier;

/**
 * Jobs 26, 27 and 30: the orders tab (OrdersManagerFragment) with confirming and the order's page, a pro's reviews
 * (CustomerEvaluationActivity, from the pro's page) opening the reviewed order, and a planner's reviews
 * (CustomerEvaluationPlannerActivity, started with accountSN), against the stand-in with the example seed and
 * the records below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {

    private StandInServer server;
    /**
     * Set by signIn; tearDown checks for null, so a test that fails before signing in does not
     * throw there.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // Adds order ORD20261202 (status 3, with accounts 1002 and 1001) and two reviews of
        // account 1002 for it: the first with one image, the second with none. ${BASE} becomes the
        // server's base URL, so the image is fetched from this server.
        server.seed("{\"orders\": [{\"OrderID\": \"ORD20261202\", \"TrueName\": \"刘洋\", \"Phone\": \"13900000002\","
                + " \"Address\": \"广州市越秀区\", \"CreateTime\": \"2026/12/03 10:00:00\", \"CloseTime\": \"\","
                + " \"ExecDate\": \"2027/01/09 10:00:00\", \"status\": 3, \"Solors\": [{\"AccountSN\": 1002}, {\"AccountSN\": 1001}]}],"
                + " \"reviews\": [{\"ReviewSN\": \"6002\", \"AccountSN\": 1002, \"OrderID\": \"ORD20261202\", \"RevContent\": \"主持得很热闹\","
                + " \"ParentSN\": \"\", \"CreaterSN\": 1004, \"CreateTime\": \"2026/12/06 18:00:00\","
                + " \"ReviewImages\": [\"${BASE}/files/photo.png\"]}, {\"ReviewSN\": \"6003\", \"AccountSN\": 1002, \"OrderID\": \"ORD20261202\","
                + " \"RevContent\": \"准时专业\", \"ParentSN\": \"\", \"CreaterSN\": 1004, \"CreateTime\": \"2026/12/07 18:00:00\", \"ReviewImages\": []}]}"
                .replace("${BASE}", server.baseUrl()));
    }

    @After
    public void tearDown() {
        // The main screen is torn down before the server stops.
        if (main != null) main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void ordersAreListedConfirmedAndOpened() throws Exception {
        ListView list = ordersTab();
        assertTrue(until(() -> row(list, "ORD20261201") != null && row(list, "ORD20261202") != null));
        View first = row(list, "ORD20261201");
        // The example seed's order ORD20261201 starts as paid, with its confirm button visible.
        assertEquals("已支付", status(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ib_order_status).getVisibility());
        AppHost.show(main.get(), "orders-list");

        first.findViewById(R.id.ib_order_status).performClick();
        // After a confirm the row's status turns to in progress, and a success toast appears.
        assertTrue(until(() -> "正在进行".equals(status(row(list, "ORD20261201")))));
        assertEquals("确认成功", AppHost.toast());
        // its row now shows the confirmed button, which sends nothing
        assertFalse(row(list, "ORD20261201").findViewById(R.id.ib_order_status).performClick());
        AppHost.show(main.get(), "orders-list-confirmed");

        // The row opens the order's page, which confirms a waiting order too.
        row(list, "ORD20261202").performClick();
        OrderDetailActivity detail = AppHost.follow(main.get(), OrderDetailActivity.class);
        // The order page shows the seeded order's number and customer.
        assertEquals("ORD20261202", text(detail, R.id.and_order_txt));
        assertEquals("刘洋", text(detail, R.id.user_name));
        assertEquals("王刚", text(detail, R.id.person_name));
        assertEquals("已支付", text(detail, R.id.order_status));
        AppHost.show(detail, "order-detail");
        // Main is paused and stopped while the order page is on top; restart and resume below make
        // the list load again.
        main.pause().stop();
        detail.findViewById(R.id.confirm_bp).performClick();
        // A successful confirm closes the order page.
        assertTrue(until(detail::isFinishing));
        assertEquals("确认成功", AppHost.toast());

        // Back on the list, both orders are in progress.
        main.restart().resume();
        assertTrue(until(() -> "正在进行".equals(status(row(list, "ORD20261202")))));
        assertEquals("正在进行", status(row(list, "ORD20261201")));
    }

    @Test
    public void confirmingAnOrderThatIsNotWaitingShowsTheServersMessage() throws Exception {
        ListView list = ordersTab();
        assertTrue(until(() -> row(list, "ORD20261201") != null));
        row(list, "ORD20261201").performClick();
        OrderDetailActivity detail = AppHost.follow(main.get(), OrderDetailActivity.class);

        // The order is confirmed in the list while its page is open.
        row(list, "ORD20261201").findViewById(R.id.ib_order_status).performClick();
        assertTrue(until(() -> "正在进行".equals(status(row(list, "ORD20261201")))));

        detail.findViewById(R.id.confirm_bp).performClick();
        // The server refuses a second confirm, and the toast carries its message.
        assertTrue(until(() -> AppHost.toast().startsWith("确认失败")));
        assertEquals("确认失败,订单当前状态不能确认", AppHost.toast());
        // A failed confirm leaves the page open.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void reviewsOnAProsPageOpenTheirOrder() throws Exception {
        signIn();
        // The pro's page is started directly for account 1002, the account the seeded reviews
        // belong to.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SolorDetailActivity.class).putExtra("accountSN", 1002);
        SolorDetailActivity solor = Robolectric.buildActivity(SolorDetailActivity.class, page).setup().get();
        // The reviews entry may appear only after the page's data loads, so the test waits for it.
        assertTrue(until(() -> solor.findViewById(R.id.evaluationLayout) != null));
        solor.findViewById(R.id.evaluationLayout).performClick();
        CustomerEvaluationActivity reviews = AppHost.follow(solor, CustomerEvaluationActivity.class);

        ListView list = (ListView) reviews.findViewById(R.id.customer_evaluation_content_list);
        assertTrue(until(() -> row(list, "主持得很热闹") != null));
        View row = row(list, "主持得很热闹");
        // The alias comes from the reviewer account 1004 (CreaterSN), not from the reviewed pro.
        assertEquals("小张", ((TextView) row.findViewById(R.id.alias_name)).getText().toString());
        ViewGroup images = (ViewGroup) row.findViewById(R.id.evaluation_images);
        assertEquals(View.VISIBLE, images.getVisibility());
        // The image grid gets one child for the review's single image.
        assertTrue(until(() -> images.getChildCount() == 1));
        android.widget.ImageView avatar = (android.widget.ImageView) row.findViewById(R.id.evaluation_avatar);
        // The avatar is loaded asynchronously, so the test polls until it has a drawable.
        assertTrue(until(() -> avatar.getDrawable() != null));
        AppHost.show(reviews, "reviews");

        row.performClick();
        OrderDetailActivity detail = AppHost.follow(reviews, OrderDetailActivity.class);
        assertEquals("ORD20261202", text(detail, R.id.and_order_txt));
        assertEquals("刘洋", text(detail, R.id.user_name));

        // the row reused for a review without pictures shows no grid
        assertTrue(until(() -> row(list, "准时专业") != null));
        // Passes the first review's row as convertView for the second review's position, so the
        // adapter must reuse it and hide the grid the first review had shown.
        list.getAdapter().getView(list.getPositionForView(row(list, "准时专业")), row, list);
        assertEquals(View.GONE, images.getVisibility());
    }

    @Test
    public void plannerReviewsShowWhenStartedWithTheAccount() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerEvaluationPlannerActivity.class)
                .putExtra("accountSN", 1001);
        CustomerEvaluationPlannerActivity reviews = Robolectric.buildActivity(CustomerEvaluationPlannerActivity.class, intent)
                .setup().get();
        ListView list = (ListView) reviews.findViewById(R.id.refreshListView);
        assertTrue(until(() -> row(list, "策划很用心,流程安排得很好") != null));
        assertTrue(AppHost.texts(list).contains("小张"));
        AppHost.show(reviews, "planner-reviews");
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for a condition on the screen, letting the app's frames (layout passes) run meanwhile. */
    private static boolean until(BooleanSupplier condition) {
        return AppHost.waitUntil(() -> {
            // 16 ms per check, about one frame, so each layout pass can run before the condition
            // is read.
            AppHost.advance(16);
            return condition.getAsBoolean();
        });
    }

    /** Signs in through the app's saved login as AppHost.signIn does, keeping the main screen's controller. */
    private void signIn() {
        main = AppHost.signInController("13800000000", "e14fcd72fc01736928c70c08a0328de5");
    }

    private ListView ordersTab() {
        signIn();
        // Page 4 of the main pager is the orders tab, which holds orderList.
        main.get().setPage(4);
        assertTrue(until(() -> main.get().findViewById(R.id.orderList) != null));
        return (ListView) main.get().findViewById(R.id.orderList);
    }

    /** The list's row that shows the text, or null. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The leading newline lets the first line match too; a row matches only when the text
            // is a whole newline-ended line of AppHost.texts, so ORD20261201 does not match a
            // longer text that contains it.
            if (("\n" + AppHost.texts(child)).contains("\n" + text + "\n")) return child;
        }
        return null;
    }

    private static String status(View row) {
        // A missing row gives null, so the equals checks inside until stay false instead of
        // throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
