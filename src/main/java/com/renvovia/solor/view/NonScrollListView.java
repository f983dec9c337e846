/*
 * A ListView that measures itself to the full height of all its items instead of scrolling on its
 * own.
 */
package com.renvovia.solor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 
 * 不滚动的listView
 */
public class NonScrollListView extends ListView{

	public NonScrollListView(Context context) {
		super(context);
	}
	public NonScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is the largest size a measure spec can carry; with AT_MOST, the list is sized to
		// fit every row.
		int maxHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, maxHeight);
	}
	
}
