/*
 * Fills a Spinner with the Chinese names of a category list and keeps the selected category's
 * number in the public field classify. The constructor only stores references. getClassify must
 * run to build the adapter and attach the listener, and classify stays -1 until a selection
 * arrives.
 */
package com.renvovia.solor.tool;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.renvovia.solor.base.BaseOnItemSelectedListener;
import com.renvovia.solor.viewmodel.DictCateXViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClassifyHelper {
	private Spinner sp_classify;
	/** 当前选中分类的编号 **/
	public int classify = -1;
	List<DictCateXViewModel> CateXs;
	private Context context;

	public ClassifyHelper(Context context, List<DictCateXViewModel> CateXs,
			Spinner sp_classify) {
		this.CateXs = CateXs;
		this.context = context;
		this.sp_classify = sp_classify;
	}

	private List<String> classifyList;

	public void getClassify() {
		classifyList = new ArrayList<String>();
		for (int i = 0; i < CateXs.size(); i++) {
			classifyList.add(CateXs.get(i).getCnName());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, classifyList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_classify.setAdapter(adapter);
		sp_classify.setOnItemSelectedListener(new BaseOnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// ArrayAdapter reports each row's position as its id, so id indexes CateXs in the
				// same order the names were added.
				classify = CateXs.get((int)id).CateXSN;
			}
		});
	}
}
