package app.calendar.model;

/** The picked range: its first and its last day (the same one for a single pick). */
public class CalendarSelection<K> {
    public K start;
    public K end;
}
