/*
 * Runs a first app start under Robolectric against a StandInServer loaded with the example seed.
 * The welcome screen hands off to the guide, which has already stored the first-run flag as false,
 * pages through three pages and shows its enter button only on the last page. Clicking that button
 * opens the login, and a second welcome built in the same process then goes straight to the login
 * because the stored flag is still there.
 */
package com.renvovia.solor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.GuideActivity;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.WelcomeActivity;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A first run: the guide shows, its pages swipe, and "enter" on the last page opens the login. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void firstRunShowsTheGuideOnce() throws Exception {
        StandInServer server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Each poll moves the scheduler clock on by 100 ms so that the welcome's delayed
            // hand-off can run. Polling ends once the welcome has started another activity.
            AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
            GuideActivity guide = AppHost.follow(welcome, GuideActivity.class);
            // With a default of true, a missing key fails this check, so only a stored false
            // passes.
            assertFalse("the guide is not shown again",
                    SharedPreferencesUtil.getBoolean(RuntimeEnvironment.getApplication(), "app_is_first", true));
            ViewPager pager = guide.findViewById(R.id.guide_viewpager);
            assertEquals(3, pager.getAdapter().getCount());
            View enter = guide.findViewById(R.id.guide_skip);
            pager.setCurrentItem(1);
            // Index 1 of the three pages is not the last one, so the button stays gone; index 2 is
            // the last.
            assertEquals(View.GONE, enter.getVisibility());
            pager.setCurrentItem(2);
            assertEquals(View.VISIBLE, enter.getVisibility());
            enter.performClick();
            AppHost.follow(guide, LoginActivity.class);
            // A second start in the same process goes straight to the login.
            WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(again) != null; });
            AppHost.follow(again, LoginActivity.class);
        } finally {
            server.stop();
        }
    }
}
