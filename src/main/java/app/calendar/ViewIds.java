/*
 * Holds one integer id constant for the calendar view.
 */
package app.calendar;

public final class ViewIds {
    public static final int calendarViewId = 2131362714;
}
