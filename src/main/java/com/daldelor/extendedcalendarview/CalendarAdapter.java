/*
 * Supplies the cells of a one-month calendar grid: seven weekday headers, blanks up to the weekday
 * of the 1st, then one DayCell per day carrying its Julian day. refreshDays builds cells and sizes
 * cellLabels, whose length is the item count. getView draws each position and marks today, dates
 * in eventDates and dates in selectedDates. Selection works through shared state: setSelection
 * stores a tapped day, and the next render of that day's cell adds or removes its date in
 * selectedDates, which every later render reads.
 */
package com.daldelor.extendedcalendarview;

import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.tool.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalendarAdapter extends BaseAdapter{

	/**
	 * While false, selectedDates is only shown and never changed by a tap.
	 */
	private boolean selectionEnabled=false;

	public String[] cellLabels;

	/**
	 * Compared as "year/month/day" strings like selectedDates; getView walks it on every render,
	 * so it must not be null.
	 */
	private List<String> eventDates; 

	private int selectedPosition;
	private DayCell selectedDay;

	ArrayList<DayCell> cells = new ArrayList<DayCell>();
	/**
	 * Month counted from 1 and no zero padding; setSelectedDates swaps in the caller's own list,
	 * which toggling then edits in place.
	 */
	List<String> selectedDates = new ArrayList<String>();

	Calendar calendar;
	Context context;

	public CalendarAdapter(Context context,Calendar monthCalendar, List<String> eventDates){
		this.eventDates = eventDates;
		calendar = monthCalendar;
		this.context=context;
		// Changes the caller's own Calendar, because refreshDays reads the weekday of the 1st from
		// it.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		refreshDays();
	}

	public List<String> getSelectedDates() {
		return selectedDates;
	}

	public void setSelection(int position, DayCell day){
		selectedPosition = position;
		selectedDay = day;
	}

	public void setSelectedDates(List<String> dates){
		selectedDates = dates;
	}
	
	public void setSelectionEnabled(boolean selectionEnabled){
		this.selectionEnabled=selectionEnabled;
	}

	public void refreshDays()
	{   
		// clear items
		cells.clear(); 
		int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Read as the weekday of the 1st, so the calendar must still be on day 1; Calendar numbers
		// Sunday 1 through Saturday 7.
		int firstDay = calendar.get(Calendar.DAY_OF_WEEK);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);

		TimeZone tz = TimeZone.getDefault();

		//figure size of the array
		if(firstDay==1){
			// Seven headers, firstDay-1 blanks, then the days: a 30-day month starting on
			// Wednesday (firstDay 4) needs 30+7+3 = 40 slots.
			cellLabels = new String[lastDay+7];
		}
		else{
			cellLabels = new String[lastDay+7+(firstDay-1)];
		}


		int position;

		// For firstDay 4 this adds 11 empty cells. Removing index 10 and the decrement below leave
		// 10 cells and position at 10, where day 1 goes.
		if(firstDay>1){
			for(position=0;position<firstDay+7;position++){
				cellLabels[position] = "";
				// Day 0 marks a blank, and getView hides any cell whose day is 0.
				DayCell day=new DayCell(context, 0,0,0);
				cells.add(day);
			}
		}else{
			for(int i=0;i<7;i++){
				cellLabels[i] = "";
				DayCell day=new DayCell(context, 0,0,0);
				cells.add(day);
			}
			position=1;
		}

		if(position>0){
			if (cells.size()>0) {
				//得到星期前缺的日期
				if(position!=1)cells.remove(position-1);
			}
		}

		position--;
		
			// dayOfMonth is incremented before use, so the first cell built is day 1.
			for(int dayOfMonth=0;position<cellLabels.length;position++){
				DayCell day = new DayCell(context, ++dayOfMonth,year,month);
			
				//get julian days
				Calendar dayCalendar = Calendar.getInstance();
				// dayCalendar keeps the current time of day; only the year, month and day are replaced.
				dayCalendar.set(year, month, dayOfMonth);
				// The default zone's offset at that instant, in seconds, makes the Julian day
				// count the local date.
				int julianDay = Time.getJulianDay(dayCalendar.getTimeInMillis(), TimeUnit.MILLISECONDS.toSeconds(tz.getOffset(dayCalendar.getTimeInMillis())));

				day.setAdapter(this);
				day.setJulianDay(julianDay);

				cellLabels[position] = dayOfMonth+"";
				cells.add(day);
			}
		
	}

	public void setEventDates(List<String> dates){
		this.eventDates = dates; 
	}

	@Override
	public int getCount() {
		return cellLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A new view is inflated on each call and convertView is ignored; positions 0 to 6 are weekday
	 * headers, and every other position draws cells.get(position).
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View view = null;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if(position<0||position>=7){  
			// 格子布局   本月的
			view = inflater.inflate(R.layout.time_cell, null);

			FrameLayout todayShadow = (FrameLayout)view.findViewById(R.id.today_highlight);
			FrameLayout selectedShadow = (FrameLayout)view.findViewById(R.id.selected_shadow);

			Calendar today = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

			DayCell day = cells.get(position);

			TextView label = (TextView)view.findViewById(R.id.day_label);

			RelativeLayout cell = (RelativeLayout)view.findViewById(R.id.cell);

			ImageView busyDay = (ImageView)view.findViewById(R.id.busy_icon);
			ImageView event = (ImageView)view.findViewById(R.id.event_icon);
			ImageView free = (ImageView)view.findViewById(R.id.free_icon);
			ImageView meeting = (ImageView)view.findViewById(R.id.meeting_icon);
			ImageView party = (ImageView)view.findViewById(R.id.party_icon);
			ImageView vacation = (ImageView)view.findViewById(R.id.vacation_icon);

			event.setVisibility(View.VISIBLE);
			free.setVisibility(View.VISIBLE);
			meeting.setVisibility(View.VISIBLE);
			free.setVisibility(View.VISIBLE);
			party.setVisibility(View.VISIBLE);
			vacation.setVisibility(View.VISIBLE);
			busyDay.setVisibility(View.VISIBLE);
			label.setVisibility(View.VISIBLE);
			cell.setVisibility(View.VISIBLE);

			// Together with the block above, this leaves all icons hidden and the label and cell
			// visible; only the event icon can come back below.
			busyDay.setVisibility(View.INVISIBLE);
			event.setVisibility(View.INVISIBLE);
			free.setVisibility(View.INVISIBLE);
			meeting.setVisibility(View.INVISIBLE);
			free.setVisibility(View.INVISIBLE);
			party.setVisibility(View.INVISIBLE);
			vacation.setVisibility(View.INVISIBLE);

			// Both sides use 0-based months; blanks carry year 0, so they never match.
			if(day.getYear()==today.get(Calendar.YEAR) && day.getMonth()==today.get(Calendar.MONTH) && day.getDay()==today.get(Calendar.DAY_OF_MONTH)){
				todayShadow.setVisibility(View.VISIBLE);
			}else{
				todayShadow.setVisibility(View.GONE);
			}

			if(selectionEnabled && selectedDay!=null){
			if((selectedDay.getYear()+"/"+(selectedDay.getMonth()+1)+"/"+selectedDay.getDay()).equals(day.getYear()+"/"+(day.getMonth()+1)+"/"+day.getDay())){          
				// The first render of the selected cell toggles its date in selectedDates: added when
				// absent, removed when present. The tap is then used up, so later renders of the grid
				// (another layout pass, a new list) don't toggle it again.
				if(selectedDates.isEmpty()){
					LogUtils.i("添加到集合1");
					selectedShadow.setVisibility(View.VISIBLE);
					selectedDates.add(selectedDay.getYear()+"/"+(selectedDay.getMonth()+1)+"/"+selectedDay.getDay());
				}else{
					if(!selectedDates.contains(selectedDay.getYear()+"/"+(selectedDay.getMonth()+1)+"/"+selectedDay.getDay())){
						selectedDates.add(selectedDay.getYear()+"/"+(selectedDay.getMonth()+1)+"/"+selectedDay.getDay());
						LogUtils.i("添加到集合2");
					}else{
						selectedDates.remove(selectedDay.getYear()+"/"+(selectedDay.getMonth()+1)+"/"+selectedDay.getDay());
						LogUtils.i("从集合中删除");
					}
				}
				selectedDay = null;
			}else{
				// The loop below shows it again if this date is in selectedDates.
				selectedShadow.setVisibility(View.GONE);
			}
			}

			// This keeps a selection visible on later renders once selectedDay has been cleared.
			for(int i=0;i<selectedDates.size();i++){         
				if(selectedDates.get(i).equals(day.getYear()+"/"+(day.getMonth()+1)+"/"+day.getDay())){
					selectedShadow.setVisibility(View.VISIBLE);
				}
			}

			for(int i=0;i<eventDates.size();i++){
				if(eventDates.get(i).equals(day.getYear()+"/"+(day.getMonth()+1)+"/"+day.getDay())){
					event.setVisibility(View.VISIBLE);
				}        
			}

			if(day.getDay()==0){  //本月初(星期前)
				cell.setVisibility(View.GONE);
			}else{  
				//设置日期
				label.setVisibility(View.VISIBLE);
				label.setText(String.valueOf(day.getDay()));   
			}
		}else{
			//星期格子
			view = inflater.inflate(R.layout.weekday_cell, null);

			TextView label = (TextView)view.findViewById(R.id.day_label);

			if(position==0){
				label.setText(R.string.weekday_sunday);
			}else if(position==1){
				label.setText(R.string.weekday_monday);
			}else if(position==2){
				label.setText(R.string.weekday_tuesday);
			}else if(position==3){
				label.setText(R.string.weekday_wednesday);
			}else if(position==4){
				label.setText(R.string.weekday_thursday);
			}else if(position==5){
				label.setText(R.string.weekday_friday);
			}else if(position==6){
				label.setText(R.string.weekday_saturday);
			}
		}
		return view;
	}
}
