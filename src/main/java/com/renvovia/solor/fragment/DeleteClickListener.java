/*
 * Shows a 280 dp centred confirmation dialog before a case is deleted; Cancel dismisses it, and
 * Confirm deletes the case at this row's position.
 */
package com.renvovia.solor.fragment;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.DensityUtils;

class DeleteClickListener implements View.OnClickListener {
	final CaseListAdapter adapter;
	private final int position;

	DeleteClickListener(CaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Nothing happens when the fragment's case list is empty.
		if (adapter.fragment.cases.size() > 0) {
			AlertDialog.Builder adb = new AlertDialog.Builder(adapter.context);
			View layout = View.inflate(adapter.context, R.layout.dialog_sure,
					null);
			TextView messageText = (TextView) layout
					.findViewById(R.id.tv_message);
			messageText.setText("确定删除？");
			Button cancel = (Button) layout.findViewById(R.id.btn_cancel);
			Button confirm = (Button) layout.findViewById(R.id.btn_confirm);
			cancel.setOnClickListener(new CancelDialogListener(this));
			confirm.setOnClickListener(new ConfirmDeleteListener(this, position));
			// The dialog is stored on the adapter so that the two button listeners can reach it
			// and dismiss it.
			adapter.dialog = adb.create();
			adapter.dialog.setView(layout, 0, 0, 0, 0);
			adapter.dialog.show();
			// Width and gravity are applied after show(), by reading the window's current
			// attributes and writing them back.
			WindowManager.LayoutParams lp = adapter.dialog.getWindow()
					.getAttributes();
			lp.width = DensityUtils.dip2px(adapter.context, 280);
			lp.gravity = Gravity.CENTER;
			adapter.dialog.getWindow().setAttributes(lp);
		}
	}
}
