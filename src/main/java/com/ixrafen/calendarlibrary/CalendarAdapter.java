/*
 * Shows one row per calendar month between the builder's start and end dates, each drawn by an
 * inner view as a grid of day numbers. The picked day or range lives in one selection object that
 * drawing and touch handling share. setBuilder must come first, since it supplies the bounds,
 * select mode, preset range and listener; until then getItemCount reports no months. A tap becomes
 * a day in the month view, is checked against the bounds, is folded into the selection, and then
 * every month is redrawn.
 */
package com.ixrafen.calendarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarBuilder;
import app.calendar.SelectMode;
import app.calendar.model.CalendarDay;
import app.calendar.model.CalendarSelection;

/**
 * The calendar's months, one row each (a week per line), from the builder's start to its end date;
 * tapping days picks one day, or a range in {@link SelectMode#RANGE}, and tells the range listener.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {

    private final Context context;
    private CalendarBuilder.Builder builder;
    /**
     * Ends picked by tapping hold their day's midnight; in range mode end stays null between the
     * first and second tap.
     */
    private final CalendarSelection<CalendarDay> selection = new CalendarSelection<>();

    public CalendarAdapter(Context context, TypedArray ta) {
        this.context = context;
    }

    public void setBuilder(CalendarBuilder.Builder builder) {
        this.builder = builder;
        if (builder.dayAdapter != null) {
            selection.start = builder.dayAdapter.start;
            selection.end = builder.dayAdapter.end;
        }
        notifyDataSetChanged();
    }

    /** The first day of the month at {@code position}. */
    public Date getMonth(int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(builder.startDate);
        // Day 1 is set before adding months so the day never clamps: a start on the 31st plus one
        // month would otherwise land on the last day of a shorter month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, position);
        return c.getTime();
    }

    @Override
    public int getItemCount() {
        if (builder == null || builder.startDate == null || builder.endDate == null) return 0;
        Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
        s.setTime(builder.startDate);
        e.setTime(builder.endDate);
        // Counts months inclusively using differences of the zero-based month field. November (10)
        // to the next February (1) gives 12 + 1 - 10 + 1 = 4. An end before the start gives a
        // negative count, which is clamped to 0.
        int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH) + 1;
        return Math.max(0, months);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        ((MonthView) holder.itemView).bind(getMonth(position));
    }

    private void onDayClick(Date day) {
        // The start bound is compared at midnight so its own day stays tappable when startDate has
        // a time. The day is a midnight value from dayAt, so the end day passes the after check.
        if (builder.startDate != null && day.before(startOfDay(builder.startDate))) return;
        if (builder.endDate != null && day.after(builder.endDate)) return;
        CalendarDay picked = new CalendarDay(day);
        // In range mode, a tap on or after an open start closes the range. Any other tap starts
        // afresh, and single mode sets both ends to that day.
        if (builder.selectMode == SelectMode.RANGE && selection.start != null && selection.end == null
                && !day.before(selection.start.date)) {
            selection.end = picked;
        } else {
            selection.start = picked;
            selection.end = builder.selectMode == SelectMode.RANGE ? null : picked;
        }
        notifyDataSetChanged();
        // The listener hears only complete selections: every tap in single mode, and the second
        // tap in range mode.
        if (builder.rangeListener != null && selection.end != null) builder.rangeListener.onRange(selection);
    }

    private boolean isPicked(Date day) {
        if (selection.start == null) return false;
        Date from = selection.start.date;
        Date to = selection.end == null ? from : selection.end.date;
        return !day.before(from) && !day.after(to);
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }

    /** One month: its weeks as lines of seven day cells (Sunday first). */
    private class MonthView extends View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;
        private Date month;
        private int offset;
        private int days;

        MonthView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            rowHeight = 44 * density;
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14 * density);
            mark.setColor(Color.parseColor("#FDCF00"));
        }

        void bind(Date month) {
            this.month = month;
            Calendar c = Calendar.getInstance();
            c.setTime(month);
            // Calendar.SUNDAY is 1, so offset is the number of blank cells before day 1: 0 when
            // the month begins on Sunday, 6 on Saturday.
            offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Rounds up to whole weeks: a 31-day month beginning on Saturday needs (6 + 31 + 6) /
            // 7 = 6 lines.
            return (offset + days + 6) / 7;
        }

        private Date dayAt(int index) {
            Calendar c = Calendar.getInstance();
            c.setTime(month);
            c.set(Calendar.DAY_OF_MONTH, index + 1);
            return startOfDay(c.getTime());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the offered width and ignores the height spec, so the height is the number of
            // weeks times rowHeight.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rowHeight * rows()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (month == null) return;
            float cell = getWidth() / 7f;
            for (int i = 0; i < days; i++) {
                int slot = offset + i;
                // Slot 7·r + c is column c of line r; shifting the baseline by half of ascent plus
                // descent centres the number on cy.
                float cx = (slot % 7 + 0.5f) * cell, cy = (slot / 7 + 0.5f) * rowHeight;
                Date day = dayAt(i);
                if (isPicked(day)) canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.4f, mark);
                text.setColor(enabled(day) ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                canvas.drawText(String.valueOf(i + 1), cx, cy - (text.descent() + text.ascent()) / 2, text);
            }
        }

        private boolean enabled(Date day) {
            return (builder.startDate == null || !day.before(startOfDay(builder.startDate)))
                    && (builder.endDate == null || !day.after(builder.endDate));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
            if (event.getAction() == MotionEvent.ACTION_UP && month != null) {
                // Maps the up point back to a slot on the same grid as onDraw. Taps on blank cells
                // before day 1 or after the last day fall outside 0..days-1 and are ignored.
                int slot = (int) (event.getY() / rowHeight) * 7 + (int) (event.getX() / (getWidth() / 7f));
                int index = slot - offset;
                if (index >= 0 && index < days) {
                    onDayClick(dayAt(index));
                    performClick();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
