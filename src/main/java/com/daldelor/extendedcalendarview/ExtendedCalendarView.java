package com.daldelor.extendedcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A month calendar: a header (previous month / month title / next month) above a grid of the
 * weekdays and the days of the month, filled by CalendarAdapter.
 */
public class ExtendedCalendarView extends LinearLayout implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	/** Called when a day of the month is clicked (not a weekday label or a blank cell). */
	public interface OnDayClickListener {
		void onDayClicked(AdapterView<?> parent, View view, int position, long id, DayCell day);
	}

	/** Called after the calendar has moved to the previous or the next month. */
	public interface OnMonthChangeListener {
		void onPreviousMonth();

		void onNextMonth();
	}

	/** The grid's adapter: the selected dates and the event dates, as "year/month/day". */
	public CalendarAdapter adapter;

	/** Whether a date click shows a popup with that date. */
	public boolean showPopup = true;

	/** The month shown; CalendarAdapter keeps it on day 1. */
	private final Calendar calendar = Calendar.getInstance();

	private Button previousButton;
	private Button nextButton;
	private TextView monthTitle;
	private OnDayClickListener dayClickListener;
	private OnMonthChangeListener monthChangeListener;

	public ExtendedCalendarView(Context context) {
		super(context);
		init(context);
	}

	public ExtendedCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER_VERTICAL);
		previousButton = new Button(context);
		previousButton.setText("<");
		previousButton.setOnClickListener(this);
		monthTitle = new TextView(context);
		monthTitle.setGravity(Gravity.CENTER);
		monthTitle.setTextSize(18);
		nextButton = new Button(context);
		nextButton.setText(">");
		nextButton.setOnClickListener(this);
		header.addView(previousButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		header.addView(monthTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		header.addView(nextButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The grid shows all rows of the month, wherever the calendar is placed.
		GridView grid = new GridView(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// AT_MOST with Integer.MAX_VALUE >> 2 lets the grid take the height of all its
				// rows. The shift keeps the size clear of the top two bits, which MeasureSpec uses
				// for the mode.
				super.onMeasure(widthMeasureSpec,
						MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		// One week per row. The first row holds the weekday labels, which is why onItemClick skips
		// positions 0 to 6.
		grid.setNumColumns(7);
		grid.setOnItemClickListener(this);
		// The calendar object itself is passed, not a copy made here. changeMonth moves that same
		// object before refreshDays.
		adapter = new CalendarAdapter(context, calendar, new ArrayList<String>());
		grid.setAdapter(adapter);
		addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The title is set here and after every month change, and nowhere else.
		showMonthTitle();
	}

	public void setOnDayClickListener(OnDayClickListener listener) {
		dayClickListener = listener;
	}

	/**
	 * Sets the listener called after the previous and next buttons change the month. Passing null
	 * stops the calls.
	 */
	public void setRefreshDate(OnMonthChangeListener listener) {
		monthChangeListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == previousButton) {
			// The month moves before the listener runs, so the listener already sees the new
			// month.
			changeMonth(-1);
			if (monthChangeListener != null) {
				monthChangeListener.onPreviousMonth();
			}
		} else if (v == nextButton) {
			changeMonth(1);
			if (monthChangeListener != null) {
				monthChangeListener.onNextMonth();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DayCell day = (DayCell) adapter.getItem(position);
		// The weekday labels and the blank cells before day 1 are not days.
		if (position < 7 || day.getDay() == 0) {
			return;
		}
		if (showPopup) {
			showDayPopup(view, day);
		}
		if (dayClickListener != null) {
			dayClickListener.onDayClicked(parent, view, position, id, day);
		}
	}

	/**
	 * The adapter keeps its selected and event dates across months; the clicked day is dropped so
	 * it is not toggled again when its month comes back.
	 */
	private void changeMonth(int months) {
		// Calendar.add carries over into the year: January minus one month is December of the
		// previous year.
		calendar.add(Calendar.MONTH, months);
		adapter.setSelection(-1, null);
		adapter.refreshDays();
		// Makes the grid rebuild its cells from the refreshed adapter.
		adapter.notifyDataSetChanged();
		showMonthTitle();
	}

	private void showMonthTitle() {
		// Calendar.MONTH is 0-based, hence the +1: March shows as 3月.
		monthTitle.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1)
				+ "月");
	}

	private void showDayPopup(View anchor, DayCell day) {
		TextView dateText = new TextView(getContext());
		// Same +1 for the 0-based month: day 5 of month 2 shows as 2024/3/5 in March.
		dateText.setText(day.getYear() + "/" + (day.getMonth() + 1) + "/" + day.getDay());
		dateText.setPadding(16, 8, 16, 8);
		// The last argument, true, makes the popup focusable, so it takes touches and the back key
		// while it is open.
		PopupWindow popup = new PopupWindow(dateText, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.showAsDropDown(anchor);
	}
}
