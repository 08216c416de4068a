/*
 * Holds one integer id constant for the calendar layout.
 */
package app.calendar;

public final class LayoutIds {
    public static final int calendarLayoutId = 2131558868;
}
