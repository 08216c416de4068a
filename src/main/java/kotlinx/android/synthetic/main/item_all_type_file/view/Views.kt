// View accessors for layout item_all_type_file, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_all_type_file.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

/**
 * Each accessor searches this view and its descendants on every read, so a bound item view repeats
 * the tree walk each time; null means no view with that id lies below this view.
 */
val View.downloadNumTv get() = findViewById<TextView>(R.id.downloadNumTv)
val View.fileDescribeTv get() = findViewById<TextView>(R.id.fileDescribeTv)
val View.fileResourceTitleTv get() = findViewById<TextView>(R.id.fileResourceTitleTv)
val View.funButtonTv get() = findViewById<TextView>(R.id.funButtonTv)
val View.originalPriceTv get() = findViewById<TextView>(R.id.originalPriceTv)
val View.shareButtonTv get() = findViewById<TextView>(R.id.shareButtonTv)
val View.vipPriceTv get() = findViewById<TextView>(R.id.vipPriceTv)
/**
 * The layout's view with this id must be an ImageView for this cast to hold.
 */
val View.fileIconIv get() = findViewById<ImageView>(R.id.fileIconIv)
