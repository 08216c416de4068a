// View accessors for layout activity_invite, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_invite

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.inviteRv get() = findViewById<RecyclerView>(R.id.rv_invite)
