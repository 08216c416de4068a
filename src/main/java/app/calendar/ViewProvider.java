/*
 * Callback that builds a day's View from its index and Date.
 */
package app.calendar;

import android.view.View;

import java.util.Date;

public interface ViewProvider {
    View createView(int dayIndex, Date date);
}
