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
	private List<String> areaNameList1;
	List<DictArea2ViewModel> list2;
	List<String> areaNameList2;
	List<Integer> areaSnList2;
	List<DictArea3ViewModel> list3;
	List<String> areaNameList3;
	List<Integer> areaSnList3;

	Context context;
	private Spinner sp_area1;
	Spinner sp_area2, sp_area3;
	int area1 = -1, area2 = -1, area3 = -1;
	private String initialName1;
	String initialName2, initialName3;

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
			Spinner sp_area1, Spinner sp_area2, Spinner sp_area3,
			String initialName1, String initialName2, String initialName3) {
		this.context = context;
		this.sp_area1 = sp_area1;
		this.sp_area2 = sp_area2;
		this.sp_area3 = sp_area3;
		this.list1 = list1;
		this.list2 = list2;
		this.list3 = list3;
		this.initialName1 = initialName1;
		this.initialName2 = initialName2;
		this.initialName3 = initialName3;

	}

	/**
	 * 三级联动
	 */
	public void LinKage() {
		// 第一级
		areaNameList1 = new ArrayList<String>();
		for (int i = 0; i < list1.size(); i++) {
			areaNameList1.add(list1.get(i).A1Name);
		}
		ArrayAdapter<String> areaAdapter1 = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, areaNameList1);
		areaAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_area1.setAdapter(areaAdapter1);
		// If initialName1 is not among the level-one names, getPosition returns -1 and the spinner
		// keeps its current selection.
		sp_area1.setSelection(areaAdapter1.getPosition(initialName1));
		sp_area1.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				setTextProperty(view);
				// The row id from an ArrayAdapter equals its position, and areaNameList1 was filled
				// in list1 order, so id indexes list1 directly.
				area1 = list1.get((int) id).A1SN;
				// The old choices go with their parent: one with no children fills no spinner, so
				// nothing would replace them.
				area2 = -1;
				area3 = -1;
				// Both lists are rebuilt on every level-one change and filled in step, so index k
				// of the names matches index k of the codes.
				areaNameList2 = new ArrayList<String>();
				areaSnList2 = new ArrayList<Integer>();
				for (int i = 0; i < list2.size(); i++) {
					if (list2.get(i).getA1SN() == area1) {
						areaNameList2.add(list2.get(i).A2Name);
						areaSnList2.add(list2.get(i).getA2SN());
					}
				}
				ArrayAdapter<String> areaAdapter2 = new ArrayAdapter<String>(
						context, android.R.layout.simple_spinner_item,
						areaNameList2);
				areaAdapter2
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Setting a new adapter makes the second spinner fire its own selection, which
				// cascades down to refresh the third level.
				sp_area2.setAdapter(areaAdapter2);
				sp_area2.setSelection(areaAdapter2.getPosition(initialName2));
				// The listener is replaced on every level-one change; it reads areaSnList2 from the
				// outer fields, so it always sees the latest filter.
				sp_area2
						.setOnItemSelectedListener(new BaseOnItemSelectedListener() {

							private ArrayAdapter<String> areaAdapter3;

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								setTextProperty(view);
								// id is a position in areaNameList2, which lines up with
								// areaSnList2, so this yields the level-two code rather than a
								// list1 or list2 index.
								area2 = areaSnList2.get((int) id);
								area3 = -1;
								areaNameList3 = null;
								areaNameList3 = new ArrayList<String>();
								areaSnList3 = new ArrayList<Integer>();
								for (int i = 0; i < list3.size(); i++) {
									if (list3.get(i).A2SN == area2) {
										areaNameList3.add(list3.get(i).A3Name);
										areaSnList3.add(list3.get(i).A3SN);
									}
								}
								areaAdapter3 = new ArrayAdapter<String>(
										context,
										android.R.layout.simple_spinner_item,
										areaNameList3);
								areaAdapter3
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								sp_area3.setAdapter(areaAdapter3);
								sp_area3.setSelection(areaAdapter3
										.getPosition(initialName3));
								sp_area3
										.setOnItemSelectedListener(new BaseOnItemSelectedListener() {

											@Override
											public void onItemSelected(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												setTextProperty(view);
												// areaSnList3 is rebuilt with areaNameList3 before this
												// adapter is attached, so the positions line up.
												area3 = areaSnList3.get((int) id);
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
