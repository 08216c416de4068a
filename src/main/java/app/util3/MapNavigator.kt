/*
 * Hands a destination held in a LocationBean to one of three installed map apps as a
 * route-planning deep link, and navigateTo picks the app by a type string. Each navigate method
 * rejects a location whose latitude and longitude are both zero or negative, then checks that the
 * app's package is installed. It then builds that app's URI scheme with the destination and starts
 * it from the application context with FLAG_ACTIVITY_NEW_TASK, since that context is not an
 * activity. A toast is shown when the location is rejected or the app is missing. Only the Baidu
 * path converts coordinates from GCJ-02 to BD-09 before building its link.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri

import com.amap.api.maps.model.LatLng
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.vo.bean.LocationBean

import app.model.ToastUtils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapNavigator {

    var X_PI = Math.PI * 3000.0 / 180.0

    /**
     * 火星坐标系 (GCJ-02) to 百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     */
    fun gcj02ToBd09(bd: LatLng): LatLng {
        // The input is read as GCJ-02, with longitude as x and latitude as y. The point is turned
        // into polar form, its radius and angle are nudged by small sine and cosine terms, and it
        // is converted back and shifted by fixed offsets. LatLng takes latitude first.
        val x = bd.longitude
        val y = bd.latitude
        val z = sqrt(x * x + y * y) +
                0.00002 * sin(y * X_PI)  // 计算半径和角弧度
        val theta = atan2(y, x) +
                0.000003 * cos(x * X_PI)
        val bdLat = z * sin(theta) + 0.006
        val bdLon = z * cos(theta) + 0.0065
        return LatLng(bdLat, bdLon)
    }

    /*
    检查是否安装该应用
     */
    fun isAppInstalled(context: Context, packagename: String?): Boolean {
        var packageInfo: PackageInfo?
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and any
            // exception here counts as not installed. A null name is looked up as an empty string.
            packageInfo = context.packageManager.getPackageInfo(packagename ?: "", 0)
        } catch (e: Exception) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /*
    高德地图
     */
    fun navigateToGaode(bean: LocationBean) {
        // Only pairs where both values are nonpositive are rejected, so (0, 116.4) still passes.
        if (bean.latitude <= 0 && bean.longitude <= 0) {
            ToastUtils.showToast("位置异常")
            return
        }
        if (isAppInstalled(ZddApplication.context, "com.autonavi.minimap")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val url = StringBuilder()
                .append("androidamap").append("://route?")
                .append("sourceApplication=").append(R.string.app_name)
                .append("&").append("sname=我的位置")
                .append("&").append("dlat=").append(bean.latitude)
                .append("&").append("dlon=").append(bean.longitude)
                .append("&").append("dname=").append(bean.locationName)
                .append("&").append("dev=0")
                .append("&").append("m=0")
                .append("&").append("t=0")
            val uri = Uri.parse(url.toString())
            intent.data = uri
            ZddApplication.context.startActivity(intent)
        } else {
            ToastUtils.showToast("高德地图未安装")
        }
    }

    /*
    百度地图
     */
    fun navigateToBaidu(bean: LocationBean) {
        if (bean.latitude <= 0 && bean.longitude <= 0) {
            ToastUtils.showToast("门店位置异常")
            return
        }
        val baiduLatLon = gcj02ToBd09(LatLng(bean.latitude, bean.longitude))
        // The converted coordinates are written back into bean, so the caller's object holds BD-09
        // values after this call.
        bean.latitude = baiduLatLon.latitude
        bean.longitude = baiduLatLon.longitude
        if (isAppInstalled(ZddApplication.context, "com.baidu.BaiduMap")) {
            val loc = StringBuilder()
                .append(bean.latitude.toString() + ",")
                .append(bean.longitude.toString() + ",")
                .append("|name:" + bean.detailsAddress)
            val stringBuilder = StringBuilder()
                .append("&")
                .append("src==")
                .append(ZddApplication.context.packageName)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                // 路线规划
                data = Uri.parse(
                    "baidumap://map/direction?destination=latlng:" + loc +
                            "&" + "mode=driving" + stringBuilder
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ZddApplication.context.startActivity(intent)
        } else {
            ToastUtils.showToast("百度地图未安装")
        }
    }

    /**
     * 腾讯地图
     */
    fun navigateToTencent(bean: LocationBean) {
        if (bean.latitude <= 0 && bean.longitude <= 0) {
            ToastUtils.showToast("门店位置异常")
            return
        }
        if (isAppInstalled(ZddApplication.context, "com.tencent.map")) {
            val sb = StringBuffer("qqmap://map/routeplan?type=drive")
            sb.append("&tocoord=${bean.latitude},${bean.longitude}")
                .append("&to=${bean.detailsAddress}")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
            // 路线规划
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ZddApplication.context.startActivity(intent)
        } else {
            ToastUtils.showToast("腾讯地图未安装")
        }
    }

    fun navigateTo(type: String?, mEnd: LocationBean) {
        // An unknown or null type matches no branch and does nothing.
        when (type) {
            "TENCENT" -> navigateToTencent(mEnd)
            "BAIDU" -> navigateToBaidu(mEnd)
            "GAODE" -> navigateToGaode(mEnd)
        }
    }

}
