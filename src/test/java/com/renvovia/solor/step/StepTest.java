/*
 * Exercises the step editor of the example wedding against a StandInServer loaded with the example
 * seed and a step seed, reaching a step by signing in, opening the first wedding and clicking a
 * row of its step list. The tests cover editing with album photos, creating and casting votes,
 * recommendation and news lists with the news gallery, comments with replies, and the photo
 * viewer. Several tests also call server endpoints directly to act as another member of the
 * wedding. Static state shared across screens is reset in @Before, and returning from a child
 * screen goes through back, which replays the activity lifecycle.
 */
package com.renvovia.solor.step;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.king.photo.zoom.PhotoView;
import com.renvovia.solor.AppHost;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.EditWeddingPlanActivity;
import com.renvovia.solor.activity.InfoDetailActivity;
import com.renvovia.solor.activity.PicListDetailActivity;
import com.renvovia.solor.activity.PlotImagesDetailActivity;
import com.renvovia.solor.activity.ServerDetailActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.OtherWeddingActivity;
import com.renvovia.solor.activity.VoteActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Jobs 10 to 14 (issue 6), from a step of the example wedding: edit a step with photos from the album, votes,
 * recommendations and news, comments, the photo viewer; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepTest {
    private StandInServer server;
    /**
     * Null at the start of each test, because JUnit makes a new instance per test. The first
     * openStep signs in and stores the wedding screen here, and later calls in the same test reuse
     * it.
     */
    private OtherWeddingActivity wedding;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer(AppHost.EXAMPLE_SEED);
        // The step seed is loaded on top of the example seed; it holds the steps, votes, comments
        // and recommendations these tests look for.
        server.seed(new File("src/test/resources/seeds/step.json"));
        // A new start of the app: no tab fragments or picked pictures kept from an earlier test in this JVM.
        Bimp.tempSelectBitmap.clear();
        AppHost.freshTabs();
        AppHost.emptyMediaStore();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void editStepWithPhotosFromTheAlbum() throws Exception {
        AppHost.deviceImage("a.png", Color.RED);
        AppHost.deviceImage("b.png", Color.BLUE);
        ActivityController<EditWeddingPlanActivity> step = openStep(1, "新娘试妆");
        EditWeddingPlanActivity edit = step.get();
        ((EditText) edit.findViewById(R.id.et_input_title)).setText("新娘试妆与发型");
        ((EditText) edit.findViewById(R.id.et_input_note)).setText("带上头纱");
        ((Spinner) edit.findViewById(R.id.sp_choose_tips)).setSelection(3);
        // Using next year keeps the end date in the future whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        edit.findViewById(R.id.tv_choose_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 1 is February, and the reopened step
        // shows it as year/02/14.
        picker.updateDate(year, 1, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.advance(100);

        // two pictures from the album, then one removed again in the gallery
        GridView grid = (GridView) edit.findViewById(R.id.gridview_add_photo);
        // In a grid with no photos, cell 0 is the add cell, which opens the source popup.
        clickCell(grid, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ActivityController<AlbumActivity> album = AppHost.followController(edit, AlbumActivity.class);
        GridView albumGrid = findView(album.get().getWindow().getDecorView(), GridView.class);
        // Two cells, one for each device image made above; emptyMediaStore in @Before keeps
        // earlier images out.
        assertEquals(2, albumGrid.getAdapter().getCount());
        clickCell(albumGrid, 0);
        clickCell(albumGrid, 1);
        assertEquals(2, Bimp.tempSelectBitmap.size());
        button(album.get(), "完成").performClick();
        // back pauses and resumes the editor, and its resume reads the picked pictures into the
        // grid.
        back(step, album);
        // Three children: the two picked photos plus the add cell.
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 3));

        // Cell 0 now holds a photo, so the click opens the gallery instead of the popup.
        clickCell(grid, 0);
        ActivityController<GalleryActivity> gallery = AppHost.followController(edit, GalleryActivity.class);
        button(gallery.get(), "删除").performClick();
        assertEquals(1, Bimp.tempSelectBitmap.size());
        button(gallery.get(), "完成").performClick();
        back(step, gallery);
        // One photo left plus the add cell.
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 2));
        AppHost.show(edit, "step-10-edit-before-save");

        // Saves the step; the editor finishes once the save is done, and the wait below depends on
        // that.
        edit.findViewById(R.id.activity_editweddingplan_edit).performClick();
        assertTrue(AppHost.waitUntil(edit::isFinishing));

        EditWeddingPlanActivity again = openStep(1, "新娘试妆与发型").get();
        LinearLayout images = (LinearLayout) again.findViewById(R.id.ll_choose_image_container);
        // Only the one picture kept after the gallery delete was stored.
        assertTrue(AppHost.waitUntil(() -> images.getChildCount() == 1));
        String shown = AppHost.texts(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("带上头纱"));
        assertTrue(shown, shown.contains("一周前"));
        assertTrue(shown, shown.contains(year + "/02/14"));
        AppHost.show(again, "step-11-edit-stored");
    }

    @Test
    public void createAVoteWithAPictureAndCastIt() throws Exception {
        AppHost.deviceImage("dress.png", Color.MAGENTA);
        ActivityController<EditWeddingPlanActivity> step = openStep(1, "新娘试妆");
        EditWeddingPlanActivity edit = step.get();
        edit.findViewById(R.id.tv_add_vote).performClick();
        ActivityController<VoteActivity> vote = AppHost.followController(edit, VoteActivity.class);
        VoteActivity voting = vote.get();
        ((EditText) voting.findViewById(R.id.et_title)).setText("婚纱颜色");
        // Adds another option field so that fillOptions has room for three options.
        voting.findViewById(R.id.add_more).performClick();
        fillOptions(voting, "白色", "香槟色", "粉色");
        // radioButton (capital B) selects a multiple-choice vote, and radiobutton switches back to
        // a single choice, as voteRules shows.
        voting.findViewById(R.id.radioButton).performClick();
        GridView grid = (GridView) voting.findViewById(R.id.noScrollgridview);
        clickCell(grid, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        ActivityController<AlbumActivity> album = AppHost.followController(voting, AlbumActivity.class);
        clickCell(findView(album.get().getWindow().getDecorView(), GridView.class), 0);
        button(album.get(), "完成").performClick();
        back(vote, album);
        // The one picked picture plus the add cell.
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 2));
        AppHost.show(voting, "step-20-vote-create");
        voting.findViewById(R.id.btn_upload).performClick();
        assertTrue(AppHost.waitUntil(voting::isFinishing));
        assertTrue(ShadowToast.showedToast("恭喜您,发起投票成功!"));
        // The vote screen has finished, so its lifecycle is closed and the editor resumes and
        // loads the new vote.
        back(step, vote);

        // the step shows the vote; the planner picks two options (a multiple-choice vote) and votes
        LinearLayout items = (LinearLayout) edit.findViewById(R.id.ll_vote_items_container);
        assertTrue(AppHost.waitUntil(() -> items.getChildCount() == 3));
        assertEquals("婚纱颜色", ((TextView) edit.findViewById(R.id.tv_vote_title)).getText().toString());
        assertEquals(1, ((LinearLayout) edit.findViewById(R.id.ll_vote_image_container)).getChildCount());
        // meanwhile another member of the wedding votes for the second option
        String token = call("/api/account/solorlogin/?AccountID=13800000003&Loginpass=e14fcd72fc01736928c70c08a0328de5")
                .getAsJsonObject().get("Token").getAsString();
        String voteSN = call("/api/plot/stepedit/?PlotSN=3001&StepSN=3102&Token=" + token).getAsJsonObject().getAsJsonObject("Vote")
                .get("VoteSN").getAsString();
        // Each vote row's tag holds its item number, sent as ItemSNs; this counts the other
        // member's vote for option 1.
        call("/api/plot/votepollw/?VoteSN=" + voteSN + "&ItemSNs=" + voteBox(items, 1).getTag() + "&Token=" + token);
        EditText title = (EditText) edit.findViewById(R.id.et_input_title);
        // Edits the title before voting, and the check after the vote shows the refresh does not
        // overwrite it.
        title.setText("新娘试妆与发型");
        voteBox(items, 0).performClick();
        voteBox(items, 2).performClick();
        assertTrue(voteBox(items, 0).isChecked() && voteBox(items, 2).isChecked());
        edit.findViewById(R.id.btn_begin_vote).performClick();
        assertTrue(AppHost.waitUntil(() -> ShadowToast.showedToast("投票成功.")));
        // right after voting the counts are the server's, the other member's vote included; the title being edited stays
        assertTrue(AppHost.waitUntil(() -> "1".equals(voteCount(items, 1))));
        assertEquals("1", voteCount(items, 0));
        assertEquals("1", voteCount(items, 2));
        assertEquals("新娘试妆与发型", title.getText().toString());
        AppHost.show(edit, "step-21-vote-cast");

        // a second poll on the same vote is refused
        voteBox(items, 0).performClick();
        edit.findViewById(R.id.btn_begin_vote).performClick();
        assertTrue(AppHost.waitUntil(() -> ShadowToast.showedToast("您已经投过票了")));

        // stored: opened again, the counts include the vote
        step.get().finish();
        EditWeddingPlanActivity again = openStep(1, "新娘试妆").get();
        LinearLayout stored = (LinearLayout) again.findViewById(R.id.ll_vote_items_container);
        assertTrue(AppHost.waitUntil(() -> stored.getChildCount() == 3));
        assertEquals("1", voteCount(stored, 0));
        assertEquals("1", voteCount(stored, 1));
        assertEquals("1", voteCount(stored, 2));
        // opening a step binds its vote twice (load and resume): the one picture shows once
        assertEquals(1, ((LinearLayout) again.findViewById(R.id.ll_vote_image_container)).getChildCount());
    }

    @Test
    public void voteRules() throws Exception {
        ActivityController<EditWeddingPlanActivity> step = openStep(1, "新娘试妆");
        EditWeddingPlanActivity edit = step.get();
        edit.findViewById(R.id.tv_add_vote).performClick();
        ActivityController<VoteActivity> vote = AppHost.followController(edit, VoteActivity.class);
        VoteActivity voting = vote.get();
        ((EditText) voting.findViewById(R.id.et_title)).setText("伴娘服");

        // one option is not enough
        fillOptions(voting, "长裙");
        voting.findViewById(R.id.btn_upload).performClick();
        assertTrue(ShadowToast.showedToast("至少填写两个选项"));

        // multiple choice picked, then single choice again: the vote is a single-choice one
        fillOptions(voting, "长裙", "短裙");
        voting.findViewById(R.id.radioButton).performClick();
        voting.findViewById(R.id.radiobutton).performClick();
        voting.findViewById(R.id.btn_upload).performClick();
        assertTrue(AppHost.waitUntil(voting::isFinishing));
        back(step, vote);
        LinearLayout items = (LinearLayout) edit.findViewById(R.id.ll_vote_items_container);
        assertTrue(AppHost.waitUntil(() -> items.getChildCount() == 2));
        voteBox(items, 0).performClick();
        voteBox(items, 1).performClick();
        // In a single-choice vote, checking box 1 unchecks box 0.
        assertFalse(voteBox(items, 0).isChecked());
        assertTrue(voteBox(items, 1).isChecked());
    }

    @Test
    public void aStartedStepTakesOnlyPhotosAtMostEight() throws Exception {
        // Nine images with different colours, one more than the album accepts.
        for (int i = 0; i < 9; i++) AppHost.deviceImage("p" + i + ".png", Color.rgb(20 * i, 100, 100));
        // the first step is under way (status 2): its text is locked, photos can still be added
        ActivityController<EditWeddingPlanActivity> step = openStep(0, "确定婚礼场地");
        assertFalse(step.get().findViewById(R.id.et_input_title).isEnabled());
        GridView grid = (GridView) step.get().findViewById(R.id.gridview_add_photo);
        clickCell(grid, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        ActivityController<AlbumActivity> album = AppHost.followController(step.get(), AlbumActivity.class);
        GridView albumGrid = findView(album.get().getWindow().getDecorView(), GridView.class);
        // The ninth click is refused with the toast, and the first eight picks stay in the list.
        for (int i = 0; i < 9; i++) clickCell(albumGrid, i);
        assertTrue(ShadowToast.showedToast("最多选择8张图片"));
        assertEquals(8, Bimp.tempSelectBitmap.size());
        button(album.get(), "完成").performClick();
        back(step, album);
        // eight pictures and no cell to add more
        assertTrue(AppHost.waitUntil(() -> grid.getChildCount() == 8));
        // An adapter count of 8 as well as 8 children shows there is no add cell at all, not just
        // one left unrendered.
        assertEquals(8, grid.getAdapter().getCount());

        step.get().findViewById(R.id.activity_editweddingplan_edit).performClick();
        assertTrue(AppHost.waitUntil(step.get()::isFinishing));
        EditWeddingPlanActivity again = openStep(0, "确定婚礼场地").get();
        LinearLayout images = (LinearLayout) again.findViewById(R.id.ll_choose_image_container);
        assertTrue(AppHost.waitUntil(() -> images.getChildCount() == 8));
        assertTrue(AppHost.texts(again.getWindow().getDecorView()).contains("对比两家酒店"));
    }

    @Test
    public void recommendationsAndNewsWithItsGallery() throws Exception {
        EditWeddingPlanActivity edit = openStep(0, "确定婚礼场地").get();
        // The second tab shows the recommendation lists and the news list, which are built only
        // after the click, hence the wait for the view.
        edit.findViewById(R.id.activity_editweddingplan_secondTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> edit.findViewById(R.id.lv_news_list) != null));
        ListView news = (ListView) edit.findViewById(R.id.lv_news_list);
        assertTrue(AppHost.waitUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() == 1));
        // The save button is hidden while the recommendation tab is showing.
        assertEquals(View.GONE, edit.findViewById(R.id.activity_editweddingplan_edit).getVisibility());
        String rows = AppHost.texts(row((ListView) edit.findViewById(R.id.lv_seller_list), 0))
                + AppHost.texts(row((ListView) edit.findViewById(R.id.lv_solor_list), 0)) + AppHost.texts(row(news, 0));
        assertTrue(rows, rows.contains("花语婚庆") && rows.contains("王主持") && rows.contains("冬季婚礼场地挑选指南"));
        AppHost.show(edit, "step-30-recommendations");

        // a recommended pro and a seller open their pages
        row((ListView) edit.findViewById(R.id.lv_solor_list), 0).performClick();
        Intent pro = shadowOf(edit).getNextStartedActivity();
        assertEquals(SolorDetailActivity.class.getName(), pro.getComponent().getClassName());
        // The account numbers are the ones the step seed gives the recommended pro and the seller.
        assertEquals(1002, pro.getIntExtra("accountSN", 0));
        row((ListView) edit.findViewById(R.id.lv_seller_list), 0).performClick();
        Intent seller = shadowOf(edit).getNextStartedActivity();
        assertEquals(ServerDetailActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(1003, seller.getIntExtra("accountSN", 0));

        row(news, 0).performClick();
        InfoDetailActivity info = AppHost.follow(edit, InfoDetailActivity.class);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(info.getWindow().getDecorView()).contains("冬季婚礼要注意室内场地的温度与采光。")));
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_infodetail_coverLayout).getVisibility());
        AppHost.show(info, "step-31-news");
        info.findViewById(R.id.activity_infodetail_cover).performClick();
        PicListDetailActivity pics = AppHost.follow(info, PicListDetailActivity.class);
        assertTrue(AppHost.waitUntil(() -> "1".equals(((TextView) pics.findViewById(R.id.pageCount)).getText().toString())));
        assertEquals("室内场地", ((TextView) pics.findViewById(R.id.note)).getText().toString());

        pics.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(pics).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("冬季婚礼场地挑选指南", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text starts with the news text followed by three dots.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("冬季婚礼要注意室内场地的温度与采光。..."));

        pics.findViewById(R.id.saveButton).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/HLS/piclist");
        assertTrue(AppHost.waitUntil(() -> ShadowToast.showedToast("已保存到相册")));
        // The saved file has to match, byte for byte, photo.png as the server serves it.
        assertTrue(sameBytes(only(saved), server, "photo.png"));
        AppHost.show(pics, "step-32-news-gallery");

        // with no network the gallery gets no images: share still offers the news' title and text
        AppHost.online(false);
        PicListDetailActivity offline = Robolectric.buildActivity(PicListDetailActivity.class, pics.getIntent()).setup().get();
        offline.findViewById(R.id.shareButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(offline).getNextStartedActivity().getAction());
    }

    @Test
    public void recommendationRowsReusedForAnotherItemAndAStepGoneMeanwhile() throws Exception {
        EditWeddingPlanActivity edit = openStep(2, "挑选婚纱").get();
        edit.findViewById(R.id.activity_editweddingplan_secondTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> edit.findViewById(R.id.lv_news_list) != null));
        for (int id : new int[] {R.id.lv_seller_list, R.id.lv_solor_list, R.id.lv_news_list}) {
            ListView list = (ListView) edit.findViewById(id);
            // Each list of this step holds two items in the seed.
            assertTrue(AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
            // a row scrolled off and handed back for the other item shows that item
            View first = row(list, 0);
            String second = AppHost.texts(row(list, 1));
            assertEquals(second, AppHost.texts(list.getAdapter().getView(list.getHeaderViewsCount() + 1, first, list)));
        }

        // another member removes the step: the recommendations show the server's message
        edit.findViewById(R.id.activity_editweddingplan_thirdTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> edit.findViewById(R.id.commentList) != null
                && ((ListView) edit.findViewById(R.id.commentList)).getAdapter() != null));
        // Removes step 3103 on the server directly, the step this test opened.
        call("/api/plot/stepremovew/?PlotSN=3001&StepSN=3103");
        edit.findViewById(R.id.activity_editweddingplan_secondTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> ShadowToast.showedToast("事项不存在")));
        assertEquals("事项不存在", AppHost.toast());
    }

    @Test
    public void commentAndReplyWithAMention() throws Exception {
        EditWeddingPlanActivity edit = openStep(2, "挑选婚纱").get();
        edit.findViewById(R.id.activity_editweddingplan_thirdTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> edit.findViewById(R.id.commentList) != null));
        ListView comments = (ListView) edit.findViewById(R.id.commentList);
        TextView count = (TextView) edit.findViewById(R.id.commentCount_textview);
        assertTrue(AppHost.waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1));
        assertEquals("评论  1", count.getText().toString());
        // Two images in the comment section's image container.
        assertEquals(2, ((LinearLayout) edit.findViewById(R.id.imageContainer)).getChildCount());

        EditText input = (EditText) edit.findViewById(R.id.plan3_commentInput);
        input.setText("一字肩很适合");
        edit.findViewById(R.id.commentSubmit).performClick();
        // The new comment appears at row 0, so the list is ordered newest first.
        assertTrue(AppHost.waitUntil(() -> comments.getAdapter().getCount() == 2));
        assertEquals("评论  2", count.getText().toString());
        assertTrue(AppHost.texts(row(comments, 0)).contains("一字肩很适合"));

        // reply to 小张's comment: it is sent with the mention and shown with it in front
        row(comments, 1).findViewById(R.id.replyBar).performClick();
        assertEquals("回复 小张", input.getHint().toString());
        input.setText("明天一起去试");
        edit.findViewById(R.id.commentSubmit).performClick();
        assertTrue(AppHost.waitUntil(() -> comments.getAdapter().getCount() == 3));
        // The sent text is the reply with an @ mention of that member in front.
        assertEquals("@小张明天一起去试", ((TextView) row(comments, 0).findViewById(R.id.noteTextView)).getText().toString());
        // The hint goes back to the default, which shows the reply target was cleared.
        assertEquals("说点什么吧...", input.getHint().toString());

        // after the reply the next comment is a plain one again
        input.setText("顺便看看头纱");
        edit.findViewById(R.id.commentSubmit).performClick();
        assertTrue(AppHost.waitUntil(() -> comments.getAdapter().getCount() == 4));
        assertEquals("顺便看看头纱", ((TextView) row(comments, 0).findViewById(R.id.noteTextView)).getText().toString());
        AppHost.show(edit, "step-40-comments");

        // stored: opened again, newest first
        edit.finish();
        EditWeddingPlanActivity again = openStep(2, "挑选婚纱").get();
        again.findViewById(R.id.activity_editweddingplan_thirdTextView).performClick();
        assertTrue(AppHost.waitUntil(() -> again.findViewById(R.id.commentList) != null));
        ListView stored = (ListView) again.findViewById(R.id.commentList);
        assertTrue(AppHost.waitUntil(() -> stored.getAdapter() != null && stored.getAdapter().getCount() == 4));
        assertEquals("顺便看看头纱", ((TextView) row(stored, 0).findViewById(R.id.noteTextView)).getText().toString());
        String reply = AppHost.texts(row(stored, 1));
        // The stored reply shows the mention text and the replying planner's display name.
        assertTrue(reply, reply.contains("@小张明天一起去试") && reply.contains("李策划"));
        assertTrue(AppHost.texts(row(stored, 2)).contains("一字肩很适合"));
        assertTrue(AppHost.texts(row(stored, 3)).contains("想要一字肩的"));
    }

    @Test
    public void photoViewerSwipeZoomAndSave() throws Exception {
        EditWeddingPlanActivity edit = openStep(2, "挑选婚纱").get();
        LinearLayout images = (LinearLayout) edit.findViewById(R.id.ll_choose_image_container);
        assertTrue(AppHost.waitUntil(() -> images.getChildCount() == 2));
        // Clicking the second image opens the viewer at index 1 of the two photos.
        images.getChildAt(1).performClick();
        PlotImagesDetailActivity viewer = AppHost.follow(edit, PlotImagesDetailActivity.class);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
        assertTrue(AppHost.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((LinearLayout) viewer.findViewById(R.id.dotsLayout)).getChildCount());

        // swipe back to the first photo
        pager.setCurrentItem(0, false);
        AppHost.show(viewer, "step-50-photo-viewer");
        PhotoView photo = findShown(pager);
        assertNotNull(photo);
        float before = scale(photo);
        doubleTap(photo);
        // A double tap is expected to double the zoom, for example 1.0 to 2.0, within 0.01.
        assertEquals(2 * before, scale(photo), 0.01f);

        // long press: save the shown photo to the device storage
        photo.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's button has the id delete but carries the save label checked below.
        Button save = (Button) popup.getContentView().findViewById(R.id.delete);
        assertEquals("保存图片", save.getText().toString());
        save.performClick();
        assertTrue(AppHost.waitUntil(() -> ShadowToast.showedToast("已保存到相册")));
        assertTrue(sameBytes(only(new File(Environment.getExternalStorageDirectory(), "DCIM/HLS/plotlist")), server, "photo.png"));

        // a single tap closes the viewer
        AppHost.advance(1000);
        long t = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The single tap is confirmed only after the double-tap wait has passed with no second
        // tap, so the clock is moved on again before the check.
        AppHost.advance(1000);
        assertTrue(viewer.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the planner (first time) and opens the step at this row of the example wedding. */
    private ActivityController<EditWeddingPlanActivity> openStep(int row, String title) {
        // Signs in only on the first call of a test, opens the first plot row after any headers
        // and keeps the wedding screen for later calls.
        if (wedding == null) {
            MainActivity main = AppHost.signIn("13800000000", "e14fcd72fc01736928c70c08a0328de5");
            ListView plots = (ListView) main.findViewById(R.id.plotlist);
            // Waits until the plot list has at least one row beyond its headers.
            assertTrue(AppHost.waitUntil(() -> plots.getAdapter() != null && plots.getAdapter().getCount() > plots.getHeaderViewsCount()));
            // getView builds a detached row, and its click listeners still open the wedding.
            plots.getAdapter().getView(plots.getHeaderViewsCount(), null, plots).performClick();
            wedding = AppHost.follow(main, OtherWeddingActivity.class);
        }
        ListView steps = findView(wedding.getWindow().getDecorView(), ListView.class);
        assertTrue(AppHost.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getCount() > row));
        // Clicking the title view inside the row, not the row itself, opens the step editor.
        steps.getAdapter().getView(steps.getHeaderViewsCount() + row, null, steps).findViewById(R.id.owi_title_tv).performClick();
        ActivityController<EditWeddingPlanActivity> edit = AppHost.followController(wedding, EditWeddingPlanActivity.class);
        EditText titleEdit = (EditText) edit.get().findViewById(R.id.et_input_title);
        // Waiting for the expected title confirms the right step was opened and its data has
        // loaded.
        assertTrue(AppHost.waitUntil(() -> title.equals(titleEdit.getText().toString())));
        return edit;
    }

    /** The Data of the stand-in's reply to a GET, as another user's phone would send it. */
    private com.google.gson.JsonElement call(String path) throws Exception {
        // Parses the reply as a JSON object and returns its Data member, which is null if the
        // reply has no Data.
        return com.google.gson.JsonParser.parseString(AppHost.get(server, path)).getAsJsonObject().get("Data");
    }

    /** The row view the list's adapter gives for this position (after any header). */
    private static View row(ListView list, int position) {
        // Builds a new detached view each call, so changes made to one returned view do not show
        // in the next.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** The one file in a folder (waits for it). */
    private static File only(File dir) {
        // Waits until the folder exists and holds exactly one non-empty file, so a partly written
        // file is not taken.
        assertTrue(AppHost.waitUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0));
        return dir.listFiles()[0];
    }

    /** Whether the file holds the bytes the stand-in serves under /files/name. */
    private static boolean sameBytes(File file, StandInServer server, String name) throws Exception {
        // Reads the server's copy over HTTP and compares every byte with the file on disk.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/files/" + name).openStream()) {
            return java.util.Arrays.equals(in.readAllBytes(), java.nio.file.Files.readAllBytes(file.toPath()));
        }
    }

    /** The page the pager shows. */
    private static PhotoView findShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) page.getLayoutParams();
            // A page is the shown one when its left edge equals the pager's scroll offset, with
            // decor views skipped. For example, with page 1 at left 1080 and the pager scrolled to
            // 1080, page 1 is returned; null means no page lines up.
            if (!params.isDecor && page.getLeft() - pager.getScrollX() == 0) return (PhotoView) page;
        }
        return null;
    }

    private static float scale(PhotoView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        // The x scale of the image matrix serves as the zoom level, because the double tap is
        // expected to zoom both axes equally.
        return values[android.graphics.Matrix.MSCALE_X];
    }

    /** Two quick taps in the middle of the view, as a finger would give them. */
    private static void doubleTap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The second down comes 150 ms after the first, which keeps it inside the double-tap
        // window.
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types the options into the vote screen's option fields, in order; the rest are emptied. */
    private static void fillOptions(VoteActivity voting, String... options) {
        List<EditText> fields = new ArrayList<EditText>();
        collect(voting.findViewById(R.id.layout), EditText.class, fields);
        // Fields are filled in tree order. For example, three fields with options (A, B) become A,
        // B and empty, so fewer options clear the old ones.
        for (int i = 0; i < fields.size(); i++) fields.get(i).setText(i < options.length ? options[i] : "");
    }

    private static CheckBox voteBox(LinearLayout items, int row) {
        // Rows are counted among the container's children from 0, and each row's check box carries
        // the option's item tag.
        return (CheckBox) items.getChildAt(row).findViewById(R.id.cb_vote_item);
    }

    private static String voteCount(LinearLayout items, int row) {
        return ((TextView) items.getChildAt(row).findViewById(R.id.tv_vote_item_title_number)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> void collect(View v, Class<V> type, List<V> into) {
        // Visits the view itself first and then each child in order, depth first, so fields come
        // out in screen order.
        if (type.isInstance(v)) into.add((V) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, into);
        }
    }

    /** The user leaves the top screen (which finished) and comes back to the one below. */
    private static void back(ActivityController<?> below, ActivityController<?> top) {
        // Only a screen that has already finished itself may be torn down here.
        assertTrue(top.get().isFinishing());
        // Follows the order Android uses when a top activity finishes: the one below is paused,
        // the top is stopped and destroyed, and then the one below resumes.
        below.pause();
        top.pause().stop().destroy();
        below.resume();
        // Lets work posted during resume, such as adapter refreshes, run before the caller checks
        // the screen.
        AppHost.advance(100);
    }

    private static void clickCell(AdapterView<?> grid, int position) {
        // The wait result is ignored; if the cell never appears, the getView call below fails
        // instead.
        AppHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        // Uses the laid-out child when there is one, and otherwise a view built by the adapter, so
        // cells not yet drawn can still be clicked.
        View cell = grid.getChildAt(position) != null ? grid.getChildAt(position) : grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
    }

    private static View button(Activity activity, String text) {
        List<View> found = new ArrayList<View>();
        // Matching is on contained text and ignores case, and the first match in tree order is
        // returned.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no button " + text, found.isEmpty());
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findView(View v, Class<V> type) {
        // Depth first, returning the first match in tree order, or null when no view of the type
        // is found.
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
}
