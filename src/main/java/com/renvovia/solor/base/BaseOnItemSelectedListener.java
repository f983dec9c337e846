/*
 * Adapter for OnItemSelectedListener that makes onNothingSelected do nothing, so subclasses
 * implement only onItemSelected.
 */
package com.renvovia.solor.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

public abstract class BaseOnItemSelectedListener implements OnItemSelectedListener {

	@Override
	public abstract void onItemSelected(AdapterView<?> parent, View view, int position, long id);

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
