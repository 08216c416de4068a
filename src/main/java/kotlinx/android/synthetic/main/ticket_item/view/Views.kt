// View accessors for layout ticket_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.ticket_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.chooseIv get() = findViewById<ImageView>(R.id.chooseIv)
val View.statuesIv get() = findViewById<ImageView>(R.id.statuesIv)
val View.ticketInfo get() = findViewById<TextView>(R.id.ticketInfo)
val View.ticketName get() = findViewById<TextView>(R.id.ticketName)
val View.ticketPrice get() = findViewById<TextView>(R.id.ticketPrice)
