/*
 * Links two spinners so that choosing a category in the first shows in the second only the cate2
 * records whose ParentSN equals the chosen CateXSN. Selection listeners record both SNs, which
 * start at -1 and are read through the getters. Each selected row view is restyled as a centered
 * TextView.
 */
package com.renvovia.solor.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.solor.base.BaseOnItemSelectedListener;
import com.renvovia.solor.viewmodel.DictCateXViewModel;

import java.util.ArrayList;
import java.util.List;

public class TwoLinkage {
    Context context;
    private List<String> cateNameList1;
    List<String> cateNameList2;
    List<Integer> cateSnList2;

    /**
     * -1 marks no choice; cateSN1 gets a value on the first selection in sp_cate1, and cateSN2
     * only after a selection in sp_cate2.
     */
    int cateSN1= -1;
    int cateSN2= -1;
    private Spinner sp_cate1;
    Spinner sp_cate2;
    List<DictCateXViewModel>cate1;
    List<DictCateXViewModel>cate2;


    /**
     * Stores the lists as given; cate1 supplies the first spinner's rows, and cate2 the candidates
     * filtered by ParentSN.
     */
    public TwoLinkage(Context context,List<DictCateXViewModel> cate1,List<DictCateXViewModel> cate2 ,Spinner sp_cate1, Spinner sp_cate2) {
        this.context = context;
        this.sp_cate1 = sp_cate1;
        this.sp_cate2 = sp_cate2;
        this.cate1=cate1;
        this.cate2 = cate2;
    }

    /**
     * Call once after construction with non-null cate1 and cate2; it fills only the first spinner,
     * and the second is filled inside the first spinner's listener.
     */
    public void LinKage(){
        cateNameList1=new ArrayList<String>();
        for (int i=0;i< cate1.size();i++){
            cateNameList1.add(cate1.get(i).CnName);
        }

        ArrayAdapter<String> cateAdapter1 = new
                ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,cateNameList1);
        cateAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_cate1.setAdapter(cateAdapter1);
        sp_cate1.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row comes from simple_spinner_item, so the cast to TextView holds;
                // size 15 and the 12-pixel top padding apply only to that row.
                TextView tv=(TextView)view;
                tv.setTextSize(15.0f);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 12, 0, 0);
                // id equals the position, and cateNameList1 keeps cate1's order, so this reads the
                // chosen record.
                cateSN1 =cate1.get((int) id).CateXSN;
                // The old child goes with its parent; a new one is set when the second spinner
                // reports a selection.
                cateSN2= -1;
                cateNameList2=new ArrayList<String>();
                // Holds the child CateXSN values, parallel to the names in cateNameList2.
                cateSnList2 = new ArrayList<Integer>();
                for (int i = 0; i < cate2.size(); i++) {
                    // A parent with no children gives an empty second spinner, so no selection
                    // fires and cateSN2 stays -1.
                    if(cate2.get(i).getParentSN()== cateSN1){
                        cateNameList2.add(cate2.get(i).CnName);
                        cateSnList2.add(cate2.get(i).CateXSN);
                    }
                }
                // A fresh adapter per parent, so the earlier child names are gone even when the
                // filtered list is empty.
                ArrayAdapter cateAdapter2 = new
                        ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,cateNameList2);
                cateAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_cate2.setAdapter(cateAdapter2);
                // Replaced on each parent change; it reads the cateSnList2 field, which now holds
                // the list built just above.
                sp_cate2.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv=(TextView)view;
                        tv.setTextSize(15.0f);
                        tv.setGravity(Gravity.CENTER);
                        tv.setPadding(0, 12, 0, 0);
                        // Example: with cateSnList2 [40, 41], picking the second row gives id 1
                        // and cateSN2 41.
                        cateSN2 = cateSnList2.get((int) id);
                    }
                });
            }
        });


    }

    public int getCateSN1() {
        return cateSN1;
    }
    public int getCateSN2() {
        return  cateSN2;
    }
}
