/*
 * Shows a carousel image's detail screen from the "imgUrl", "note" and "title" intent extras, with
 * no network request. initView finds the views before showDetail fills them. showDetail loads the
 * picture and sets the title and note, clearing a field whose extra is empty.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.StringUtils;

public class ShufflingFigureActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private TextView titleView;
    private ImageView imageView;
    private TextView detailTitleView;
    private TextView noteView;

    /**
     * Must run after initView has assigned the views it writes to.
     */
    public void showDetail(){
      String imgUrl=  getIntent().getStringExtra("imgUrl");
      String note=getIntent().getStringExtra("note");
      String  title=getIntent().getStringExtra("title");
        LogUtils.i("=====轮播图详情=imgUrl=========" + imgUrl);
        LogUtils.i("=====轮播图详情=note=========" + note);
        IVUtils.setPicture(imageView, imgUrl);
        if(!StringUtils.isEmpty(title)){
            detailTitleView.setText(title);
        }else{
            // An empty title sets an empty text, so no placeholder from the layout remains.
            detailTitleView.setText("");
        }
        if(!StringUtils.isEmpty(note)){
            noteView.setText(note);
        }else{
            noteView.setText("");
        }
    }

	@Override
	public void initView() {
		setContentView(R.layout.activity_shufflingfigure);
	    backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.top_title);
        imageView=(ImageView)findViewById(R.id.ivPicture);
        noteView=(TextView)findViewById(R.id.tvNote);
        detailTitleView=(TextView)findViewById(R.id.tvtitle);

        titleView.setText("轮播图详情");
        backButton.setOnClickListener(this);
        showDetail();

	}

	/**
	 * Nothing to parse, since this screen never sends a request.
	 */
	@Override
	public void parserJson(String id) {
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled, and unlike the other screens the click is not passed to
		// BaseActivity.onClick.
		switch (v.getId()) {
		// 返回
		case R.id.btn_back:
			onBackPressed();
			break;
		default:
			break;
		}

	}
}
