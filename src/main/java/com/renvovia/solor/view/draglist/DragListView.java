package com.renvovia.solor.view.draglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.renvovia.solor.viewmodel.PlotDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖动排序的ListView: a long press picks a row up, moving the finger carries it to another
 * place. The rows come from a DragListAdapter.
 */
public class DragListView extends ListView implements AdapterView.OnItemLongClickListener {

	/**
	 * The new order of the steps as a JSON array of StepSNs, e.g. ["12","10","11"]; null until a
	 * row has been moved.
	 */
	public StringBuilder sequence;
	/**
	 * INVALID_POSITION while no row is carried. Otherwise it is the row's current place, which
	 * follows the finger.
	 */
	private int dragPosition = INVALID_POSITION;

	public DragListView(Context context) {
		this(context, null);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A new adapter drops the order built for the old list, so sequence stays null until a row
		// of this list moves.
		sequence = null;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		dragPosition = position;
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragPosition != INVALID_POSITION) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				int position = pointToPosition((int) event.getX(), (int) event.getY());
				// A move only happens over a different row. Between rows, pointToPosition gives
				// INVALID_POSITION and the row stays where it is.
				if (position != INVALID_POSITION && position != dragPosition) {
					moveRow(dragPosition, position);
					dragPosition = position;
				}
				// Move events are kept from the ListView while dragging, so the list does not
				// scroll under the finger.
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Up or cancel ends the drag and still falls through to super, so the list sees
				// the end of the gesture.
				dragPosition = INVALID_POSITION;
			}
		}
		return super.onTouchEvent(event);
	}

	private void moveRow(int from, int to) {
		DragListAdapter adapter = (DragListAdapter) getAdapter();
		// Remove, then insert at the target. For example, [A,B,C] moved from 0 to 2 gives [B,C,A].
		adapter.list.add(to, adapter.list.remove(from));
		adapter.notifyDataSetChanged();
		List<String> stepSNs = new ArrayList<String>();
		for (PlotDetailViewModel.PlotStepPartModel step : adapter.list) {
			stepSNs.add(step.StepSN);
		}
		// Rebuilt from the whole list after every move, so it always holds the full current order.
		sequence = new StringBuilder(new Gson().toJson(stepSNs));
	}
}
