/*
 * Shows one case as a swipeable gallery of zoomable photos, together with its title, notes and
 * like count. initView binds the views and reads caseSN from the intent, and the request it sends
 * is answered in parserJson. parserJson fills in the text, creates one PhotoView per image and
 * hands that list to a pager adapter. The package-visible views and barsShown are shared with the
 * tap, page-change, like and save-callback classes built here. The header's right button downloads
 * the image on the current page to external storage.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.CaseDetailFormModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.CaseDetailViewModel;
import com.king.photo.zoom.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 案例详情
 */
public class CaseDetailActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    /**
     * Left package-visible so the helper listener classes that receive this activity can reach
     * them.
     */
    TextView currentPageView;
    private TextView totalPagesView;
    LinearLayout headerLayout;// 标题栏
    LinearLayout footerLayout;// 底部栏
    ProgressBar progressBar;
    TextView likeCountView;// 点赞数
    private ImageButton likeButton;// 点赞
    TextView noteView;
    private TextView caseTitleView;

    private int caseSN;
    /**
     * Holds one view per image in the same order as images, so a pager position indexes both
     * lists.
     */
    List<ImageView> photoViews;

    private List<CaseDetailViewModel.CaseImagePartModel> images;
    private ImageButton backButton;
    ImageButton saveButton;
    /**
     * Starts true because the header and footer are visible when the screen opens.
     */
    boolean barsShown = true;

    /**
     * 获取参数
     */
    @SuppressWarnings("static-access")
    private void loadArguments() {
        // Created before any request is sent, so parserJson always has a list to add to.
        photoViews = new ArrayList<ImageView>();
        this.caseSN = this.getIntent().getIntExtra("caseSN", -1);
        // Without a case number no request is sent and the screen stays empty.
        if (caseSN != -1) {
            requestCaseDetail();
        }
    }

    /**
     * 请求案例详情
     */
    private void requestCaseDetail() {
        CaseDetailFormModel form = new CaseDetailFormModel(this);
        form.setCaseSN(caseSN);
        netWork(NetWorkType.GET, form);
    }

    /**
     * 下载图片
     */
    public void downloadImage(String urlPath, String savePath) {
        HttpUtils httpUtils = new HttpUtils();
        // The callback also receives savePath, so it can refer to the written file once the
        // download ends.
        httpUtils.download(urlPath, savePath, new CaseImageSaveCallback(this, savePath));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_case_detail);
        pager = (ViewPager) this.findViewById(R.id.case_detail_viewpage);
        currentPageView = (TextView) findViewById(R.id.case_detail_current_page);
        totalPagesView = (TextView) findViewById(R.id.case_detail_total_pages);

        headerLayout = (LinearLayout) findViewById(R.id.case_detail_header_layout);
        footerLayout = (LinearLayout) findViewById(R.id.case_detail_footer_layout);

        progressBar = (ProgressBar) findViewById(R.id.case_detail_progressBar);

        likeButton = (ImageButton) findViewById(R.id.case_detail_detail_like_btn);
        likeCountView = (TextView) findViewById(R.id.case_detail_detail_like);
        backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setOnClickListener(this);
        saveButton = (ImageButton) findViewById(R.id.header_ref_btn);
        saveButton.setOnClickListener(this);
        noteView = (TextView) findViewById(R.id.case_detail_notes);
        caseTitleView = (TextView) findViewById(R.id.case_detail_title);

        // Lets long notes scroll inside the TextView instead of being cut off.
        noteView.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadArguments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:// 返回
                this.onBackPressed();
                break;
            // The file name joins the first 8 characters of a random UUID with the current time in
            // milliseconds, so repeated saves get different names under DCIM/HLS/caselist on
            // external storage.
            case R.id.header_ref_btn:// 保存图片
                // 存储路径
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/HLS/caselist/"
                        + UUID.randomUUID().toString().substring(0, 8) + System.currentTimeMillis() + ".png";

                // 下载当前页的图片
                try {
                    // images is null until the detail has loaded, and the index may be out of
                    // range. Either failure is caught here and the user is told nothing was saved.
                    downloadImage(images.get(pager.getCurrentItem()).getImageUrl(), savePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    RenvoViaApplication.showToast("保存失败！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 回调解析网络数据
     */
    @Override
    public void parserJson(String json) {
        if (!StringUtils.isEmpty(json)) {
            CaseDetailViewModel detailModel = ParserJsonUtils.parserJson(json, CaseDetailViewModel.class, this);
            // The text fields are filled only when the reply carries an image list, even an empty
            // one.
            if (detailModel != null && detailModel.getImages() != null) {
                images = detailModel.getImages();
                noteView.setText(detailModel.getNote());
                caseTitleView.setText(detailModel.getCaseTitle());
                likeCountView.setText(detailModel.getLikeAmt() + "");
                // The case owner's account number comes from the intent. A like listener is
                // attached only when the signed-in account is someone else, so for the owner the
                // button does nothing.
                int accountSN = getIntent().getIntExtra("accountSN", -1);
                if (RenvoViaApplication.getAccountSN() != accountSN) {
                    // 点赞
                    likeButton.setOnClickListener(new CaseLikeClickListener(this, detailModel));
                }

                // With no images the pager gets no adapter and the total page count stays as the
                // layout set it.
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        PhotoView view = new PhotoView(this);
                        if (!StringUtils.isEmpty(images.get(i).getImageUrl())) {
                            LogUtils.i("====案例=======" + images.get(i).getImageUrl());
                            IVUtils.setPicture(view, images.get(i).getImageUrl());
                        }
                        // Each photo gets its own tap listener bound to this activity.
                        view.setOnPhotoTapListener(new CaseDetailPhotoTapListener(CaseDetailActivity.this));
                        photoViews.add(view);
                    }
                    pager.setAdapter(new CaseDetailPagerAdapter(CaseDetailActivity.this, photoViews, this));
                    pager.setCurrentItem(0);
                    // The total shown is the image count, so five photos give "5".
                    totalPagesView.setText(images.size() + "");
                    pager.setOnPageChangeListener(new CaseDetailPageChangeListener(this));
                }
            }
        }
    }
}
