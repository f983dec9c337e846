/*
 * Opens CaseDetailActivity for one case row, passing the case's CaseSN as "caseSN" and the
 * activity's accountSn as "accountSN".
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.viewmodel.CaseInforPartModel;

/**
 * 方案item点击
 */
class CaseItemClickListener implements View.OnClickListener {
    final CaseInfoAdapter adapter;
    /**
     * Fixed when the row is bound and used to index activity.cases at click time, so the list must
     * still hold that entry when the tap happens.
     */
    private final int position;
    CaseItemClickListener(CaseInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CaseDetailActivity.class);
        intent.putExtra("caseSN", ((CaseInforPartModel) adapter.activity.cases.get(position)).CaseSN);
        intent.putExtra("accountSN",adapter.activity.accountSn);
        adapter.activity.startActivity(intent);
    }
}
