/*
 * Click handler for TitleBar. The left button goes back and then navigates to the bar's
 * targetClass. The right text and image buttons both call notifyListener, which does nothing when
 * no callback is set.
 */
package com.renvovia.solor.titlebar;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;

class TitleBarClickListener implements View.OnClickListener {

	final TitleBar titleBar;

	TitleBarClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivLeft:
			LogUtils.i("返回上一页");
			RenvoViaApplication.goBack();
			RenvoViaApplication.navigateTo(this.titleBar.targetClass);
			break;
		case R.id.txtright:
			titleBar.notifyListener();
			break;
			
		case R.id.imgRight:
			titleBar.notifyListener();
			break;
		default:
			break;
		}
	}

}
