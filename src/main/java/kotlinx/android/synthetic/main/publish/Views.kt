// View accessors for layout activity_publish, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.publish

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.etInfo get() = findViewById<EditText>(R.id.etInfo)
val Activity.gv get() = findViewById<RecyclerView>(R.id.gv)
val Activity.textNum get() = findViewById<TextView>(R.id.textNum)
