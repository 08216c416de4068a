/*
 * On any watched property change, opens the article details screen with text type 2 and the first
 * home news item's id as a string.
 */
package com.selrovia.zhdd.module.find.v3

import android.os.Bundle
import androidx.databinding.Observable
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity

class ArticleOpenListener(
    private val viewModel: HomeV3ViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val bundle = Bundle().apply {
            putInt("TEXT_TYPE", 2)
            // Opens the first news item; with no news nothing opens.
            putString(
                "TEXT_PARAMS",
                (viewModel.homeNews.value?.firstOrNull() ?: return).id.toString()
            )
        }
        // This line runs only when there is a news item, because the return in the elvis
        // expression leaves this whole method.
        viewModel.startActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
    }
}
