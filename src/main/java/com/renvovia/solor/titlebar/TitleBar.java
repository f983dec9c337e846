/*
 * Shared title bar helper. A single instance binds to the title views of whichever Activity last
 * called configure, shows the views chosen by the type code, and wires the buttons to a
 * TitleBarClickListener. The left button navigates to targetClass, and the right text and image
 * buttons both run the registered VoidCallback. Both listener and targetClass stay on the instance
 * across configure calls until they are replaced.
 */
package com.renvovia.solor.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.callback.VoidCallback;
import com.renvovia.solor.tool.HLSAPI;

public class TitleBar {

	private TitleBarClickListener clickListener;
	/**
	 * Created eagerly and returned by getInstance; the private constructor keeps it the only
	 * instance.
	 */
	private static TitleBar instance = new TitleBar();
	private ImageButton leftButton, rightButton;
	private TextView titleText;
	private Button actionButton;
	private LinearLayout container;	// 自定义容器
	public VoidCallback listener;
	Class<?> targetClass;
	
	private TitleBar(){}
	
	/**
	 * leftButton and rightButton are null until configure has run, so setLeftImage and
	 * setRightImage must be called after it.
	 */
	public void setLeftImage(int resId){
		leftButton.setImageResource(resId);
	}
	
	public void setRightImage(int resId){
		rightButton.setImageResource(resId);
	}

	public static TitleBar getInstance(){
		return instance;
	}
	
	private void setListeners(){
		clickListener = new TitleBarClickListener(this);
		leftButton.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}
	
	/**
	 * 注册一个事件监听
	 * @param listener
	 */
	public void setListener(VoidCallback listener) {
		this.listener = listener;
	}

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}
	
	/**
	 * 配置标题栏
	 * @param title         -标题
	 * @param type          -类型  (10-左按钮，显示标题；20-左按钮,显示标题,右侧文字按钮; 30-左按钮，显示标题,右侧图片按钮; 40-左按钮,自定义容器,右侧图片按钮)
	 * @param activity
	 */
	public void configure(String title, int type, Activity activity) {

		leftButton=(ImageButton)activity.findViewById(R.id.ivLeft);
		titleText= (TextView)activity.findViewById(R.id.txtTitle);
		actionButton = (Button) activity.findViewById(R.id.txtright);
		rightButton= (ImageButton)activity.findViewById(R.id.imgRight);
		container = (LinearLayout) activity.findViewById(R.id.titleContent);
		// Every view is hidden first, so a type that matches no case below leaves the bar empty,
		// while the listeners are still attached.
		leftButton.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		container.setVisibility(View.GONE);

		switch (type) {
			case HLSAPI.TITLEFIRST:
				leftButton.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText(title);
				break;
			case HLSAPI.TITLESECOND:
				leftButton.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
				titleText.setText(title);
				break;
			case HLSAPI.TITLETHIRD:
				leftButton.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				titleText.setText(title);
				break;
			case HLSAPI.TITLEFOURTH:
				leftButton.setVisibility(View.VISIBLE);
				container.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				titleText.setText(title);
				break;

			default:
				break;
		}
		// A new TitleBarClickListener is created on each call and bound to the views that were
		// just looked up.
		setListeners();
	}
	
	public void notifyListener() {
		if (listener != null) {
			listener.execute();
		}
	}
	
}
