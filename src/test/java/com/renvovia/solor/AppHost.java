package com.renvovia.solor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part for tests and the start example: the stand-in server, the main looper, screens and their pictures. */
public final class AppHost {

    public static final String EXAMPLE_SEED = "stubs/com/renvovia/standin/seed-example.json";

    private AppHost() {
    }

    /** Starts the stand-in server with a seed file and points the app at it. */
    public static StandInServer startServer(String seedPath) throws Exception {
        StandInServer server = new StandInServer();
        server.seed(new String(Files.readAllBytes(Paths.get(seedPath)), "UTF-8"));
        System.setProperty("solor.server", server.start(0));
        return server;
    }

    /** Runs the main looper, letting background requests answer, until the condition holds (at most 10 s). */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Lets the app's own timers run for the given time. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Waits for the given activity to start another one of the class, then opens it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitUntil(() -> started(from) != null && cls.getName().equals(started(from).getComponent().getClassName()));
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens the login screen with a saved login, as the app does on a start after a manual login, and
     * follows its automatic login to the main screen. loginpass is the MD5 that the app saves.
     */
    public static com.renvovia.solor.activity.MainActivity signIn(String phone, String loginpass) {
        com.renvovia.solor.tool.SharedPreferencesUtil.saveString(context(), "AccountID", phone);
        com.renvovia.solor.tool.SharedPreferencesUtil.saveString(context(), "Loginpass", loginpass);
        Activity login = Robolectric.buildActivity(com.renvovia.solor.activity.LoginActivity.class).setup().get();
        return follow(login, com.renvovia.solor.activity.MainActivity.class);
    }

    /**
     * Gives the main screen new tab fragments, as a new start of the app would: FragmentFactory keeps them in a
     * static cache, and a test's earlier main screen is never destroyed in this JVM.
     */
    public static void freshTabs() {
        for (int tab = 0; tab <= 5; tab++) com.renvovia.solor.factory.FragmentFactory.createFragment(tab);
    }

    /** The last toast's text, or "". */
    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** All visible texts under a view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb, false);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb, boolean onScreenOnly) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (onScreenOnly && !onScreen(view)) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(t.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb, onScreenOnly);
        }
    }

    /** Whether a laid-out view lies at least partly on the screen (pages of a pager beside the shown one do not). */
    private static boolean onScreen(View view) {
        float x = 0, y = 0;
        View root = view.getRootView();
        for (View v = view; v != root && v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        return x < root.getWidth() && x + view.getWidth() > 0 && y < root.getHeight() && y + view.getHeight() > 0;
    }

    /** Prints the screen's class and texts and writes its picture to target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        StringBuilder sb = new StringBuilder();
        collect(root, sb, true);
        System.out.println("== " + activity.getClass().getName());
        System.out.print(sb);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: target/screens/" + name + ".png");
    }

    static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
