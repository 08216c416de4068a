/*
 * Hosts a vertically scrolling calendar list. The constructor builds a CalendarAdapter from the
 * view's styled attributes, and initCalendar later hands that adapter the builder, installs a
 * linear layout manager and attaches the adapter. A MonthTitleDecoration is added only for
 * single-choice builders that supply a ViewProvider. initCalendar must run before any rows appear,
 * and detaching from the window releases the decoration.
 */
package com.ixrafen.calendarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.AttrIds;
import app.calendar.CalendarBuilder;
import app.calendar.ViewProvider;

public class CalendarView extends RecyclerView {

    public MonthTitleDecoration titleDecoration;

    public CalendarAdapter adapter;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.calendarViewAttrs);
        // The array is recycled right after the adapter is built, so the adapter must read every
        // value it needs inside its constructor.
        adapter = new CalendarAdapter(getContext(), ta);
        ta.recycle();
    }

    public void initCalendar(CalendarBuilder.Builder builder) {
        ViewProvider viewProvider = builder.viewProvider;
        boolean fillDays = builder.fillDays;
        if (builder.singleChoice && viewProvider != null) {
            titleDecoration = new MonthTitleDecoration();
            titleDecoration.setFillDays(fillDays);
            titleDecoration.setViewProvider(viewProvider);
            addItemDecoration(titleDecoration);
        }
        adapter.setBuilder(builder);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (titleDecoration != null) {
            titleDecoration.release();
        }
    }
}
