/*
 * Forwards each gender spinner choice to its InforCreatePager as row id plus one, so the first row
 * gives gender 1.
 */
package com.renvovia.solor.account;

import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.base.BaseOnItemSelectedListener;

/**
 * 性别选择监听器
 */
class GenderSelectListener extends BaseOnItemSelectedListener {
	final InforCreatePager owner;

	GenderSelectListener(InforCreatePager owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		owner.gender = (int) id + 1;
	}

}
