/*
 * Date dialog cut down to year and month: the title shows the year and month+1 (DatePicker months
 * start at 0) with 年 and 月 suffixes, and it is rebuilt on every change.
 */
package com.android.project.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public class MonPickerDialog extends DatePickerDialog {
	
	public MonPickerDialog(Context context, OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		
		// The child chain below assumes the platform DatePicker's nested layout; any other
		// structure makes the casts or getChildAt calls fail.
		setTitle(year+"年"+(monthOfYear+1)+"月");
		
		// 隐藏日期选择器中的第三列（日）
		((ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
	}

	@Override
	 public void onDateChanged(DatePicker view, int year, int month, int day) {
	        super.onDateChanged(view, year, month, day);
	        setTitle(year+"年"+(month+1)+"月");
	    }
}
