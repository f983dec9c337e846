/*
 * Checks the welcome screen's version handling with the first-run flag cleared, so the guide is
 * skipped. Each test starts a StandInServer on a copy of the example seed whose version entry is
 * rewritten to a chosen version, a two-part note and a package link. A matching version leads to
 * the login after the start delay. A different version shows the update dialog, where cancel goes
 * on to the login and confirm downloads the package with a progress text. The @After method stops
 * the server that start created.
 */
package com.renvovia.solor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.WelcomeActivity;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: the version check, the update dialog and its two buttons (not a first run). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private StandInServer server;

    private WelcomeActivity start(String serverVersion) throws Exception {
        // Storing false before the activity is built makes every start here skip the guide and run
        // the version check.
        SharedPreferencesUtil.saveBoolean(RuntimeEnvironment.getApplication(), "app_is_first", false);
        // The replace must match the seed's version entry character for character; if the seed
        // text differed, nothing would change and the server would keep reporting 1.0. The new
        // note has two parts split by a space, which the dialog is expected to list as two rows.
        // The link names photo.png under /files/.
        String seed = new String(Files.readAllBytes(Paths.get(AppHost.EXAMPLE_SEED)), "UTF-8")
                .replace("\"VersionTitle\": \"1.0\", \"VersionNote\": \"首个版本\", \"LinkUrl\": \"\"",
                        "\"VersionTitle\": \"" + serverVersion + "\", \"VersionNote\": \"修复问题 新增日程\", "
                                + "\"LinkUrl\": \"${BASE}/files/photo.png\"");
        // Writing to a temporary copy leaves the shared example seed unchanged for the other
        // tests.
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.getBytes("UTF-8"));
        server = AppHost.startServer(file.getPath());
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sameVersionOpensLoginAfterTheDelay() throws Exception {
        WelcomeActivity welcome = start("1.0");
        assertEquals("版本号:1.0", ((TextView) welcome.findViewById(R.id.versionText)).getText().toString());
        AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
        AppHost.follow(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
        // The first broadcast sent during the start has to be the shortcut request, and the intent
        // it carries has to lead back to WelcomeActivity.
        Intent shortcut = shadowOf(welcome.getApplication()).getBroadcastIntents().get(0);
        assertEquals(WelcomeActivity.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
                .getComponent().getClassName());
    }

    @Test
    public void otherVersionListsItsNotesAndCancelGoesOnToLogin() throws Exception {
        WelcomeActivity welcome = start("2.0");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String texts = AppHost.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("版本号:2.0"));
        ListView notes = dialog.findViewById(R.id.version_list);
        assertEquals(2, notes.getAdapter().getCount());
        for (int id : new int[] {R.id.cancel_version, R.id.confirm_version}) {
            View button = dialog.findViewById(id);
            // For each button, its top in window coordinates plus its height must not pass the
            // dialog window's height. A button with zero height also fails, so one that collapsed
            // or was pushed out of the window is caught.
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue("button inside the dialog's window", button.getHeight() > 0
                    && at[1] + button.getHeight() <= dialog.getWindow().getAttributes().height);
        }
        dialog.findViewById(R.id.cancel_version).performClick();
        AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
        AppHost.follow(welcome, LoginActivity.class);
    }

    @Test
    public void confirmDownloadsThePackageShowingProgress() throws Exception {
        // Marking external storage as mounted gives the download a place to write its file.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        WelcomeActivity welcome = start("2.0");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_version).performClick();
        TextView progress = welcome.findViewById(R.id.loadingText);
        AppHost.waitUntil(() -> progress.getText().toString().equals("更新进度：100%"));
        assertEquals("更新进度：100%", progress.getText().toString());
        // The expected file name joins a fixed prefix with the server's version, here 2.0.
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "ExampleApp2.0.apk").length() > 0);
        // The file is no package signed like this app, so it is not installed and the start goes on.
        AppHost.waitUntil(() -> { AppHost.advance(100); return AppHost.started(welcome) != null; });
        assertEquals("下载失败", AppHost.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
