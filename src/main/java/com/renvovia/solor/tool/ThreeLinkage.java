/*
 * Fills three spinners from area lists, where a level-2 record points to its parent by A1SN and a
 * level-3 record by A2SN. Each selection listener filters the child list, sets a fresh adapter and
 * listener on the next spinner, and records the chosen SN, which callers read through the getters.
 * Filtered name and SN lists are kept in parallel, so a spinner index maps back to an SN. Each row
 * reported as selected is restyled by setTextProperty.
 */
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
import com.renvovia.solor.viewmodel.SolorInforEditViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains three spinners so choosing a level-1 area fills level 2 from list2, and a level-2 choice
 * fills level 3 from list3. Each area is -1 until its spinner reports a selection, and again
 * when its parent changes.
 */
public class ThreeLinkage {
    Context context;
    private List<String> areaNameList1;
    List<String> areaNameList2;
    /**
     * Parallel to areaNameList2: index i holds the A2SN of the name at index i, rebuilt on every
     * level-1 selection.
     */
    List<Integer> areaSnList2;
    List<String> areaNameList3;
    List<Integer> areaSnList3;
    int area1=-1;
    int area2=-1;
    int area3=-1;
    private Spinner sp_area1;
    Spinner sp_area2;
    Spinner sp_area3;
    List<DictArea1ViewModel> list1;
    List<DictArea2ViewModel> list2;
    List<DictArea3ViewModel> list3;


    public ThreeLinkage(Context context, SolorInforEditViewModel model, Spinner sp_area1, Spinner sp_area2, Spinner sp_area3) {
        this.context = context;
        this.sp_area1 = sp_area1;
        this.sp_area2 = sp_area2;
        this.sp_area3 = sp_area3;
    }

    public ThreeLinkage(Context context,List<DictArea1ViewModel> list1, List<DictArea2ViewModel> list2, List<DictArea3ViewModel> list3, Spinner sp_area1, Spinner sp_area2, Spinner sp_area3) {
        this.context = context;
        this.sp_area1 = sp_area1;
        this.sp_area2 = sp_area2;
        this.sp_area3 = sp_area3;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
    }
    /**
     * Call once after construction with non-null lists; it reads list1 right away and fills only
     * the first spinner, and later selections fill the spinners below it.
     */
    public void LinKage(){
        areaNameList1=new ArrayList<String>();
        LogUtils.i("===========list1.size()===========" + list1.size());
        for (int i=0;i< list1.size();i++){
            areaNameList1.add(list1.get(i).A1Name);
        }
        ArrayAdapter<String> areaAdapter1 = new
                ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,areaNameList1);
        areaAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_area1.setAdapter(areaAdapter1);
        sp_area1.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setTextProperty(view);
                // The adapter id equals the position here, and list1 order matches areaNameList1, so
                // the index points at the same record.
                area1=list1.get((int) id).A1SN;
                LogUtils.i("======area1=====" + area1 + "=====" + list1.get((int) id).A1Name);
                // The child lists are rebuilt on each level-1 change, and the listener is set
                // again, which discards the old area2 choice list. The old choices go too: a parent
                // with no children fills no spinner, so nothing would replace them.
                area2=-1;
                area3=-1;
                // Example: if list2 has records with A1SN 3, 5, 3 and area1 is 3, the first and
                // third are kept, so areaNameList2 and areaSnList2 each hold two entries in that
                // order.
                areaNameList2 = new ArrayList<String>();
                areaSnList2 = new ArrayList<Integer>();
                for (int i = 0; i < list2.size(); i++) {
                    if(list2.get(i).getA1SN()==area1){
                        areaNameList2.add(list2.get(i).A2Name);
                        areaSnList2.add(list2.get(i).getA2SN());
                    }
                }
                // A fresh adapter per parent, so the earlier names are gone even when the filtered
                // list is empty.
                ArrayAdapter areaAdapter2 = new
                        ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,areaNameList2);
                areaAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_area2.setAdapter(areaAdapter2);
                // A new listener replaces the previous one; it reads areaSnList2 through the
                // field, so it sees the lists built for the current parent.
                sp_area2.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
                    private ArrayAdapter<String> areaAdapter3;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        setTextProperty(view);
                        // The id indexes areaSnList2, which lines up with the names shown in
                        // sp_area2.
                        area2=areaSnList2.get((int)id);
                        area3=-1;
                        areaNameList3=null;
                        areaNameList3 = new ArrayList<String>();
                        areaSnList3 = new ArrayList<Integer>();
                        for (int i = 0; i < list3.size(); i++) {
                            // Same filter one level down: a level-3 record is kept when its A2SN
                            // equals the chosen area2.
                            if(list3.get(i).A2SN==area2){
                                areaNameList3.add(list3.get(i).A3Name);
                                areaSnList3.add(list3.get(i).A3SN);
                            }
                        }
                        areaAdapter3= new
                                ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,areaNameList3);
                        areaAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_area3.setAdapter(areaAdapter3);
                        // Set anew on each level-2 change, so its index into areaSnList3 matches
                        // the adapter just installed.
                        sp_area3.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                setTextProperty(view);

                                // Example: with areaSnList3 [12, 17], picking the second row gives
                                // id 1 and area3 17.
                                area3=areaSnList3.get((int) id);
                                LogUtils.i("============area3==========" + area3 + "=====" + areaNameList3.get((int) id));
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Read these after the user has chosen; a -1 from any getter means that level has no current
     * choice.
     */
    public int getArea1() {
        return area1;
    }

    public int getArea2() {
        return area2;
    }

    public int getArea3() {
        return area3;
    }
    /**
     * Casts the row view to TextView, which holds for the simple_spinner_item layout used by every
     * adapter here; padding values are in pixels.
     */
    public void setTextProperty(View view){
        TextView tv=(TextView)view;
        tv.setTextSize(14.0f);
        tv.setTextColor(Color.parseColor("#767676"));
        tv.setGravity(Gravity.LEFT);
        tv.setPadding(0, 8, 0, 0);
    }
}
