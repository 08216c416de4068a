package com.selrovia.zhdd.model.vo.bean.kt

//启动页面配置
data class SplashConfigBean(
    val splashBackgroundColor: String = "#000000",
    val splashPageImage: String = "",
    val openaiShow: Int = 0
)
