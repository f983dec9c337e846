package com.renvovia.solor;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.renvovia.solor.activity.GuideActivity;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.WelcomeActivity;
import com.renvovia.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's example (README): starts the stand-in server, launches WelcomeActivity as the launcher
 * would, and lets the app's own timers and intents carry it on, printing each screen and writing its picture.
 * On a first run the guide shows; its "enter" button is pressed as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void tour() throws Exception {
        StandInServer server = AppHost.startServer(System.getProperty("seed", AppHost.EXAMPLE_SEED));
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            AppHost.show(welcome, "01-welcome");
            AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
            Activity next = AppHost.started(welcome).getComponent().getClassName().equals(GuideActivity.class.getName())
                    ? AppHost.follow(welcome, GuideActivity.class) : null;
            if (next != null) {
                AppHost.show(next, "02-guide");
                ((ViewPager) next.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
                next.findViewById(R.id.guide_skip).performClick();
            }
            LoginActivity login = AppHost.follow(next != null ? next : welcome, LoginActivity.class);
            AppHost.show(login, "03-login-choice");
        } finally {
            server.stop();
        }
    }
}
