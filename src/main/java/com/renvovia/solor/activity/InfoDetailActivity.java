/*
 * Displays one news item and opens its picture gallery. initView finds the views, wires the clicks
 * and reads the newSN extra. When that serial is non-empty, a GET request goes out, and parserJson
 * fills in the title, time, note and category. If the first image has a URL, parserJson also loads
 * it as the cover and shows the cover block. Tapping the cover or the gallery entry opens
 * PicListDetailActivity with the serial, the title and a shortened note.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.NewsDetailFormModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.NewsDetailViewModel;

import java.util.List;

public class InfoDetailActivity extends BaseActivity implements OnClickListener{
	private ImageButton backButton;
	private ImageView coverImage;
	private TextView cateText, titleText, timeText, noteText,galleryEntry;
	//图集封面的layout
	private RelativeLayout coverLayout;

	private NewsDetailViewModel newsDetail;
	private List<NewsDetailViewModel.NewsImagePartModel> newsImages;

	/**
	 * Serial of the news item, read from the launching intent. It is both the request key and an
	 * extra passed on to the gallery.
	 */
	private String newSN;

    private Intent detailIntent;

	/*
	 * 获取信息的详情
	 */
	private void readIntentAndLoad(){
		newSN = getIntent().getStringExtra("newSN");
		requestNewsDetail();
	}
	
	/*
	 * 请求详细信息的详情
	 */
	private void requestNewsDetail(){
		NewsDetailFormModel newsDetailFormModel = new NewsDetailFormModel(this);
		// A missing or empty serial sends no request, leaving every text field as the layout set
		// it.
		if(!StringUtils.isEmpty(newSN)){
			newsDetailFormModel.setNewSN(newSN);
			netWork(NetWorkType.GET, newsDetailFormModel);
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_infodetail);

		coverImage = (ImageView)findViewById(R.id.activity_infodetail_cover);
		galleryEntry = (TextView)findViewById(R.id.activity_infodetail_galleryEntry);
		// The back button and the category text are found by ids shared with other screens' title
		// bars.
		backButton = (ImageButton)findViewById(R.id.activity_editweddingplan_backButton);
		cateText = (TextView)findViewById(R.id.titlebar_txt);
		titleText = (TextView)findViewById(R.id.activity_infodetail_titleText);
		timeText = (TextView)findViewById(R.id.activity_infodetail_timeText);
		noteText = (TextView)findViewById(R.id.activity_infodetail_noteText);
		coverLayout = (RelativeLayout)findViewById(R.id.activity_infodetail_coverLayout);
		backButton.setOnClickListener(this);
		coverImage.setOnClickListener(this);
        galleryEntry.setOnClickListener(this);

		readIntentAndLoad();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_editweddingplan_backButton:
			onBackPressed();
			break;
        // Both taps build the same intent and read newsDetail, which parserJson sets from the
        // reply.
        case R.id.activity_infodetail_cover:
            detailIntent = new Intent(this,PicListDetailActivity.class);
            detailIntent.putExtra("newSN",newSN);
            detailIntent.putExtra("newsTitle",newsDetail.getNewsTitle());
			// Notes over 110 characters are cut to their first 110 and given an ellipsis, so a
			// 150-character note becomes 113 characters. Shorter notes pass whole with the
			// ellipsis still added, so a 50-character note becomes 53.
			if(newsDetail.getNewsNote().length()>110){
				detailIntent.putExtra("newsNote",newsDetail.getNewsNote().subSequence(0, 110)+"...");
			}else{
				detailIntent.putExtra("newsNote",newsDetail.getNewsNote()+"...");
			}
            startActivity(detailIntent);
            break;
        case R.id.activity_infodetail_galleryEntry:
            detailIntent = new Intent(this,PicListDetailActivity.class);
            detailIntent.putExtra("newSN",newSN);
            detailIntent.putExtra("newsTitle",newsDetail.getNewsTitle());
			if(newsDetail.getNewsNote().length()>110){
				detailIntent.putExtra("newsNote",newsDetail.getNewsNote().subSequence(0, 110)+"...");
			}else{
				detailIntent.putExtra("newsNote",newsDetail.getNewsNote()+"...");
			}
            startActivity(detailIntent);
            break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void parserJson(String json) {
		if(!StringUtils.isEmpty(json)){
			// If parsing yields null, the screen stays unfilled.
			newsDetail = ParserJsonUtils.parserJson(json, NewsDetailViewModel.class, this);
			if(null!=newsDetail){
				titleText.setText(newsDetail.getNewsTitle());
				timeText.setText(newsDetail.getCreateTime());
				noteText.setText(newsDetail.getNewsNote());
				cateText.setText(newsDetail.getCateXName());
				
				newsImages = newsDetail.getImages();
				// Only the first image serves as the cover. With no images, or an empty first URL,
				// the cover block keeps whatever visibility the layout gives it.
				if(null!=newsImages && newsImages.size()>0){
					if(!StringUtils.isEmpty(newsImages.get(0).ImageUrl)){
						LogUtils.i("=====图集的封面=========="+newsImages.get(0).ImageUrl);
						IVUtils.setPicture(coverImage, newsImages.get(0).ImageUrl);
						coverLayout.setVisibility(View.VISIBLE);
					}
				}

			}
		}
	}

	
}
