package app.calendar.model;

import java.util.Date;

/** One day cell of the calendar. */
public class CalendarDay {
    public final Date date;

    public CalendarDay(Date date) {
        this.date = date;
    }
}
