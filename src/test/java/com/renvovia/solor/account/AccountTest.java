/*
 * Walks LoginActivity's login, registration and password-recovery flows in Robolectric against a
 * test server started fresh from the example seed for each test. Each test reaches the login
 * screen through startToLogin, then drives pages by index: `view` pulls a view out of the
 * activity's private `pagers` list by reflection, because several pages share ids. `click` first
 * asserts that the expected page is showing, then clears toasts and waits, so the next assert sees
 * only that click's toast and page change. Saved logins are read back through
 * SharedPreferencesUtil, and the chat SDK's login state is checked through EMChat.
 */
package com.renvovia.solor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradazo.PhotoPickerAty;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.GuideActivity;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.WelcomeActivity;
import com.renvovia.solor.base.BasePager;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** Issue 3: log in, register as a wedding professional, recover a password, through LoginActivity's ten pagers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * A phone number the example seed knows; the login and recovery tests log in with it and the
     * password 123456.
     */
    private static final String PLANNER = "13800000000";
    /**
     * The test expects this value under Loginpass after a login, so the app saves this digest
     * rather than the typed text.
     */
    private static final String PLANNER_MD5 = "e10adc3949ba59abbe56e057f20f883e"; // 123456

    /**
     * A new server is made for each test and stopped in stopServer, so accounts and codes never
     * carry from one test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // The chat SDK is logged out first, so that isLoggedIn only turns true once the app has
        // logged in during this test.
        EMChatManager.getInstance().logout(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logInSavesTheLoginAndTheNextStartLogsInByItself() throws Exception {
        LoginActivity login = startToLogin();
        // On the choice page (0), this button leads to the login form on page 1, as the next
        // assert checks.
        click(login, 0, R.id.btnFindPwd);
        assertEquals(1, page(login));
        type(login, 1, R.id.et_mphone, PLANNER);
        type(login, 1, R.id.et_password, "123456");
        click(login, 1, R.id.btn_submit);

        MainActivity main = AppHost.follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // A successful login saves the phone and the digest; prefs returns null for an empty or
        // absent value.
        assertEquals(PLANNER, prefs("AccountID"));
        assertEquals(PLANNER_MD5, prefs("Loginpass"));
        // The chat login finishes after the main screen opens, so the test polls for it instead of
        // asserting at once.
        assertTrue("chat login", AppHost.waitUntil(() -> EMChat.getInstance().isLoggedIn()));
        assertEquals("00001001", EMChatManager.getInstance().getCurrentUser());
        assertEquals("李策划", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
        AppHost.show(main, "account-login-main");

        // the next start: the saved login takes the login screen straight on to the main screen
        EMChatManager.getInstance().logout(null);
        // A new LoginActivity with the saved phone and digest goes to MainActivity without any
        // typing, and finishes itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.follow(again, MainActivity.class);
        assertTrue(again.isFinishing());
        assertTrue("chat login again", AppHost.waitUntil(() -> EMChat.getInstance().isLoggedIn()));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = startToLogin();
        click(login, 0, R.id.btnFindPwd);

        // With both fields empty, the phone check comes first; the password check only shows once
        // a phone is typed.
        click(login, 1, R.id.btn_submit);
        assertEquals("请输入手机号", AppHost.toast());
        type(login, 1, R.id.et_mphone, PLANNER);
        click(login, 1, R.id.btn_submit);
        assertEquals("请输入密码", AppHost.toast());

        type(login, 1, R.id.et_password, "654321");
        click(login, 1, R.id.btn_submit);
        // The wrong-password message comes from the server's answer, so the test waits for the
        // toast rather than reading it straight after the click.
        assertTrue(AppHost.waitUntil(() -> "用户名或密码错误".equals(AppHost.toast())));
        // The clock is moved on 500 ms so that a late start would show up; none does, the form
        // stays on page 1 and nothing is saved.
        AppHost.advance(500);
        assertNull(AppHost.started(login));
        assertEquals(1, page(login));
        assertNull(prefs("AccountID"));

        // a saved login that the server refuses shows the choice page instead of the main screen
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "AccountID", PLANNER);
        // A digest the server will not accept for this phone, so the automatic login at start
        // fails.
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "Loginpass", "0123456789abcdef0123456789abcdef");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The pager has no adapter until the failed automatic login is handled, so the page is
        // read only after the adapter appears.
        assertTrue(AppHost.waitUntil(() -> viewPager(again).getAdapter() != null));
        assertEquals(0, page(again));
        assertNull(AppHost.started(again));
    }

    @Test
    public void registerAsAWeddingProfessional() throws Exception {
        String phone = "13912345678";
        // Two provinces are added; index 1 is used below as a province with no cities.
        server.seed("{\"dict\": {\"Area1s\": [{\"A1SN\": 1, \"A1Name\": \"广东省\"}, {\"A1SN\": 2, \"A1Name\": \"澳门\"}]}}");
        LoginActivity login = startToLogin();
        // This button on the choice page leads to registration, which starts on page 5.
        click(login, 0, R.id.btnConfirm);
        assertEquals(5, page(login));

        type(login, 5, R.id.et_phone, phone);
        click(login, 5, R.id.btn_next);
        // The next button asks for confirmation in an AlertDialog; its OK button sends the code
        // and moves to page 6 once the server answers.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_register_confirm_dialog_ok).performClick();
        assertTrue(AppHost.waitUntil(() -> page(login) == 6));
        // The server keeps the last code it sent to each phone, so the test reads it back instead
        // of receiving a message.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        type(login, 6, R.id.et_code, code);
        click(login, 6, R.id.btn_code_submit);
        assertTrue(AppHost.waitUntil(() -> page(login) == 7));

        type(login, 7, R.id.et_nickname, "小张摄影");
        type(login, 7, R.id.et_register_password, "abcdef");
        click(login, 7, R.id.btn_register_submit);
        // This step needs no server round trip: the page changes right after the click.
        assertEquals(8, page(login));
        click(login, 8, R.id.backButton);
        // The profile page's back button returns to page 7, and submitting again returns to page
        // 8.
        assertEquals("back on the profile page", 7, page(login));
        click(login, 7, R.id.btn_register_submit);
        assertEquals(8, page(login));

        // the profile page fills its category and area spinners from the server
        Spinner category = (Spinner) view(login, 8, R.id.category);
        Spinner district = (Spinner) view(login, 8, R.id.districtSpinner);
        // Both spinners fill from server answers; the category spinner ends with three rows.
        assertTrue(AppHost.waitUntil(() -> category.getCount() == 3 && district.getCount() > 0));
        type(login, 8, R.id.name, "张三");
        choose(login, R.id.gender, 2);
        type(login, 8, R.id.mobile, "13912345678");
        choose(login, R.id.category, 1);
        type(login, 8, R.id.email, "zhang@example.com");
        // a province with no cities leaves no city chosen
        choose(login, R.id.provinceSpinner, 1);
        // With province 1 chosen, the city spinner has no selection, so submit is refused with the
        // city toast.
        click(login, 8, R.id.submitButton);
        assertEquals("请选择城市", AppHost.toast());
        choose(login, R.id.provinceSpinner, 0);
        choose(login, R.id.cityspinner, 0);
        choose(login, R.id.districtSpinner, 1);
        type(login, 8, R.id.profile, "婚礼摄影");
        // A wait whose condition already holds, as click does after every click, so the selections
        // settle before submit.
        AppHost.waitUntil(() -> true);

        // without an avatar the page refuses
        click(login, 8, R.id.submitButton);
        assertEquals("请选择头像图片", AppHost.toast());

        // the avatar through PhotoPickerAty: the gallery hands back an image, the picker hands it to the login screen
        click(login, 8, R.id.headImage);
        // The intent is peeked, not removed, so it can serve as the request when the picker's
        // result is handed back below.
        Intent pickIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        PhotoPickerAty picker = AppHost.follow(login, PhotoPickerAty.class);
        clickText(picker, "从相册中选择");
        Intent gallery = shadowOf(picker).peekNextStartedActivityForResult().intent;
        // The gallery intent is taken off the queue after being peeked, so it does not stay as the
        // next started activity.
        shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answers with the file written by imageFile.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(imageFile()));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own result intent is passed to the login screen as if the picker had
        // returned.
        shadowOf(login).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // imageFile writes a 60x40 picture; its shorter side gives the 40x40 round avatar.
        Bitmap round = ((BitmapDrawable) ((ImageView) view(login, 8, R.id.headImage)).getDrawable()).getBitmap();
        assertEquals("the round avatar is the photo's middle square", "40x40", round.getWidth() + "x" + round.getHeight());

        click(login, 8, R.id.submitButton);
        // The review page (9) appears only after the server accepts the profile; its submit opens
        // the main screen.
        assertTrue(AppHost.waitUntil(() -> page(login) == 9));
        AppHost.show(login, "account-register-review");
        click(login, 9, R.id.submitButton);
        MainActivity main = AppHost.follow(login, MainActivity.class);
        AppHost.show(main, "account-register-main");

        // the account is kept by phone with what the pages sent, and its password logs in
        LoginActivity next = startToLogin();
        click(next, 0, R.id.btnFindPwd);
        type(next, 1, R.id.et_mphone, phone);
        type(next, 1, R.id.et_password, "abcdef");
        click(next, 1, R.id.btn_submit);
        AppHost.follow(next, MainActivity.class);
        // These values come from logging in with the new phone and password, not from the
        // registration pages.
        assertEquals(2, com.renvovia.solor.RenvoViaApplication.getAccountType());
        assertEquals("小张摄影", com.renvovia.solor.RenvoViaApplication.getAliasName());
        assertTrue(com.renvovia.solor.RenvoViaApplication.getAvatarUrl().contains("/files/"));
        // The account's detail is fetched straight from the server with the session token, to
        // check the fields the profile page sent.
        String detail = AppHost.get(server, "/api/solor/getdetail/?Token=" + com.renvovia.solor.RenvoViaApplication.getToken());
        for (String sent : new String[]{"张三", "摄影师", "广东省", "广州市", "越秀区"}) assertTrue(sent + " in " + detail, detail.contains(sent));
    }

    @Test
    public void recoverAPasswordThenTheNewPasswordLogsIn() {
        LoginActivity login = startToLogin();
        // Recovery is started by setting page 2 directly instead of through a button on the choice
        // page.
        login.setCurrentPage(2);
        type(login, 2, R.id.etEmail1, PLANNER);
        click(login, 2, R.id.btnFindPwd1);
        assertTrue(AppHost.waitUntil(() -> page(login) == 3));

        // a wrong code shows the server's message and stays
        type(login, 3, R.id.etEmail2, "000000".equals(server.lastSmsCode(PLANNER)) ? "111111" : "000000");
        click(login, 3, R.id.btnFindPwd2);
        assertTrue(AppHost.waitUntil(() -> "验证码错误".equals(AppHost.toast())));
        assertEquals(3, page(login));

        type(login, 3, R.id.etEmail2, server.lastSmsCode(PLANNER));
        click(login, 3, R.id.btnFindPwd2);
        assertTrue(AppHost.waitUntil(() -> page(login) == 4));
        type(login, 4, R.id.etChangePwd, "654321");
        // Setting the new password also logs in and opens the main screen.
        click(login, 4, R.id.btnChangePwd);
        AppHost.follow(login, MainActivity.class);

        LoginActivity next = startToLogin();
        click(next, 0, R.id.btnFindPwd);
        type(next, 1, R.id.et_mphone, PLANNER);
        type(next, 1, R.id.et_password, "123456");
        click(next, 1, R.id.btn_submit);
        // After recovery the old password is refused and the new one logs in.
        assertTrue(AppHost.waitUntil(() -> "用户名或密码错误".equals(AppHost.toast())));
        type(next, 1, R.id.et_password, "654321");
        click(next, 1, R.id.btn_submit);
        AppHost.follow(next, MainActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** The start command's path: the launcher screen's own timer opens the guide (first run) or the login screen. */
    private static LoginActivity startToLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen moves on by its own timer, so the clock is advanced 100 ms at a time
        // until it has started something.
        AppHost.waitUntil(() -> {
            AppHost.advance(100);
            return AppHost.started(welcome) != null;
        });
        // The guide only opens on a first run; otherwise the welcome screen goes straight to the
        // login screen.
        if (!AppHost.started(welcome).getComponent().getClassName().equals(GuideActivity.class.getName())) {
            return AppHost.follow(welcome, LoginActivity.class);
        }
        GuideActivity guide = AppHost.follow(welcome, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        // The skip button is clicked after the guide pager has been moved to item 2.
        guide.findViewById(R.id.guide_skip).performClick();
        return AppHost.follow(guide, LoginActivity.class);
    }

    private static ViewPager viewPager(LoginActivity login) {
        return (ViewPager) login.findViewById(R.id.viewpage);
    }

    /**
     * The current page is the current item of the activity's ViewPager.
     */
    private static int page(LoginActivity login) {
        return viewPager(login).getCurrentItem();
    }

    /** A view of the pager at that index (several pagers use the same ids). */
    @SuppressWarnings("unchecked")
    private static View view(LoginActivity login, int index, int id) {
        try {
            Field field = LoginActivity.class.getDeclaredField("pagers");
            field.setAccessible(true);
            // Pages share ids, so the lookup is made inside the pager at that index; searching the
            // whole activity could return a view from another page.
            View view = ((List<BasePager>) field.get(login)).get(index).getRootView().findViewById(id);
            // A missing view fails here with the page index, rather than as a NullPointerException
            // in the caller.
            assertNotNull("view on page " + index, view);
            return view;
        } catch (ReflectiveOperationException e) {
            // Reflection errors become AssertionError, so the callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void type(LoginActivity login, int index, int id, String text) {
        ((EditText) view(login, index, id)).setText(text);
    }

    private static void click(LoginActivity login, int index, int id) {
        // Clicking a view on a page that is not showing would pass without testing anything, so
        // the page is checked first.
        assertEquals("the page shows", index, page(login));
        // Toasts are cleared so that AppHost.toast afterwards reads only one raised by this click.
        ShadowToast.reset();
        view(login, index, id).performClick();
        AppHost.waitUntil(() -> true);
    }

    private static void clickText(Activity activity, String text) {
        List<View> found = new java.util.ArrayList<View>();
        // findViewsWithText needs an ArrayList, hence the cast; the match is on the view's text.
        activity.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
    }

    /** Picks a spinner row as a user does: the spinner lays out the row and tells its listener. */
    private static void choose(LoginActivity login, int id, int position) {
        // Every spinner chosen here is on the profile page (8).
        Spinner spinner = (Spinner) view(login, 8, id);
        // The selection is set without animation; the clock is then advanced so the spinner lays
        // out and calls its listener.
        spinner.setSelection(position, false);
        AppHost.advance(100);
        assertEquals(position, spinner.getSelectedItemPosition());
    }

    private static String prefs(String key) {
        String value = SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), key, null);
        // An empty string counts as not saved, the same as an absent key.
        return value == null || value.isEmpty() ? null : value;
    }

    private static Uri imageFile() throws Exception {
        // 60x40, wider than it is tall, so the avatar crop is easy to check.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
