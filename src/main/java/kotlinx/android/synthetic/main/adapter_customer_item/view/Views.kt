// View accessors for layout adapter_customer_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.adapter_customer_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.fangKeliulanTv get() = findViewById<TextView>(R.id.fangKeliulanTv)
val View.fangkeTimeTv get() = findViewById<TextView>(R.id.fangkeTimeTv)
val View.line get() = findViewById<View>(R.id.line)
val View.userAvIv get() = findViewById<ImageView>(R.id.userAvIv)
val View.userNameTv get() = findViewById<TextView>(R.id.userNameTv)
val View.userPhoneTv get() = findViewById<TextView>(R.id.userPhoneTv)
val View.vipIv get() = findViewById<ImageView>(R.id.vipIv)
