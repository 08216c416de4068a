/*
 * Collects calendar settings in a mutable builder and hands the whole builder to a CalendarView,
 * which reads its fields when show() is called. A caller gets a Builder from newBuilder, chains
 * the setters, then calls show() last. Each setter stores one value and returns the same builder.
 * The view is held only weakly, so the builder by itself does not keep it alive.
 */
package app.calendar;

import app.calendar.model.CalendarDay;
import app.calendar.model.CalendarSelection;

import com.ixrafen.calendarlibrary.CalendarView;

import java.lang.ref.WeakReference;
import java.util.Date;

public class CalendarBuilder {
    public static Builder newBuilder(CalendarView calendarView){
        Builder builder = new Builder(calendarView);
        return builder;
    }

    public static class Builder{
        /**
         * get() yields null once the view has been collected, and show() would then throw
         * NullPointerException. Keep a strong reference to the view until show() has run.
         */
        public WeakReference<CalendarView> calendarView;
        public Date startDate;
        public Date endDate;

        public CalendarSelection<CalendarDay> dayAdapter;
        public ViewProvider viewProvider;
        public RangeListener<CalendarDay> rangeListener;

        public SelectMode selectMode;
        public boolean singleChoice;

        /**
         * The other fields start as null or false, but fillDays starts true. It stays on unless
         * setFillDays(false) is called.
         */
        public boolean fillDays = true;


        public Builder(CalendarView calendarView){
            this.calendarView = new WeakReference<>(calendarView);
        }

        public void show(){
            calendarView.get().initCalendar(this);
        }

        /**
         * Stores both dates as given, with no check that either is non-null or that start comes
         * before end.
         */
        public Builder setDateRange(Date start, Date end){
            startDate = start;
            endDate = end;

            return this;
        }

        public Builder setViewProvider(ViewProvider viewProvider){
            this.viewProvider = viewProvider;
            return this;
        }

        public Builder setRangeListener(RangeListener<CalendarDay> rangeListener){
            this.rangeListener = rangeListener;
            return this;
        }

        public Builder setSelectMode(SelectMode selectMode){
            this.selectMode = selectMode;
            return this;
        }


        public Builder setSingleChoice(boolean singleChoice){
            this.singleChoice = singleChoice;
            return this;
        }

        public Builder setFillDays(boolean fillDays){
            this.fillDays = fillDays;
            return this;
        }
    }
}
