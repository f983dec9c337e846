/*
 * Shows one message row made of a head image, a content line and a count badge. Each constructor
 * calls init, which finds these three child views in the inflated layout. After that, callers fill
 * them through the setters.
 */
package com.renvovia.solor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;

public class MessageItem extends RelativeLayout {
	private ImageView iv_my_head;
	private TextView tv_my_content;
	private TextView tv_num_message;

	public MessageItem(Context context) {
		super(context);
		init();
	}

	public MessageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MessageItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflates with the application context rather than the constructor's context. The layout is
	 * attached directly to this view, so rootView is this layout itself.
	 */
	private void init() {
		View rootView = View.inflate(RenvoViaApplication.getAppContext(),
				R.layout.messageitem, this);
		iv_my_head = (ImageView) rootView.findViewById(R.id.iv_my_head);
		tv_my_content = (TextView) rootView.findViewById(R.id.tv_my_content);
		tv_num_message = (TextView) rootView.findViewById(R.id.tv_num_message);

	}

	public void setContent(String str) {
		tv_my_content.setText(str);
	}

	public void setImage(int resID) {
		iv_my_head.setImageResource(resID);
	}

	/**
	 * Counts above 9 use the num_5 background, 1 to 9 use num_1_9, and zero or below hides the
	 * badge but keeps its space. For example, 12 shows "12" on num_5.
	 */
	public void setMessageNum(int num) {
		if (num > 9) {
			tv_num_message.setText(num + "");
			tv_num_message.setBackgroundResource(R.drawable.num_5);
			tv_num_message.setVisibility(View.VISIBLE);
		} else if (num > 0) {
			tv_num_message.setText(num + "");
			tv_num_message.setBackgroundResource(R.drawable.num_1_9);
			tv_num_message.setVisibility(View.VISIBLE);
		} else {
			tv_num_message.setVisibility(View.INVISIBLE);
		}
	}

}
