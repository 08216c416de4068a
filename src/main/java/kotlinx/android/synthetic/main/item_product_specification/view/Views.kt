// View accessors for layout item_product_specification, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_product_specification.view

import android.view.View
import android.widget.TextView
import com.selrovia.zhdd.R
import com.zhdd.shape.layout.ShapeConstraintLayout

val View.priceNameTv get() = findViewById<TextView>(R.id.priceNameTv)
val View.priceTv get() = findViewById<TextView>(R.id.priceTv)
val View.rootLayout get() = findViewById<ShapeConstraintLayout>(R.id.rootLayout)
