// View accessors for layout item_team_member_info, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_team_member_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

/**
 * beizhuTV, userAvatarIv, userName and userPhoneTV share names with
 * item_restart_team_member_layout's accessors, so importing both packages' members makes these
 * names ambiguous.
 */
val View.beizhuTV get() = findViewById<TextView>(R.id.beizhuTV)
val View.mangerTitle get() = findViewById<TextView>(R.id.mangerTitle)
val View.teamBottomLine get() = findViewById<View>(R.id.teamBottomLine)
val View.userAvatarIv get() = findViewById<ImageView>(R.id.userAvatarIv)
val View.userName get() = findViewById<TextView>(R.id.userName)
val View.userPhoneTV get() = findViewById<TextView>(R.id.userPhoneTV)
/**
 * The view is looked up afresh on each read and is null when this view's subtree has no
 * memberStatuesTv.
 */
val View.memberStatuesTv get() = findViewById<TextView>(R.id.memberStatuesTv)
