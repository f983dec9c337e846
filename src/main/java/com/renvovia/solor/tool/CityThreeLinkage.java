package com.renvovia.solor.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.solor.base.BaseOnItemSelectedListener;
import com.renvovia.solor.viewmodel.DictArea1ViewModel;
import com.renvovia.solor.viewmodel.DictArea2ViewModel;
import com.renvovia.solor.viewmodel.DictArea3ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动
 *
 */
public class CityThreeLinkage {

	List<DictArea1ViewModel> list1;
	private List<String> area1sList;
	List<DictArea2ViewModel> list2;
	List<String> area1sList1;
	List<Integer> area1sNum1;
	List<DictArea3ViewModel> list3;
	List<String> area1sList2;
	List<Integer> area1sNum2;

	Context context;
	private Spinner sp_address;
	Spinner sp_address1, sp_address2;
	int area1 = -1, area2 = -1, area3 = -1;
	private String name;
	String name1, name2;

	public int getArea1() {
		return area1;
	}

	public int getArea2() {
		return area2;
	}

	public int getArea3() {
		return area3;
	}

	public CityThreeLinkage(Context context, List<DictArea1ViewModel> list1,
			List<DictArea2ViewModel> list2, List<DictArea3ViewModel> list3,
			Spinner sp_address, Spinner sp_address1, Spinner sp_address2,
			String name, String name1, String name2) {
		this.context = context;
		this.sp_address = sp_address;
		this.sp_address1 = sp_address1;
		this.sp_address2 = sp_address2;
		this.list1 = list1;
		this.list2 = list2;
		this.list3 = list3;
		this.name = name;
		this.name1 = name1;
		this.name2 = name2;

	}

	/**
	 * 三级联动
	 */
	public void LinKage() {
		// 第一级
		area1sList = new ArrayList<String>();
		for (int i = 0; i < list1.size(); i++) {
			area1sList.add(list1.get(i).A1Name);
		}
		ArrayAdapter<String> area1Adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, area1sList);
		area1Adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_address.setAdapter(area1Adapter);
		// If name is not among the level-one names, getPosition returns -1 and the spinner keeps
		// its current selection.
		sp_address.setSelection(area1Adapter.getPosition(name));
		sp_address.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				setTextProperty(view);
				// The row id from an ArrayAdapter equals its position, and area1sList was filled
				// in list1 order, so id indexes list1 directly.
				area1 = list1.get((int) id).A1SN;
				// The old choices go with their parent: one with no children fills no spinner, so
				// nothing would replace them.
				area2 = -1;
				area3 = -1;
				// Both lists are rebuilt on every level-one change and filled in step, so index k
				// of the names matches index k of the codes.
				area1sList1 = new ArrayList<String>();
				area1sNum1 = new ArrayList<Integer>();
				for (int i = 0; i < list2.size(); i++) {
					if (list2.get(i).getA1SN() == area1) {
						area1sList1.add(list2.get(i).A2Name);
						area1sNum1.add(list2.get(i).getA2SN());
					}
				}
				ArrayAdapter<String> area1Adapter1 = new ArrayAdapter<String>(
						context, android.R.layout.simple_spinner_item,
						area1sList1);
				area1Adapter1
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Setting a new adapter makes the second spinner fire its own selection, which
				// cascades down to refresh the third level.
				sp_address1.setAdapter(area1Adapter1);
				sp_address1.setSelection(area1Adapter1.getPosition(name1));
				// The listener is replaced on every level-one change; it reads area1sNum1 from the
				// outer fields, so it always sees the latest filter.
				sp_address1
						.setOnItemSelectedListener(new BaseOnItemSelectedListener() {

							private ArrayAdapter<String> area1Adapter2;

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								setTextProperty(view);
								// id is a position in area1sList1, which lines up with area1sNum1,
								// so this yields the level-two code rather than a list1 or list2
								// index.
								area2 = area1sNum1.get((int) id);
								area3 = -1;
								area1sList2 = null;
								area1sList2 = new ArrayList<String>();
								area1sNum2 = new ArrayList<Integer>();
								for (int i = 0; i < list3.size(); i++) {
									if (list3.get(i).A2SN == area2) {
										area1sList2.add(list3.get(i).A3Name);
										area1sNum2.add(list3.get(i).A3SN);
									}
								}
								area1Adapter2 = new ArrayAdapter<String>(
										context,
										android.R.layout.simple_spinner_item,
										area1sList2);
								area1Adapter2
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								sp_address2.setAdapter(area1Adapter2);
								sp_address2.setSelection(area1Adapter2
										.getPosition(name2));
								sp_address2
										.setOnItemSelectedListener(new BaseOnItemSelectedListener() {

											@Override
											public void onItemSelected(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												setTextProperty(view);
												// area1sNum2 is rebuilt with area1sList2 before this
												// adapter is attached, so the positions line up.
												area3 = area1sNum2.get((int) id);
											}
										});
							}
						});
			}
		});
	}

	// 工具类：设置TextView的属性
	public void setTextProperty(View v) {
		// Assumes the item view is a TextView, which holds for
		// android.R.layout.simple_spinner_item; other item layouts would fail this cast.
		TextView tv = (TextView) v;
		tv.setTextSize(13);
		tv.setTextColor(Color.parseColor("#767676"));
		tv.setGravity(Gravity.LEFT);
		tv.setPadding(0, 8, 0, 0);
	}

}
