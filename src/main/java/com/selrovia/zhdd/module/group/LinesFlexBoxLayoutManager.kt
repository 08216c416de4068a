/*
 * Limits a FlexboxLayoutManager to at most lineLimit rows by trimming the flex lines it has
 * computed.
 */
package com.selrovia.zhdd.module.group

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class LinesFlexBoxLayoutManager(context:Context) : FlexboxLayoutManager(context) {

    // Maximum number of flex lines kept; values below 1 keep all lines
    var lineLimit = 0

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLinesInternal = super.getFlexLinesInternal()
        val originSize = flexLinesInternal.size
        if (1 <= lineLimit && lineLimit < originSize) {
            // Clearing the subList view removes the lines in place from the returned list. For
            // example, a limit of 1 with 3 lines removes indices 1 and 2.
            flexLinesInternal.subList(lineLimit, flexLinesInternal.size).clear()
        }
        return flexLinesInternal
    }

}
