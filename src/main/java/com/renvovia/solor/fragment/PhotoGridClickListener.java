/*
 * Handles taps on PlanFragment01's photo grid. It hides the soft keyboard, then either shows the
 * fragment's popup window or opens GalleryActivity on the tapped photo.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.tool.PhoneUtils;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class PhotoGridClickListener implements AdapterView.OnItemClickListener {
	final PlanFragment01 fragment;

	PhotoGridClickListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhoneUtils.hideInputMethod(fragment.imageGrid);
		// With three bitmaps selected, positions 0 to 2 are photos, and position 3, one past them,
		// shows the popup at the bottom of the root view.
		if (position == Bimp.tempSelectBitmap.size()) {
			fragment.popupWindow.showAtLocation(fragment.rootView, Gravity.BOTTOM, 0, 0);
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					GalleryActivity.class);
			intent.putExtra("position", "1");
			intent.putExtra("ID", position);
			fragment.startActivity(intent);
		}
	}
}
