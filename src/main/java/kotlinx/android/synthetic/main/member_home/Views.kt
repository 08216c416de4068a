// View accessors for layout activity_member_home, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.member_home

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.groupMemberRv get() = findViewById<RecyclerView>(R.id.groupMemberRv)
