// View accessors for layout item_restart_team_member_layout, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_restart_team_member_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.beizhuTV get() = findViewById<TextView>(R.id.beizhuTV)
val View.chooseIv get() = findViewById<ImageView>(R.id.chooseIv)
val View.lineview get() = findViewById<View>(R.id.lineview)
val View.userAvatarIv get() = findViewById<ImageView>(R.id.userAvatarIv)
val View.userName get() = findViewById<TextView>(R.id.userName)
val View.userPhoneTV get() = findViewById<TextView>(R.id.userPhoneTV)
