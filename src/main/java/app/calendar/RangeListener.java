/*
 * Callback that receives the selected keys as one CalendarSelection.
 */
package app.calendar;

import app.calendar.model.CalendarSelection;

public interface RangeListener<K> {
    void onRange(CalendarSelection<K> dates);
}
