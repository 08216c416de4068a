/*
 * Builds the H5 page URLs the app opens, each by appending a route and query string to a base URL.
 * Most builders read the current user's userId, and one also reads the phone, from UserSession at
 * call time; when no account or user is present these appear as the text "null" in the query. Some
 * builders use HostConfig.h5BaseUrl, read at each call, and others use UrlConfig.h5BaseUrl, which
 * was copied once, so the two can differ after HostConfig.h5BaseUrl is reassigned.
 */
package app.util3

import app.history.UserSession

object ZddUrlBuilder {

    fun introduceUrl(): String {
        // Apart from yuqueDocUrl, this is the only builder that adds no user id.
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/managementCenter/businessSchool/introduce"
    }

    /**
     * 资源详情页
     */
    fun resourceDetailUrl(resourceId: String): String {
        val phone = UserSession.instanceLazy.accountInfo?.user?.phone
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
      // Unlike the other builders, this page is not reached through indexJump.html, and it carries
      // phone as well as user_id.
      return  HostConfig.h5BaseUrl + "ziyuandetail.html?id=${resourceId}&phone=${phone}&user_id=${userId}"
    }

    fun cardUrl(): String {
        // An empty id selects the card URL without marketingCenterId, which is the same URL that
        // userCardUrl builds.
        return cardUrlWithResource("")
    }

    fun cardUrlWithResource(resourceId: String): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // With userId 5, resourceId "7" gives …card/card?user_id=5&marketingCenterId=7, while an
        // empty id leaves out the second parameter.
        val url = if (resourceId.isNotEmpty()) {
            HostConfig.h5BaseUrl +
                    "indexJump.html#/pages/managementCenter/card/card?user_id=$userId&marketingCenterId=$resourceId"
        } else {
            HostConfig.h5BaseUrl +
                    "indexJump.html#/pages/managementCenter/card/card?user_id=$userId"
        }
        return url
    }

    fun businessSchoolHomeUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/managementCenter/businessSchool/home?user_id=${userId}"
    }

    /**
     * 从工具库跳转，购课详情
     */
    fun microClassDetailUrl(productId: Int): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // Uses UrlConfig's copied base rather than HostConfig's, and isCharge=1 is appended on
        // every call.
        return UrlConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/microClass/detail?user_id=${userId}&id=${productId}&isCharge=1"
    }
    fun buyMaterialUrl(resourceId: Int):String{
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // Also built on UrlConfig.h5BaseUrl, with the Int id printed as plain digits.
        return UrlConfig.h5BaseUrl +
                "indexJump.html#/pages/managementCenter/businessSchool/buyMaterial?id=${resourceId}&user_id=${userId}"
    }

    fun userCardUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/managementCenter/card/card?user_id=${userId}"
    }

    fun aiChatUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
       return HostConfig.h5BaseUrl + "indexJump.html#/pages/openai/chat?user_id=$userId"
    }

    /**
     * 短视频详情页
     */
    fun shortVideoDetailUrl(resourceId: String): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return UrlConfig.h5BaseUrl +
                "indexJump.html#/pages/appPage/shortVideoDetail/shortVideoDetail?id=$resourceId&user_id=$userId"
    }

    /**
     * 短视频列表页
     */
    fun shortVideoListUrl(typeId: String, courseId: Int): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // courseId is an Int and always prints as digits, while typeId and userId are inserted as
        // given, without encoding.
        return UrlConfig.h5BaseUrl +
                "indexJump.html#/pages/appPage/shortVideo/shortVideo?typeId=$typeId&courseId=$courseId&user_id=$userId"
    }

    fun liveDetailUrl(id: String): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // This route is written as "#pages/…", without the slash that follows '#' in the other
        // indexJump routes.
        return HostConfig.h5BaseUrl +
                "indexJump.html#pages/toolLibrary/microClass/liveDetail?id=$id&user_id=$userId"
    }

    /**
     * VIP 会员卡
     */
    fun vipCardUrl(id: Int): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/appPage/vipCard/index?id=${id}&user_id=$userId"
    }

    fun cardWebsiteUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/cardWesite/index?user_id=$userId"
    }

    /**
     * 开始测试
     */
    fun healthCheckUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/healthCheck/testHome?user_id=$userId"
    }

    /**
     * 历史记录
     */
    fun healthHistoryUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/healthCheck/testHistory?user_id=$userId"
    }

    fun testHrHistoryUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/testHR/history?user_id=$userId"
    }

    fun testHrUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        // eventStatues=1 is fixed in the query on every call, ahead of user_id.
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/testHR/index?eventStatues=1&user_id=$userId"
    }

    /**
     * 开始测试
     */
    fun testTeamUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/testTeam/index?user_id=$userId"
    }

    /**
     * 历史记录
     */
    fun testTeamHistoryUrl(): String {
        val userId = UserSession.instanceLazy.accountInfo?.user?.userId
        return HostConfig.h5BaseUrl +
                "indexJump.html#/pages/toolLibrary/testTeam/history?user_id=$userId"
    }


    /**
     * 语雀文档链接
     */
    fun yuqueDocUrl(): String {
        // Returns a fixed external document link that depends neither on the host configuration
        // nor on the signed-in user.
        return "https://www.yuque.com/docs/share/161fea38-9f79-45bd-96e9-c7c06a15c86e?#"
    }

}
