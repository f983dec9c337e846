package com.renvovia.solor.step;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.king.photo.activity.AlbumActivity;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.EditWeddingPlanActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.OtherWeddingActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs 10 and 11 (issue 6): edit a step with its photos, and votes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepEditTest {
    private static final List<String> DEVICE_IMAGES = new ArrayList<String>();
    private StandInServer server;
    private OtherWeddingActivity wedding;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        DEVICE_IMAGES.clear();
        Robolectric.buildContentProvider(DeviceImages.class).create("media");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void editStepWithPhotosFromTheAlbum() throws Exception {
        deviceImage("a.png", Color.RED);
        deviceImage("b.png", Color.BLUE);
        mark("398");
        ActivityController<EditWeddingPlanActivity> step = openStep(1, "新娘试妆");
        EditWeddingPlanActivity edit = step.get();
        ((EditText) edit.findViewById(R.id.et_input_title)).setText("新娘试妆与发型");
        ((EditText) edit.findViewById(R.id.et_input_note)).setText("带上头纱");
        ((Spinner) edit.findViewById(R.id.sp_choose_tips)).setSelection(3);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        mark("307");
        edit.findViewById(R.id.tv_choose_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 1, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.advance(100);

        // two pictures from the album, then one removed again in the gallery
        mark("803");
        GridView grid = (GridView) edit.findViewById(R.id.gridview_add_photo);
        clickCell(grid, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        mark("161");
        ActivityController<AlbumActivity> album = open(edit, AlbumActivity.class);
        GridView albumGrid = findView(album.get().getWindow().getDecorView(), GridView.class);
        assertEquals(2, albumGrid.getAdapter().getCount());
        clickCell(albumGrid, 0);
        clickCell(albumGrid, 1);
        assertEquals(2, Bimp.tempSelectBitmap.size());
        mark("620");
        button(album.get(), "完成").performClick();
        back(step, album);
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 3));

        mark("489");
        clickCell(grid, 0);
        ActivityController<GalleryActivity> gallery = open(edit, GalleryActivity.class);
        button(gallery.get(), "删除").performClick();
        assertEquals(1, Bimp.tempSelectBitmap.size());
        button(gallery.get(), "完成").performClick();
        back(step, gallery);
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 2));
        AppHost.show(edit, "step-10-edit-before-save");

        mark("454");
        edit.findViewById(R.id.activity_editweddingplan_edit).performClick();
        assertTrue(AppHost.waitUntil(edit::isFinishing));

        mark("418");
        EditWeddingPlanActivity again = openStep(1, "新娘试妆与发型").get();
        LinearLayout images = (LinearLayout) again.findViewById(R.id.ll_choose_image_container);
        assertTrue(AppHost.waitUntil(() -> images.getChildCount() == 1));
        String shown = AppHost.texts(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("带上头纱"));
        assertTrue(shown, shown.contains("一周前"));
        assertTrue(shown, shown.contains(year + "/02/14"));
        AppHost.show(again, "step-11-edit-stored");
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the planner (first time) and opens the step at this row of the example wedding. */
    private ActivityController<EditWeddingPlanActivity> openStep(int row, String title) {
        if (wedding == null) {
            MainActivity main = AppHost.signIn("13800000000", "e10adc3949ba59abbe56e057f20f883e");
            ListView plots = (ListView) main.findViewById(R.id.plotlist);
            assertTrue(AppHost.waitUntil(() -> plots.getAdapter() != null && plots.getAdapter().getCount() > plots.getHeaderViewsCount()));
            plots.getAdapter().getView(plots.getHeaderViewsCount(), null, plots).performClick();
            wedding = AppHost.follow(main, OtherWeddingActivity.class);
        }
        ListView steps = findView(wedding.getWindow().getDecorView(), ListView.class);
        assertTrue(AppHost.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getCount() > row));
        steps.getAdapter().getView(steps.getHeaderViewsCount() + row, null, steps).findViewById(R.id.owi_title_tv).performClick();
        ActivityController<EditWeddingPlanActivity> edit = open(wedding, EditWeddingPlanActivity.class);
        EditText titleEdit = (EditText) edit.get().findViewById(R.id.et_input_title);
        assertTrue(AppHost.waitUntil(() -> title.equals(titleEdit.getText().toString())));
        return edit;
    }

    /** Like AppHost.follow, but keeps the controller so the test can pause and resume the screen. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        AppHost.waitUntil(() -> AppHost.started(from) != null && cls.getName().equals(AppHost.started(from).getComponent().getClassName()));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The user leaves the top screen (which finished) and comes back to the one below. */
    private static void back(ActivityController<?> below, ActivityController<?> top) {
        assertTrue(top.get().isFinishing());
        below.pause();
        top.pause().stop().destroy();
        below.resume();
        AppHost.advance(100);
    }

    private static long t0 = System.currentTimeMillis();
    private static void mark(String what) {
        System.out.println("@@ " + (System.currentTimeMillis() - t0) + " " + what);
    }

    private static void clickCell(AdapterView<?> grid, int position) {
        AppHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        View cell = grid.getChildAt(position) != null ? grid.getChildAt(position) : grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
    }

    private static View button(Activity activity, String text) {
        List<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no button " + text, found.isEmpty());
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findView(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findView(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Writes a picture to the device storage and lists it in the media store. */
    private static void deviceImage(String name, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DEVICE_IMAGES.add(file.getAbsolutePath());
    }

    /** The device's media store as far as the album reads it: the image files' paths. */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : DEVICE_IMAGES) cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
}
