package app.calendar.util;

import android.content.Context;

/** dp to px for the calendar views. */
public class DensityUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
