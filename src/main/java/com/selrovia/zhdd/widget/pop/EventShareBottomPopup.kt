/*
 * Declares an empty bottom popup type whose only constructor is protected and passes a null
 * context to its base.
 */
package com.selrovia.zhdd.widget.pop

import com.selrovia.zhdd.widget.BaseBottomPopupWindow

class EventShareBottomPopup protected constructor() : BaseBottomPopupWindow(null)
