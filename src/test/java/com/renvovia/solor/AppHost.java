package com.renvovia.solor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part for tests and the start example: the stand-in server, the main looper, screens and their pictures. */
public final class AppHost {

    /**
     * Relative to the working directory the tests run in.
     */
    public static final String EXAMPLE_SEED = "stubs/com/renvovia/standin/seed-example.json";
    private static final List<String> DEVICE_IMAGES = new ArrayList<String>();
    private static NetworkInfo network;

    private AppHost() {
    }

    /** Starts the stand-in server with a seed file and points the app at it. */
    public static StandInServer startServer(String seedPath) throws Exception {
        StandInServer server = new StandInServer();
        server.seed(new String(Files.readAllBytes(Paths.get(seedPath)), "UTF-8"));
        System.setProperty("solor.server", server.start(0));
        return server;
    }

    /** A reply of the stand-in to a GET, read directly. */
    public static String get(StandInServer server, String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Runs the main looper, letting background requests answer, until the condition holds (at most 10 s). */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The limit is wall-clock time, since background requests answer in real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what is posted to the main looper, then sleeps 20 ms so other threads can
            // reply.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if it had timed out.
                return false;
            }
        }
        return false;
    }

    /** Takes the device's network away (false) or gives it back (true). */
    public static void online(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Going offline remembers the current network so online(true) can restore it. Calling
        // online(true) first gives no network.
        if (!on) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    /** Lets the app's own timers run for the given time. */
    public static void advance(long millis) {
        // Moves the looper clock forward, running every delayed task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity from) {
        // Peeks only; follow is what consumes the intent.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Waits for the given activity to start another one of the class, then opens it as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return followController(from, cls).get();
    }

    /** As follow, keeping the opened screen's controller so that a test can pause, stop and resume it. */
    public static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> cls) {
        waitUntil(() -> started(from) != null && cls.getName().equals(started(from).getComponent().getClassName()));
        // Consumes the intent, so a second follow waits for the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // After a timed-out wait, the error names whatever did start, or null.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        // setup runs create, start and resume, as opening a screen does.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Opens the login screen with a saved login, as the app does on a start after a manual login, and
     * follows its automatic login to the main screen. loginpass is the MD5 that the app saves.
     */
    public static com.renvovia.solor.activity.MainActivity signIn(String phone, String loginpass) {
        return signInController(phone, loginpass).get();
    }

    /** As signIn, keeping the main screen's controller so that a test can pause, stop and resume it. */
    public static ActivityController<com.renvovia.solor.activity.MainActivity> signInController(String phone, String loginpass) {
        // Saved under the keys the login screen reads for its automatic login.
        com.renvovia.solor.tool.SharedPreferencesUtil.saveString(context(), "AccountID", phone);
        com.renvovia.solor.tool.SharedPreferencesUtil.saveString(context(), "Loginpass", loginpass);
        Activity login = Robolectric.buildActivity(com.renvovia.solor.activity.LoginActivity.class).setup().get();
        return followController(login, com.renvovia.solor.activity.MainActivity.class);
    }

    /** A screen's chat connection listener (its tag) is held while it shows: a pause takes it off, a resume puts one back. */
    public static void assertConnectionListenerWhileShown(ActivityController<?> screen, String tag) throws Exception {
        int shown = connectionListeners(tag);
        screen.pause();
        // A pause must remove exactly one listener with this tag.
        org.junit.Assert.assertEquals(tag, shown - 1, connectionListeners(tag));
        // Resuming twice must not stack listeners: the count must return exactly to its first
        // value.
        screen.resume().pause().resume();
        org.junit.Assert.assertEquals(tag, shown, connectionListeners(tag));
    }

    /** How many chat connection listeners with this screen tag the chat stand-in holds. */
    public static int connectionListeners(String tag) throws Exception {
        // Reads private fields by name, so renaming connectionListeners or screenTag breaks this.
        java.lang.reflect.Field all = com.easemob.chat.EMChatManager.class.getDeclaredField("connectionListeners");
        java.lang.reflect.Field screen = com.sydedex.listener.ConnectionListener.class.getDeclaredField("screenTag");
        all.setAccessible(true);
        screen.setAccessible(true);
        int n = 0;
        for (Object l : (List<?>) all.get(com.easemob.chat.EMChatManager.getInstance())) if (tag.equals(screen.get(l))) n++;
        return n;
    }

    /**
     * Gives the main screen new tab fragments, as a new start of the app would: FragmentFactory keeps them in a
     * static cache, and a test's earlier main screen is never destroyed in this JVM.
     */
    public static void freshTabs() {
        // Covers tabs 0 to 5 only.
        for (int tab = 0; tab <= 5; tab++) com.renvovia.solor.factory.FragmentFactory.createFragment(tab);
    }

    /** The rows a list shows of its adapter's items (its header and footer views left out). */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i is at adapter position firstVisible + i. Headers take the first positions
            // and footers the last. For example, with 1 header, 5 items and 1 footer, positions 1
            // to 5 are rows.
            int position = list.getFirstVisiblePosition() + i;
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The first shown row whose texts hold the text, or null. */
    public static View rowWith(ListView list, String text) {
        // A substring match over the joined texts, so "user1" also matches a row showing "user10".
        for (View row : rows(list)) if (row.isShown() && texts(row).contains(text)) return row;
        return null;
    }

    /** A finger pull from the list's top row down by half the list, in small moves as a finger sends them. */
    public static void pullDown(ListView list) {
        // Starts 5 px inside the top row at mid width. With a list 1000 px high, ten 50 px steps
        // 20 ms apart reach 500 px.
        float x = list.getWidth() / 2f, top = list.getChildAt(0).getTop() + 5, distance = list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, top, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x, top + distance * step / 10, 0));
        }
        // Lifted 20 ms after the last move, where it ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, top + distance, 0));
    }

    /** A finger swipe from the row's right part to its left. */
    public static void swipeLeft(ListView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        // From 90% to 30% of the row width, with one move halfway between.
        float right = row.getWidth() * 0.9f, left = row.getWidth() * 0.3f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (right + left) / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, left, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, left, y, 0));
    }

    /** The titles of the menu strip that the swipe list lays past the row's right edge. */
    public static List<String> menuTitles(View row) {
        List<String> titles = new ArrayList<String>();
        // Expects the row's second child to be the strip, and every item in it to be a TextView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    /** The item of the row's swipe menu with the title. */
    public static View menuItem(View row, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) return strip.getChildAt(i);
        }
        // The error lists the titles that are there.
        throw new AssertionError("no menu item " + title + " in " + menuTitles(row));
    }

    /** Gives the device a media store (authority "media") with no images yet; deviceImage adds them. */
    public static void emptyMediaStore() {
        DEVICE_IMAGES.clear();
        Robolectric.buildContentProvider(DeviceImages.class).create("media");
    }

    /** Writes a picture to the device storage and lists it in the media store. */
    public static void deviceImage(String name, int color) throws Exception {
        // Written under DCIM/Camera on the device storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        // A 40 by 30 picture of one colour, saved as PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DEVICE_IMAGES.add(file.getAbsolutePath());
    }

    /**
     * The device's media store as far as the app reads it: each image's file (_data) and, in any other column, its
     * number from 1 (a query without columns gets _id, _display_name and _data); a URI that ends in a number gives
     * that image alone.
     */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection != null ? projection : new String[] {"_id", "_display_name", "_data"};
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < DEVICE_IMAGES.size(); i++) {
                // A numeric last segment picks one image: "2" gives the second one added. Any
                // other URI gives all images. Selection and sort are ignored.
                if (last != null && last.matches("\\d+") && Integer.parseInt(last) != i + 1) continue;
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Every column but _data holds the number as text. For the second image, _id
                    // and _display_name are both "2".
                    row[c] = columns[c].equals("_data") ? DEVICE_IMAGES.get(i) : String.valueOf(i + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, delete and update 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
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
        // Invisible and gone views are skipped, with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (onScreenOnly && !onScreen(view)) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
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
        // Sums each view's offset up to the root, adding translation and subtracting the parent's
        // scroll. A pager's side pages thus land off screen.
        for (View v = view; v != root && v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        // Any overlap counts. For example, a page whose left edge is at 720 on a 720 px root is
        // off screen.
        return x < root.getWidth() && x + view.getWidth() > 0 && y < root.getHeight() && y + view.getHeight() > 0;
    }

    /** Prints the screen's class and texts and writes its picture to target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 720 by 1280 size, measured and laid out before drawing so the picture has
        // content.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        StringBuilder sb = new StringBuilder();
        // Prints only texts on screen; texts() also returns off-screen ones.
        collect(root, sb, true);
        System.out.println("== " + activity.getClass().getName());
        System.out.print(sb);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Written under target/screens in the working directory.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: target/screens/" + name + ".png");
    }

    static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
