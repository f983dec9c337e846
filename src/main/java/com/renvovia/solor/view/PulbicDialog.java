/*
 * Lets the user pick one item from a list, either in a cancelable AlertDialog (showEnterDialog) or
 * in a popup window (showPopuWindow), and writes the chosen item's text into a given TextView.
 * When name and numName are both set, the text and a number are read by reflection from item
 * fields with those names, and the number is kept for getNum. Otherwise the item's string form is
 * shown. MyAdapter renders rows the same way. The popup's click handler writes to the tv field,
 * which showPopuWindow sets before it builds the list.
 */
package com.renvovia.solor.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class PulbicDialog<T> {

	/**
	 * Names of fields declared on the item class: name gives the displayed text, and numName gives
	 * an Integer stored in num.
	 */
	String name;

	String numName;
	List<T> items;

	private PopupWindow popupWindow;

	private ListView lv;

	private int width, height;

	private Context context; 
	public PulbicDialog(Context context, List<T> items, String name,
			String numName) {
		super();
		this.context = context;
		this.items = items;
		this.name = name;
		this.numName = numName;
	}

	AlertDialog dialog;

	public void dismissPopupWindow() {

		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public int getNum() {
		return num;
	}

	/**
	 * Number of the last item picked through reflection; it stays 0 until then and keeps its old
	 * value when a pick fails.
	 */
	int num;

	/**
	 * Builds the popup's list from the listview layout; the click handler uses the tv field, so tv
	 * must be set before this runs.
	 */
	public void initListView() {
		lv = (ListView) View.inflate(context, R.layout.listview, null);
		MyAdapter adapter = new MyAdapter(items, context);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item's text and number are read from the fields named by name and numName
				try {
					// Fields are looked up on the first item's class and only among its own
					// declared fields; calling get on an item of another class throws, and the
					// exception is caught below.
					Field field = items.get(0).getClass()
							.getDeclaredField(name);
					String text = field.get(items.get((int) id)).toString();
					tv.setText(text + "");

					Field numField = items
							.get(0)
							.getClass()
							.getDeclaredField(numName);
					// If the numName field is not an Integer, the cast throws and the exception is
					// printed and swallowed, leaving num unchanged even though the text has
					// already been set.
					num = (Integer) numField
							.get(items.get((int) id));

				} catch (Exception e) {
					e.printStackTrace();
				}
				// The popup closes whether or not reflection succeeded.
				dismissPopupWindow();
			}
		});
	}

	/**
	 * Converts the dp sizes to pixels for later showEnterDialog calls.
	 */
	public void setDialogWAndH(int width, int height) {
		this.width = DensityUtils.dip2px(context, width);
		this.height = DensityUtils.dip2px(context, height);
	}
	TextView tv;
	
	@SuppressLint("NewApi")
	public void showEnterDialog(final TextView tv) {
		

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View customV = View.inflate(context, R.layout.dialog_enter, null);
		
		// This local list is separate from the lv field used by the popup.
		ListView lv = (ListView) customV.findViewById(R.id.dl_lv);

		// If either size is still 0, the list keeps its layout's own size.
		if (width != 0 && height != 0) {
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
			lv.setLayoutParams(param);
		}

		MyAdapter adapter = new MyAdapter(items, context);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (name != null && numName != null) {
					try {
						Field field = items.get(0).getClass()
								.getDeclaredField(name);
						String text = field.get(items.get((int) id)).toString();
						tv.setText(text + "");

						Field numField = items
								.get(0)
								.getClass()
								.getDeclaredField(numName);
						num = (Integer) numField.get(items
								.get((int) id));

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Without both field names, the item's string form (or "null") is shown and
					// num is left untouched.
					String text = items.get((int) id) + "";
					tv.setText("" + text);
				}
				// This refers to the dialog created below; each call creates a new dialog and
				// overwrites the field.
				dialog.dismiss();
			}
		});

		builder.setCancelable(true);
		dialog = builder.create();
		dialog.setView(customV, 0, 0, 0, 0);
		dialog.show();

		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = DensityUtils.dip2px(context, 200);
		attributes.gravity = Gravity.CENTER_VERTICAL;

		dialog.getWindow().setAttributes(attributes);

	}

	private View view;
	/**
	 * Acts as a toggle: if the popup is showing, it is dismissed; otherwise a fresh list and popup
	 * are built.
	 */
	public void showPopuWindow(final TextView tv, View view) {
		
	
		
		this.view = view;
		this.tv = tv;
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		} else {
			initListView();

			int w = DensityUtils.dip2px(context, 190);
			int h = DensityUtils.dip2px(context, 280);
			popupWindow = new PopupWindow(lv, w, h, true);

			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
			popupWindow.setOutsideTouchable(true);
			// Offsets centre the popup on the anchor's size from the window's top-left. For
			// example, a 1080x1920 anchor and a popup of 380x560 px give x = 540 - 190 = 350 and y
			// = 960 - 280 = 680.
			int x = view.getWidth();
			int y = view.getHeight();
			LogUtils.i(x + "======popupwindow在外======" + y);
			popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x / 2
					- w / 2, y / 2 - h / 2);
		}
	}

	/**
	 * Row adapter shared by both pickers; each row shows the field named by name, resolved once in
	 * the constructor, or else the item's string form.
	 */
	public class MyAdapter extends BaseListAdapter {

		private Field field;

		public MyAdapter(List list,
				Context context) {
			super(list, context);
			
			// The field is resolved from the first item; an empty list makes get(0) throw, which
			// is caught and leaves field null.
			if(name!=null&&numName!=null){
				try {
					field = list.get(0).getClass()
							.getDeclaredField(name);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			

			// Inflates item_vehicle only when no recycled row is passed in; a recycled row is
			// reused and its text overwritten.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_vehicle,
						null);
			}
			TextView vehicleName = (TextView) convertView
					.findViewById(R.id.vehicle_tv);
			vehicleName.setGravity(Gravity.CENTER);
			if (name != null && numName != null) {
				try {
					String text = field.get(list.get(position)).toString();
					vehicleName.setText(text);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				String text = list.get(position) + "";
				vehicleName.setText("" + text);
			}

			return convertView;
		}

	}
}
