/*
 * Shows a screen with a transparent top bar, a ViewPager of three SolorPager pages and back, add
 * and reserve buttons. All views are set up in onCreate, while initView and parserJson do nothing.
 * The add button forwards the package extra this screen received to MatchSolorActivity.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.MyWeddingPagerAdapter;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.BasePager;
import com.renvovia.solor.pager.SolorPager;
import com.renvovia.solor.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionalSolorActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    private LinearLayout topBar;
    private ImageButton addSolorButton, reserveButton;
    private ViewPager pager;
    private ImageView bgImage;
    TextView hintView;

    /**
     * Builds pagerCnt fresh pages, so 0 gives an empty adapter. The page-change listener is handed
     * this activity.
     */
    public void setupPagers(int pagerCnt) {
        List<BasePager> pagers = new ArrayList<BasePager>();
        for (int i = 0; i < pagerCnt; i++) {
            pagers.add(new SolorPager(context));
        }
        pager.setAdapter(new MyWeddingPagerAdapter(pagers, context));
        pager.setOnPageChangeListener(new PagerPageChangeListener(this));
    }

    /**
     * Builds nothing; all view setup is in onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_leftbtn:
                onBackPressed();
                break;
            case R.id.activity_solor_add_myself_btn:
                // Hands on the package this screen was opened with; MatchSolorActivity reads the
                // "PlannerPackagePartModel" extra in initView.
                Intent intent = new Intent(context, MatchSolorActivity.class);
                // Forwards whatever package extra this screen was started with.
                intent.putExtra("PlannerPackagePartModel", getIntent().getSerializableExtra("PlannerPackagePartModel"));
                context.startActivity(intent);
                break;
            // The reserve button only logs.
            case R.id.activity_solor_reserve_btn:

                LogUtils.i("=======点击预定========");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solor_more);
        backButton = (ImageButton) findViewById(R.id.base_leftbtn);
        topBar = (LinearLayout) findViewById(R.id.activity_solor_top_bar);
        // mutate() stops the alpha change from reaching other views that share the same background
        // drawable state, and alpha 0 makes the bar fully transparent.
        topBar.getBackground().mutate().setAlpha(0);
        titleView = (TextView) findViewById(R.id.base_title);
        titleView.setText("任选婚礼人");
        backButton.setOnClickListener(this);
        bgImage = (ImageView) findViewById(R.id.activity_solor_bg_image);
        addSolorButton = (ImageButton) findViewById(R.id.activity_solor_add_myself_btn);
        reserveButton = (ImageButton) findViewById(R.id.activity_solor_reserve_btn);
        addSolorButton.setOnClickListener(this);
        reserveButton.setOnClickListener(this);
        hintView = (TextView) findViewById(R.id.activity_solor_hint_tv);
        pager = (ViewPager) findViewById(R.id.activity_solor_viewpager);
        // Always three pages.
        setupPagers(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any response is ignored.
     */
    @Override
    public void parserJson(String json) {

    }

}
