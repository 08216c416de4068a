/*
 * Opens the live course details screen through ARouter, passing the room id as the "live_room_id"
 * string extra.
 */
package app.util3

import com.alibaba.android.arouter.launcher.ARouter

object LiveRoomNavigator {

    fun openLiveCourseDetails(liveRoomId: String) {
        ARouter.getInstance().build("/app/activity/LiveCourseDetailsActivity").withString("live_room_id", liveRoomId)
            .navigation()
    }

}
