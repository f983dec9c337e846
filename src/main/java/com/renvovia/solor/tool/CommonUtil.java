/*
 * Groups static UI helpers: sizing a ListView to the full height of its rows, showing and closing
 * a ProgressDialog, and building modal alert dialogs. The short showInfoDialog overload forwards
 * to the full one with default Chinese title and button labels and no listeners.
 */
package com.renvovia.solor.tool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renvovia.solor.R;

public class CommonUtil {

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();   
	    if (listAdapter == null) {  
	        return;  
	    }  
	    int totalHeight = 0;  
	    // Each row is inflated fresh and measured with a zero spec, which is UNSPECIFIED, so it
	    // reports its natural height whatever the list's width.
	    for (int i = 0, len = listAdapter.getCount(); i < len; i++) { 
	        View listItem = listAdapter.getView(i, null, listView);  
	        listItem.measure(0, 0);  
	        totalHeight += listItem.getMeasuredHeight();  
	    }  
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    // Dividers sit only between rows, hence count minus one; e.g. three rows of 100 px and a 2
	    // px divider give 304.
	    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
	    listView.setLayoutParams(params); 
	}
	
	/**
	 * 关闭加载Dialog
	 * @param pro
	 */
	public static void dismissLoadDialog(ProgressDialog pro){
		pro.dismiss();
	}
	/**
	 * 显示加载Dialog
	 */
	public static void showLoadDialog(Context mContext,ProgressDialog pro,String title,String message){        
	        pro.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.loading_progress));
	        pro.setTitle(title);
	        pro.setMessage(message);
	        // The caller keeps this ProgressDialog and passes the same instance to
	        // dismissLoadDialog to close it.
	        pro.setCancelable(true);
	        pro.show();
	}
	
	/**
	 * 信息提示
	 */
	public static void showInfoDialog(Context mContext, String message) {
		showInfoDialog(mContext, message, "提示", "确定", "取消", null,null);
	}
	/**
	 * 信息提示
	 * @param act
	 * @param message
	 */
	public static void showInfoDialog(Context act, String message, String title, String positiveButton, String negativeButton,
			DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener negativeOnClickListener) {
			AlertDialog.Builder ad = new AlertDialog.Builder(act);
			// Back-press cannot close it, so the user must tap a shown button.
			ad.setCancelable(false);
			ad.setTitle(title);
			ad.setMessage(message);
			DialogInterface.OnClickListener posi = null;
			DialogInterface.OnClickListener nege = null;
			
			// A null listener is swapped for an empty one, so the button still appears and simply
			// closes the dialog.
			if (positiveOnClickListener == null)
				posi = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}

				};
			else
				posi = positiveOnClickListener;
			if (negativeOnClickListener == null)
				nege = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}

				};
			else
				nege = negativeOnClickListener;
			// A null label leaves that button out entirely.
			if (positiveButton != null)
				ad.setPositiveButton(positiveButton, posi);
			if (negativeButton != null)
				ad.setNegativeButton(negativeButton, nege);
			ad.show();
	}

}
