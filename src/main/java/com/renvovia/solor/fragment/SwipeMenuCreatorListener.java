package com.renvovia.solor.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.renvovia.solor.tool.DensityUtils;

class SwipeMenuCreatorListener implements com.baoyz.swipemenulistview.c {
	final MessageManagerFragment fragment;

	SwipeMenuCreatorListener(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.baoyz.swipemenulistview.a_2 menu) {
		// 68 dp is converted to pixels so the swipe button has the same physical width on every
		// screen.
		int width = DensityUtils.dip2px(fragment.context, 68);
		com.baoyz.swipemenulistview.d openItem = new com.baoyz.swipemenulistview.d(
				fragment.context);
		openItem.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		openItem.c(width);
		openItem.a("删除会话");
		// Text size 18 with white text on the red background.
		openItem.a(18);
		openItem.b(Color.WHITE);
		menu.a(openItem);
	}
}
