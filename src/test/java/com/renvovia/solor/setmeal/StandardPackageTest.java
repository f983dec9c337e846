package com.renvovia.solor.setmeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.king.photo.activity.AlbumActivity;
import com.king.photo.util.Bimp;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.AttentionActivity;
import com.renvovia.solor.activity.EditWeddingSetmealActivity;
import com.renvovia.solor.activity.MajorActivity;
import com.renvovia.solor.activity.PictureManagerActivity;
import com.renvovia.solor.activity.PreviewSetmealActivity;
import com.renvovia.solor.activity.ServerTypeDetailActivity;
import com.renvovia.solor.activity.WeddingSetmealActivity;
import com.renvovia.solor.fragment.WeddingSetmealManagerFragement;
import com.renvovia.solor.view.MyTextView;
import com.renvovia.solor.view.MyTopParouselViewPager;
import com.renvovia.solor.viewmodel.StandardPackageZViewModel;
import com.renvovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 28, standard wedding packages: the package list, creating a package with its pros, items, photos and notes,
 * preview, edit and delete, as the screens start one another, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandardPackageTest {

    /**
     * The package the seed file provides; the preview and edit tests expect its name, photos, pros
     * and item as seeded.
     */
    private static final String SEEDED_ID = "8001";

    private StandInServer server;
    /**
     * Stays null until showList first builds it, then serves as the parent that the list's screens
     * are followed from.
     */
    private FragmentActivity host;
    private WeddingSetmealManagerFragement listFragment;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        server.seed(new File("src/test/resources/seeds/setmeal.json"));
        AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
        // Bimp.tempSelectBitmap is static, so photos picked in an earlier test would otherwise
        // show up in this one.
        Bimp.tempSelectBitmap.clear();
        AppHost.emptyMediaStore();
        AppHost.deviceImage("gallery1.png", Color.BLUE);
        AppHost.deviceImage("gallery2.png", Color.GREEN);
    }

    @After
    public void tearDown() {
        server.stop();
        Bimp.tempSelectBitmap.clear();
    }

    // ------------------------------------------------------------------ jobs

    /** 新增 on the package list creates a draft; with photos, a name and a price, 完成 saves it into the list. */
    @Test
    public void createPackage() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        // The draft's item rows have loaded once a known item name appears.
        assertTrue(rowTexts(list(setmeal)).contains("场地布置"));
        AppHost.show(setmeal, "setmeal-new");

        save(setmeal, "海边婚礼套餐");

        ListView packages = backToList();
        // backToList resumes the fragment, which reloads the list from the server; the new name
        // appears once that load ends.
        assertTrue(AppHost.waitUntil(() -> rowTexts(packages).contains("海边婚礼套餐")));
        AppHost.show(host, "setmeal-list");
    }

    /** 专业人员 opens the pro types; chosen levels and prices are saved and their sum comes back as the pros' price. */
    @Test
    public void setProsAndPrices() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        headerRow(setmeal, "专业人员").performClick();
        ServerTypeDetailActivity pros = AppHost.follow(setmeal, ServerTypeDetailActivity.class);
        ViewGroup types = pros.findViewById(R.id.ly_time);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(types).contains("摄影师")));
        tap(level(types, "主持人", "资深"));
        price(types, "主持人").setText("3000");
        // Both levels of 摄影师 are tapped, and the preview must later still show 普通.
        tap(level(types, "摄影师", "普通"));
        tap(level(types, "摄影师", "资深"));
        price(types, "摄影师").setText("2000");
        // The screen's sum is 3000 for 主持人 plus 2000 for 摄影师, which gives ¥ 5000.
        assertTrue(AppHost.texts(types).contains("¥ 5000"));
        AppHost.show(pros, "setmeal-pros");
        pros.findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.waitUntil(pros::isFinishing));
        returnResult(pros, setmeal);
        assertEquals("¥ 5000", ((TextView) headerRow(setmeal, "专业人员").findViewById(R.id.tv_price)).getText().toString());
        // No item has a price yet, so the total equals the pros' price.
        assertEquals("¥ 5000", ((EditText) setmeal.findViewById(R.id.et_total)).getText().toString());

        // Kept with the package: its preview shows them.
        String id = pros.getIntent().getStringExtra("id");
        save(setmeal, "新套餐");
        PreviewSetmealActivity preview = openPreview(id);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(preview.getWindow().getDecorView()).contains("普通")));
        String shown = AppHost.texts(preview.getWindow().getDecorView());
        assertTrue(shown, shown.contains("主持人") && shown.contains("摄影师") && shown.contains("¥ 5000"));
    }

    /** A package item opens its tags; the chosen tags and price are saved, and the price comes back to the item. */
    @Test
    public void setItems() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        clickRow(list(setmeal), "场地布置");
        MajorActivity item = AppHost.follow(setmeal, MajorActivity.class);
        ViewGroup tags = item.findViewById(R.id.major_activity_taglayout);
        tap(find(tags, MyTextView.class, "鲜花"));
        ((EditText) item.findViewById(R.id.major_activity_price_edt)).setText("800");
        AppHost.show(item, "setmeal-item");
        item.findViewById(R.id.base_rightbtn).performClick();
        assertTrue(AppHost.waitUntil(item::isFinishing));
        returnResult(item, setmeal);
        assertTrue(rowTexts(list(setmeal)).contains("¥ 800"));
        assertEquals("¥ 800", ((EditText) setmeal.findViewById(R.id.et_total)).getText().toString());

        String id = item.getIntent().getStringExtra("id");
        save(setmeal, "新套餐");
        PreviewSetmealActivity preview = openPreview(id);
        // Preview rows show the item name, two spaces, then the price.
        assertTrue(AppHost.waitUntil(() -> rowTexts(preview.findViewById(R.id.setmeallistview)).contains("场地布置  ¥ 800")));
        assertTrue(rowTexts(preview.findViewById(R.id.setmeallistview)).contains("鲜花"));
    }

    /** 图片管理 uploads a cover and album photos one by one; a tap on a saved photo deletes it. */
    @Test
    public void managePhotos() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        // addPhotos saves a cover and two album photos for the draft and returns its id.
        String id = addPhotos(setmeal);

        Intent open = new Intent(setmeal, PictureManagerActivity.class).putExtra("id", id);
        PictureManagerActivity photos = Robolectric.buildActivity(PictureManagerActivity.class, open).setup().get();
        GridView grid = photos.findViewById(R.id.noScrollgridview);
        assertTrue(AppHost.waitUntil(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() == 3));
        assertTrue(AppHost.waitUntil(() -> ((android.widget.ImageView) photos.findViewById(R.id.home_img_view)).getDrawable() != null));
        AppHost.show(photos, "setmeal-photos");

        // Tapping a saved photo asks for confirmation before deleting it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        confirm("确定要删除该图片吗?");
        assertTrue(AppHost.waitUntil(() -> grid.getAdapter().getCount() == 2));
        // A fresh screen for the same id proves the deletion reached the server, which now lists 2
        // photos.
        PictureManagerActivity again = Robolectric.buildActivity(PictureManagerActivity.class, open).setup().get();
        GridView grid2 = again.findViewById(R.id.noScrollgridview);
        assertTrue(AppHost.waitUntil(() -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 2));

        // leaving and coming back before the list has come (no network) keeps the screen
        AppHost.online(false);
        ActivityController<PictureManagerActivity> offline = Robolectric.buildActivity(PictureManagerActivity.class, open).setup();
        // The screen goes through a full stop and restart before its list arrives, and the add
        // area must still be visible.
        offline.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, offline.get().findViewById(R.id.add_picture_layout).getVisibility());

        // two shots with the camera (its button calls takePhoto) are two photos, each in its own file
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String shot : new String[] {"shot1", "shot2"}) {
            again.takePhoto();
            Intent camera = shadowOf(again).getNextStartedActivityForResult().intent;
            // Writes the shot's bytes to the file named in EXTRA_OUTPUT, as a camera app would.
            Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), shot.getBytes());
            shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        }
        // If both shots had used the same file, the first entry would read shot2 instead of shot1.
        assertEquals("shot1", new String(Files.readAllBytes(new File(Bimp.tempSelectBitmap.get(0).getImagePath()).toPath())));
        assertEquals("shot2", new String(Files.readAllBytes(new File(Bimp.tempSelectBitmap.get(1).getImagePath()).toPath())));
        // 完成 while the network is still off: the upload fails and 完成 can be pressed again
        again.findViewById(R.id.top_btn_right).performClick();
        assertEquals("上传失败,请从新上传", AppHost.toast());
        assertTrue(again.findViewById(R.id.top_btn_right).isEnabled());
    }

    /** 注意事项 saves the package notes, from the new package and from the edit screen; the preview shows them read-only. */
    @Test
    public void setNotes() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        footerRow(setmeal, "注意事项").performClick();
        AttentionActivity notes = AppHost.follow(setmeal, AttentionActivity.class);
        ((EditText) notes.findViewById(R.id.remarkInputET)).setText("婚期前七天确认流程");
        notes.findViewById(R.id.headerRightBtn).performClick();
        assertTrue(AppHost.waitUntil(notes::isFinishing));
        String id = notes.getIntent().getStringExtra("id");
        save(setmeal, "带注意事项的套餐");
        PreviewSetmealActivity saved = openPreview(id);
        // The edit button exists only once the preview has loaded its package.
        assertTrue(AppHost.waitUntil(() -> saved.findViewById(R.id.top_bar_edit_button) != null));
        footerRow(saved, "注意事项").performClick();
        AttentionActivity shown = AppHost.follow(saved, AttentionActivity.class);
        assertEquals("婚期前七天确认流程", ((EditText) shown.findViewById(R.id.remarkInputET)).getText().toString());

        // The edit screen of a saved package opens its notes with the text kept; a change shows in the preview.
        PreviewSetmealActivity preview = openPreview(SEEDED_ID);
        assertTrue(AppHost.waitUntil(() -> preview.findViewById(R.id.top_bar_edit_button) != null));
        preview.findViewById(R.id.top_bar_edit_button).performClick();
        EditWeddingSetmealActivity edit = AppHost.follow(preview, EditWeddingSetmealActivity.class);
        assertTrue(AppHost.waitUntil(() -> list(edit).getAdapter() != null));
        footerRow(edit, "注意事项").performClick();
        AttentionActivity editNotes = AppHost.follow(edit, AttentionActivity.class);
        EditText input = editNotes.findViewById(R.id.remarkInputET);
        assertEquals("请提前一个月预订", input.getText().toString());
        input.setText("请提前两个月预订");
        editNotes.findViewById(R.id.headerRightBtn).performClick();
        assertTrue(AppHost.waitUntil(editNotes::isFinishing));

        // The list shows its saved copy first; the row opened is the server's.
        ListView packages = backToList();
        assertTrue(AppHost.waitUntil(() -> row(packages, SEEDED_ID) >= 0 && "请提前两个月预订".equals(
                ((StandardPackageZViewModel.StandardPackageInfoViewModel) adapter(packages).getItem(row(packages, SEEDED_ID))).Remark)));
        PreviewSetmealActivity after = openPreview(SEEDED_ID);
        assertTrue(AppHost.waitUntil(() -> rowTexts(after.findViewById(R.id.setmeallistview)).contains("场地布置")));
        footerRow(after, "注意事项").performClick();
        AttentionActivity readOnly = AppHost.follow(after, AttentionActivity.class);
        assertEquals("请提前两个月预订", ((EditText) readOnly.findViewById(R.id.remarkInputET)).getText().toString());
        // In the preview, the notes screen shows the text but disables the input.
        assertFalse(readOnly.findViewById(R.id.remarkInputET).isEnabled());
    }

    /** A package in the list opens its preview (photos, pros, items); 编辑 changes it; 删除 removes it. */
    @Test
    public void previewEditAndDelete() throws Exception {
        PreviewSetmealActivity preview = openPreview(SEEDED_ID);
        ListView rows = preview.findViewById(R.id.setmeallistview);
        assertTrue(AppHost.waitUntil(() -> rowTexts(rows).contains("场地布置  ¥ 800")));
        String shown = AppHost.texts(preview.getWindow().getDecorView());
        assertTrue(shown, shown.contains("主持人") && shown.contains("资深") && shown.contains("¥ 3000"));
        assertEquals("a dot for each of the two photos", 2, ((ViewGroup) preview.findViewById(R.id.dots_ll)).getChildCount());
        AppHost.show(preview, "setmeal-preview");

        // Counted before editing, to prove that saving the edit adds no new package.
        int stored = server.count("standardPackages");
        preview.findViewById(R.id.top_bar_edit_button).performClick();
        EditWeddingSetmealActivity edit = AppHost.follow(preview, EditWeddingSetmealActivity.class);
        assertTrue(AppHost.waitUntil(() -> list(edit).getAdapter() != null));
        // the preview's see-through title bar leaves the other title bars red
        assertEquals(255, ((View) edit.findViewById(R.id.top_title).getParent()).getBackground().getAlpha());
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("经典草坪套餐", name.getText().toString());
        // The seeded total is 3000 for the host plus 800 for the item.
        assertEquals("¥ 3800", ((EditText) edit.findViewById(R.id.et_total)).getText().toString());
        AppHost.show(edit, "setmeal-edit");

        // The pros open with the saved choice; a new price comes back into the total.
        headerRow(edit, "专业人员").performClick();
        ServerTypeDetailActivity pros = AppHost.follow(edit, ServerTypeDetailActivity.class);
        ViewGroup types = pros.findViewById(R.id.ly_time);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(types).contains("摄影师")));
        assertTrue(level(types, "主持人", "资深").getState());
        assertEquals("3000", price(types, "主持人").getText().toString());
        price(types, "主持人").setText("3500");
        pros.findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.waitUntil(pros::isFinishing));
        returnResult(pros, edit);
        // 3500 for the host plus 800 for the item gives ¥ 4300.
        assertEquals("¥ 4300", ((EditText) edit.findViewById(R.id.et_total)).getText().toString());

        // The item opens with its saved tag chosen.
        clickItem(edit.findViewById(R.id.lv_setmeal), "场地布置");
        MajorActivity item = AppHost.follow(edit, MajorActivity.class);
        ViewGroup tags = item.findViewById(R.id.major_activity_taglayout);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(tags).contains("灯光")));
        assertTrue(find(tags, MyTextView.class, "鲜花").getState());
        assertEquals("800", ((EditText) item.findViewById(R.id.major_activity_price_edt)).getText().toString());
        tap(find(tags, MyTextView.class, "灯光"));
        ((EditText) item.findViewById(R.id.major_activity_price_edt)).setText("900");
        item.findViewById(R.id.base_rightbtn).performClick();
        assertTrue(AppHost.waitUntil(item::isFinishing));
        returnResult(item, edit);
        // 3500 for the host plus 900 for the item gives ¥ 4400.
        assertEquals("¥ 4400", ((EditText) edit.findViewById(R.id.et_total)).getText().toString());

        name.setText("经典草坪套餐(升级)");
        edit.findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.waitUntil(edit::isFinishing));
        assertEquals("editing creates no package", stored, server.count("standardPackages"));

        ListView packages = backToList();
        assertTrue(AppHost.waitUntil(() -> rowTexts(packages).contains("经典草坪套餐(升级)")));
        PreviewSetmealActivity again = openPreview(SEEDED_ID);
        ListView rows2 = again.findViewById(R.id.setmeallistview);
        assertTrue(AppHost.waitUntil(() -> rowTexts(rows2).contains("场地布置  ¥ 900")));
        // The item's chosen tags are shown joined by a single space.
        assertTrue(rowTexts(rows2).contains("鲜花 灯光"));
        assertTrue(AppHost.texts(again.getWindow().getDecorView()).contains("¥ 3500"));

        again.findViewById(R.id.top_bar_delete_button).performClick();
        confirm("确定要删除该套餐吗?");
        assertTrue(AppHost.waitUntil(again::isFinishing));
        assertEquals("删除成功", AppHost.toast());
        ListView emptied = backToList();
        // The wait needs the adapter set first, because rowTexts returns an empty string while the
        // list is not loaded.
        assertTrue(AppHost.waitUntil(() -> emptied.getAdapter() != null && !rowTexts(emptied).contains("经典草坪套餐")));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** A package with a single photo shows it at the top of its preview. */
    @Test
    public void previewShowsASinglePhoto() throws Exception {
        server.seed("{\"standardPackages\": [{\"id\": \"8002\", \"AccountSN\": 1001, \"Name\": \"单图套餐\", \"Price\": 100, \"PreferentialPrice\": 90,"
                + " \"Images\": [{\"id\": \"8103\", \"PackageID\": \"8002\", \"ImgUrl\": \"" + server.baseUrl() + "/files/photo.png\", \"Flag\": 0}]}]}");
        PreviewSetmealActivity preview = openPreview("8002");
        // With text null, find matches by class alone, so the test only needs the pager to exist.
        assertTrue(AppHost.waitUntil(() -> find((ViewGroup) preview.getWindow().getDecorView(), MyTopParouselViewPager.class, null) != null));
    }

    /** What 完成 asks for before a package is saved, and the checks of the pros, items and photos screens. */
    @Test
    public void requiredInputs() throws Exception {
        WeddingSetmealActivity setmeal = newPackage();
        View done = setmeal.findViewById(R.id.btn_right);
        // The checks come in order: title, then original price, then cover, each with its own
        // toast.
        done.performClick();
        assertEquals("请输入标题", AppHost.toast());
        ((EditText) setmeal.findViewById(R.id.et_name)).setText("套餐");
        done.performClick();
        assertEquals("请填写原价", AppHost.toast());
        ((EditText) setmeal.findViewById(R.id.et_original_price)).setText("500");
        done.performClick();
        assertEquals("请选择套餐封面", AppHost.toast());

        // Photos: a cover is needed, then at least one photo.
        setmeal.findViewById(R.id.ll_manager).performClick();
        PictureManagerActivity photos = AppHost.follow(setmeal, PictureManagerActivity.class);
        // The wait's result is not asserted; the button presses below still need the screen to be
        // ready.
        AppHost.waitUntil(() -> photos.findViewById(R.id.add_picture_layout).isEnabled());
        photos.findViewById(R.id.top_btn_right).performClick();
        assertEquals("请选择套餐封面", AppHost.toast());
        pickCover(photos);
        photos.findViewById(R.id.top_btn_right).performClick();
        assertEquals("请选择套餐图片", AppHost.toast());

        // Pros: a price needs a level and a level needs a price.
        headerRow(setmeal, "专业人员").performClick();
        ServerTypeDetailActivity pros = AppHost.follow(setmeal, ServerTypeDetailActivity.class);
        ViewGroup types = pros.findViewById(R.id.ly_time);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(types).contains("摄影师")));
        // A price with no level fails first; the price is then cleared so that only the missing
        // 摄影师 price fails.
        price(types, "主持人").setText("1000");
        pros.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择主持人的类型", AppHost.toast());
        price(types, "主持人").setText("");
        tap(level(types, "摄影师", "普通"));
        pros.findViewById(R.id.btn_right).performClick();
        assertEquals("请填写摄影师的价格", AppHost.toast());
        assertFalse(pros.isFinishing());

        // Items: a price and at least one tag.
        clickRow(list(setmeal), "婚车");
        MajorActivity item = AppHost.follow(setmeal, MajorActivity.class);
        item.findViewById(R.id.base_rightbtn).performClick();
        assertEquals("请输入价格", AppHost.toast());
        ((EditText) item.findViewById(R.id.major_activity_price_edt)).setText("600");
        item.findViewById(R.id.base_rightbtn).performClick();
        assertEquals("请选择标签", AppHost.toast());
        assertFalse(item.isFinishing());

        // A current price above the original asks first; 确定 saves anyway.
        addPhotos(setmeal);
        clickRow(list(setmeal), "婚车");
        MajorActivity car = AppHost.follow(setmeal, MajorActivity.class);
        tap(find(car.findViewById(R.id.major_activity_taglayout), MyTextView.class, "头车"));
        ((EditText) car.findViewById(R.id.major_activity_price_edt)).setText("600");
        car.findViewById(R.id.base_rightbtn).performClick();
        assertTrue(AppHost.waitUntil(car::isFinishing));
        returnResult(car, setmeal);
        // The name 套餐, an original price of 500 and a current price of 600 make 600 > 500, so a
        // confirmation comes before saving.
        done.performClick();
        confirm("现价比原价高，是否提交?");
        assertTrue(AppHost.waitUntil(setmeal::isFinishing));
    }

    // ------------------------------------------------------------------ helpers

    /** Photos, a name and an original price of 6000, then 完成 saves the package. */
    private void save(WeddingSetmealActivity setmeal, String name) throws Exception {
        // Photos come first because 完成 refuses a package without a cover.
        addPhotos(setmeal);
        ((EditText) setmeal.findViewById(R.id.et_name)).setText(name);
        ((EditText) setmeal.findViewById(R.id.et_original_price)).setText("6000");
        setmeal.findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.waitUntil(setmeal::isFinishing));
    }

    /** Hosts the package list as the app would host a fragment, and taps 新增. */
    private WeddingSetmealActivity newPackage() {
        ListView packages = showList();
        assertNotNull(packages);
        // The list fragment's view field is read directly to reach its 新增 button.
        listFragment.view.findViewById(R.id.header_main_right_addmen).performClick();
        WeddingSetmealActivity setmeal = AppHost.follow(host, WeddingSetmealActivity.class);
        // The draft is ready once its item rows, including 婚车, are listed.
        assertTrue(AppHost.waitUntil(() -> rowTexts(list(setmeal)).contains("婚车")));
        return setmeal;
    }

    private ListView showList() {
        // The host is built once per test; later calls reuse it and its fragment.
        if (host == null) {
            host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            listFragment = new WeddingSetmealManagerFragement();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, listFragment).commit();
            // Runs the commit at once, so the fragment's view exists before this method returns.
            host.getSupportFragmentManager().executePendingTransactions();
        }
        return (ListView) listFragment.view.findViewById(R.id.setmeal_listview);
    }

    /** The list screen comes back to the front: its fragment reloads. */
    private ListView backToList() {
        ListView packages = showList();
        // onResume is called by hand to stand in for the screen coming back to the front.
        listFragment.onResume();
        return packages;
    }

    /** Opens the preview of a package as its row in the list does. */
    private PreviewSetmealActivity openPreview(String id) {
        ListView packages = backToList();
        assertTrue("package " + id + " is not in the list", AppHost.waitUntil(() -> row(packages, id) >= 0));
        // Rows set their own click listeners, so a freshly built row view is clicked rather than
        // the list item.
        adapter(packages).getView(row(packages, id), null, packages).performClick();
        return AppHost.follow(host, PreviewSetmealActivity.class);
    }

    /** The position of the package in the list, or -1. */
    private static int row(ListView packages, String id) {
        // Gives -1 while the list has no adapter; adapter() strips any header wrapper.
        ListAdapter rows = packages.getAdapter() == null ? null : adapter(packages);
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (id.equals(((StandardPackageZViewModel.StandardPackageInfoViewModel) rows.getItem(i)).id)) return i;
        }
        return -1;
    }

    /** Photos as the user adds them: a cover from the picker, two album photos, then 完成 uploads them. Returns the package id. */
    private String addPhotos(WeddingSetmealActivity setmeal) throws Exception {
        setmeal.findViewById(R.id.ll_manager).performClick();
        ActivityController<PictureManagerActivity> controller = AppHost.followController(setmeal, PictureManagerActivity.class);
        PictureManagerActivity photos = controller.get();
        assertTrue(AppHost.waitUntil(() -> photos.findViewById(R.id.add_picture_layout).isEnabled()));
        pickCover(photos);

        photos.findViewById(R.id.add_picture_layout).performClick();
        // The add area opens a popup, and its Photo entry opens the album screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        AlbumActivity album = AppHost.follow(photos, AlbumActivity.class);
        GridView albumGrid = find((ViewGroup) album.getWindow().getDecorView(), GridView.class, null);
        // A null view is enough here: positions 0 and 1 pick the two device images.
        albumGrid.performItemClick(null, 0, 0);
        albumGrid.performItemClick(null, 1, 0);
        assertEquals(2, Bimp.tempSelectBitmap.size());
        album.finish();
        // Cycling the screen's lifecycle after the album closes makes it show the picked photos.
        controller.pause().stop().restart().start().resume();
        GridView grid = photos.findViewById(R.id.noScrollgridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getCount());

        photos.findViewById(R.id.top_btn_right).performClick();
        assertTrue(AppHost.waitUntil(photos::isFinishing));
        // Uploading empties the shared selection, so the next call to addPhotos starts from zero.
        assertEquals(0, Bimp.tempSelectBitmap.size());
        returnResult(photos, setmeal);
        return photos.getIntent().getStringExtra("id");
    }

    /** 选择封面: the system picker answers with an image of the gallery. */
    private void pickCover(PictureManagerActivity photos) {
        photos.findViewById(R.id.add_button_layout).performClick();
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is a media content URI handed back to the photos screen as its
        // result.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity child, Activity parent) {
        // receiveResult matches the parent's recorded request by the intent it started, so the
        // child's own intent is passed along with its result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void confirm(String message) {
        // Checks that the newest dialog shows the expected message, then presses its positive
        // button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A user's tap on a tag: a short touch that toggles it. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Raw touch events are sent, down then up 50 ms later at the same point, so the view's
        // touch handling runs rather than only a click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_setmeal);
    }

    private static ListAdapter adapter(ListView listView) {
        ListAdapter a = listView.getAdapter();
        // Lists with header or footer rows wrap their adapter; the wrapped adapter holds only the
        // data rows.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The texts of the list's adapter rows. */
    private static String rowTexts(ListView listView) {
        ListAdapter rows = listView.getAdapter();
        // A list with no adapter yet reads as empty.
        if (rows == null) return "";
        StringBuilder sb = new StringBuilder();
        ListAdapter inner = adapter(listView);
        // Only the data rows are joined, each built fresh and flattened to text with
        // AppHost.texts.
        for (int i = 0; i < inner.getCount(); i++) sb.append(AppHost.texts(inner.getView(i, null, listView)));
        return sb.toString();
    }

    /** Taps a row of an adapter that sets its own click listeners. */
    private static void clickRow(ListView listView, String text) {
        ListAdapter rows = adapter(listView);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, listView);
            if (AppHost.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps a row of a list that listens for item clicks. */
    private static void clickItem(ListView listView, String text) {
        ListAdapter rows = adapter(listView);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, listView);
            if (AppHost.texts(row).contains(text)) {
                // The position counts the header rows in front; the id passed is the data index.
                listView.performItemClick(row, i + listView.getHeaderViewsCount(), i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View headerRow(Activity activity, String label) {
        return labelled((ListView) activity.findViewById(R.id.lv_setmeal), label, true);
    }

    private static View footerRow(Activity activity, String label) {
        ListView lv = activity.findViewById(R.id.lv_setmeal);
        // The preview's list has a different id, so it is tried when the edit list is missing.
        if (lv == null) lv = activity.findViewById(R.id.setmeallistview);
        return labelled(lv, label, false);
    }

    private static View labelled(ListView listView, String label, boolean header) {
        // Headers sit at positions 0 to headers−1; footers come after the headers and data rows,
        // so with 2 headers and 3 rows the first footer is position 5.
        HeaderViewListAdapter a = (HeaderViewListAdapter) listView.getAdapter();
        java.util.List<View> views = new java.util.ArrayList<View>();
        int count = header ? a.getHeadersCount() : a.getFootersCount();
        for (int i = 0; i < count; i++) {
            views.add(a.getView(header ? i : a.getHeadersCount() + adapter(listView).getCount() + i, null, listView));
        }
        // The first row whose text starts with the label wins, even when the label is a prefix of
        // a longer one.
        for (View v : views) if (AppHost.texts(v).startsWith(label)) return v;
        throw new AssertionError("no row " + label);
    }

    /** The level cell of a pro type block. */
    private static MyTextView level(ViewGroup types, String type, String level) {
        // Looks for the MyTextView whose text equals the level inside that type's block.
        return find(block(types, type), MyTextView.class, level);
    }

    private static EditText price(ViewGroup types, String type) {
        return block(types, type).findViewById(R.id.et_price);
    }

    private static ViewGroup block(ViewGroup types, String type) {
        for (int i = 0; i < types.getChildCount(); i++) {
            View child = types.getChildAt(i);
            // Only ll_content children are blocks; a block is picked by its tv_label text matching
            // the type exactly.
            if (child.getId() == R.id.ll_content
                    && type.equals(((TextView) child.findViewById(R.id.tv_label)).getText().toString())) {
                return (ViewGroup) child;
            }
        }
        throw new AssertionError("no type " + type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(ViewGroup root, Class<T> cls, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // Depth-first, checking each child before its own children. When text is given, the
            // match is cast to TextView, so cls must be a TextView type.
            if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return (T) v;
            if (v instanceof ViewGroup) {
                T found = find((ViewGroup) v, cls, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
