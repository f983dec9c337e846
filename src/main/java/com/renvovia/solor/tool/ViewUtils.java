/*
 * Builds table rows, wrapped label headers and gray divider strips from layout resources. Every
 * view is made with one application context that is read when the class loads. getHead lays labels
 * out into rows using a 14-character budget, while getTables and getTables2 put all cells into a
 * single row.
 */
package com.renvovia.solor.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;

import java.util.List;

public class ViewUtils {
	/**
	 * Read once, when the class is first loaded; every view these methods build uses this context
	 * rather than an activity's.
	 */
	private static Context context = RenvoViaApplication.getContext();

	/**
	 * 表格的文字
	 * 
	 */
	public static LinearLayout addTables(String name) {
		LinearLayout cell = null;

		cell = (LinearLayout) View.inflate(context, R.layout.list_cell, null);

		TextView cell_tv = (TextView) cell.findViewById(R.id.list_cell_head_tv);
		// Concatenation turns a null name into the text "null".
		cell_tv.setText("" + name);
		return cell;

	}

	/**
	 * 空值处理 表格的文字
	 * 
	 */
	public static LinearLayout addTables2(String name) {
		LinearLayout cell = null;

		cell = (LinearLayout) View.inflate(context, R.layout.list_cell2, null);
		TextView cell_tv = (TextView) cell.findViewById(R.id.list_cell_head_tv);
		cell_tv.setText("" + name);
		return cell;

	}

	/**
	 * 按每行最多14个字把标签排成多行
	 * 
	 */
	@SuppressLint("NewApi")
	public static View getHead(List<String> TabStr) {

		LinearLayout cell = null;
		LinearLayout row;
		LinearLayout head = new LinearLayout(context);

		head.setOrientation(LinearLayout.VERTICAL);
		head.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		// n is the first label not yet placed; each pass fills one row and moves n past it. An
		// empty list gives a header with no rows.
		int n = 0;
		while (n != TabStr.size()) {
			row = (LinearLayout) View.inflate(context, R.layout.layout_view,
					null);
			int rowLength = 0;
			int j = n;
			while (j != TabStr.size()) {
				rowLength += TabStr.get(j).length();
				// 超出则换行，但每行至少放一个标签
				if (rowLength > 14 && j > n) {
					break;
				}
				cell = (LinearLayout) View.inflate(context, R.layout.list_cell2, null);
				// setTextView writes an empty string for a null or empty label, so the cell is
				// still added.
				TextViewUtils.setTextView((TextView) cell
						.findViewById(R.id.list_cell_head_tv), TabStr.get(j));
				row.addView(cell);
				j++;
			}
			head.addView(row);
			n = j;
		}
		return head;
	}

	/**
	 * 获取灰色条纹
	 * 
	 */
	public static View getLine() {
        // A 1dp strip is converted to pixels. AbsListView params let it be added to a list as a
        // header or item.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 1));
		View view = new View(context);
		view.setLayoutParams(params);
		view.setBackgroundResource(R.color.combackground);
		return view;
	}

	/**
	 * 获取灰色条纹 高11dp
	 * 
	 */
	public static View getLine11() {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 11));
		View view = new View(context);
		view.setLayoutParams(params);
		view.setBackgroundResource(R.color.combackground);
		return view;
	}

	/**
	 * 获取表格,系统
	 * 
	 */
	public static LinearLayout getTables(List<String> TabStr) {
		LinearLayout table = null;

		// All cells go into one row with no wrapping, unlike getHead.
		table = (LinearLayout) View.inflate(context, R.layout.layout_view, null);
		for (int i = 0; i < TabStr.size(); i++) {
			table.addView(addTables(TabStr.get(i)));
		}

		return table;
	}

	/**
	 * 获取表格 空值处理 灰色
	 * 
	 */
	public static LinearLayout getTables2(List<String> TabStr) {
		LinearLayout table = null;

		table = (LinearLayout) View.inflate(context, R.layout.layout_view, null);
		for (int i = 0; i < TabStr.size(); i++) {
			table.addView(addTables2(TabStr.get(i)));
		}

		return table;
	}
}
