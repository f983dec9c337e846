/*
 * Opens the case detail screen for one row of the case list. It sends that case's serial and the
 * activity's account serial as extras.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class CaseClickListener implements View.OnClickListener {
    final CaseListAdapter adapter;
    private final int position;

    CaseClickListener(CaseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CaseDetailActivity.class);
        // The case is read from adapter.list at click time, so the stored position must still be
        // inside the list.
        intent.putExtra("caseSN", adapter.list.get(position).CaseSN);
        intent.putExtra("accountSN", adapter.activity.accountSN);
        adapter.activity.startActivity(intent);
    }
}
