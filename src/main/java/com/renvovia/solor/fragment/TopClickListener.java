package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.CaseTopWFormModel;
import com.renvovia.solor.tool.ConstantNum;

class TopClickListener implements View.OnClickListener {
	final CaseListAdapter adapter;
	private final int position;

	TopClickListener(CaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Position 0 counts as already pinned, so the first row is never sent to the server.
		if (position == 0 || adapter.fragment.cases.get(position).IsToped == 2) {
			RenvoViaApplication.showToast("已经置顶");
		} else {
			// pinnedCases is used as a one-slot holder, so the item moved to the front is the same
			// one whose SN is sent.
			adapter.fragment.pinnedCases.clear();
			adapter.fragment.pinnedCases.add(adapter.fragment.cases.get(position));
			adapter.fragment.cases.remove(position);
			adapter.fragment.cases.add(0, adapter.fragment.pinnedCases.get(0));
			// The list is reordered locally before the request, so the UI does not wait for the
			// server.
			adapter.notifyDataSetChanged();
			CaseTopWFormModel topForm = new CaseTopWFormModel();
			int caseSN = adapter.fragment.pinnedCases.get(0).getCaseSN();
			topForm.setStamp(adapter.fragment.stamp);
			topForm.setToken(adapter.fragment.token);
			topForm.setCaseSN(caseSN);
			topForm.setIsToped(2);
			// TOP_FORM_MODEL tags the response as a pin result for the fragment's shared network
			// callback.
			adapter.fragment.requestCode = ConstantNum.TOP_FORM_MODEL;
			adapter.fragment.netWork(NetWorkType.GET, topForm);
		}
	}
}
