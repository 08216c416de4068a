/*
 * Service detail fields, all nullable strings defaulting to empty, and not Serializable.
 */
package com.selrovia.zhdd.model.vo.bean.kt

 data class CompanyServiceItemDetailsBean(
     var img: String? = "",
     var introduce: String? = "",
     var name: String? = "",
     var serviceIcon: String? = ""
 ) {

}
