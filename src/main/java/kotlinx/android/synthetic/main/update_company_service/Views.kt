// View accessors for layout activity_update_company_service, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.update_company_service

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.coreRv get() = findViewById<RecyclerView>(R.id.categoryLayout)
val Activity.jieshaoEdit get() = findViewById<EditText>(R.id.jieshaoEdit)
val Activity.lenthInfoTv get() = findViewById<TextView>(R.id.lenthInfoTv)
