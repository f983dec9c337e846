package com.renvovia.solor;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.base.BasePager;

import com.renvovia.solor.activity.GuideActivity;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.WelcomeActivity;
import com.renvovia.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The start command's example (README): starts the stand-in server, launches WelcomeActivity as the launcher
 * would, and lets the app's own timers and intents carry it on, printing each screen and writing its picture.
 * On a first run the guide shows; its "enter" button is pressed as a user would. With -Dlogin=PHONE:PASSWORD
 * the tour also logs in on the login page as a user would and shows the main screen and its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void tour() throws Exception {
        // The seed comes from -Dseed when given, otherwise the example seed the other tests use.
        StandInServer server = AppHost.startServer(System.getProperty("seed", AppHost.EXAMPLE_SEED));
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            AppHost.show(welcome, "01-welcome");
            // The welcome screen moves on by its own timer, so each check advances the clock 100
            // ms until it has started something.
            AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
            // The guide opens only on a first run. Otherwise next stays null and the login screen
            // is followed from the welcome screen itself.
            Activity next = AppHost.started(welcome).getComponent().getClassName().equals(GuideActivity.class.getName())
                    ? AppHost.follow(welcome, GuideActivity.class) : null;
            if (next != null) {
                AppHost.show(next, "02-guide");
                ((ViewPager) next.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
                // The guide is moved to page index 2 before the button is pressed, as a user
                // reaches it by paging.
                next.findViewById(R.id.guide_skip).performClick();
            }
            LoginActivity login = AppHost.follow(next != null ? next : welcome, LoginActivity.class);
            AppHost.show(login, "03-login-choice");
            String account = System.getProperty("login");
            // The property must have the form PHONE:PASSWORD. Without a colon the split has no
            // second part and the tour stops with an index error.
            if (account != null) {
                // This button on page 0 brings up page 1, the phone and password form.
                pagerView(login, 0, R.id.btnFindPwd).performClick();
                ((EditText) pagerView(login, 1, R.id.et_mphone)).setText(account.split(":")[0]);
                ((EditText) pagerView(login, 1, R.id.et_password)).setText(account.split(":")[1]);
                AppHost.show(login, "04-login");
                pagerView(login, 1, R.id.btn_submit).performClick();
                MainActivity main = AppHost.follow(login, MainActivity.class);
                // The picture waits until the main screen shows some text, so it is not taken of
                // an empty screen.
                AppHost.waitUntil(() -> false == AppHost.texts(main.getWindow().getDecorView()).isEmpty());
                AppHost.advance(500);
                AppHost.show(main, "05-main");
                // The sliding menu is opened only for the last picture.
                main.slidingMenu.toggle();
                AppHost.show(main, "06-main-menu");
            }
        } finally {
            // The server is stopped even when a step fails, so the next run can start its own.
            server.stop();
        }
    }

    /** A view of one of the login screen's pages (several pages use the same ids). */
    @SuppressWarnings("unchecked")
    private static View pagerView(LoginActivity login, int page, int id) throws Exception {
        // "pagers" is a private field that is read by reflection. Renaming it breaks this at run
        // time, not at compile time.
        Field pagers = LoginActivity.class.getDeclaredField("pagers");
        pagers.setAccessible(true);
        return ((List<BasePager>) pagers.get(login)).get(page).getRootView().findViewById(id);
    }
}
