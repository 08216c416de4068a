package com.selrovia.zhdd

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.arialyy.aria.core.Aria
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import app.util.AppHolder
import app.util3.DatabaseCopier
import app.util3.PreferenceStore
import app.util3.ToastHelper
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

/**
 * Sets the refresh defaults when the object is built and keeps the base context in the companion
 * for appContext, and the application itself for context and instance.
 */
class ZddApplication : Application() {
    companion object {

        @SuppressLint("StaticFieldLeak")
        private lateinit var mContext: Context

        @SuppressLint("StaticFieldLeak")
        private lateinit var app: ZddApplication

        @JvmStatic
        fun noOp() {
        }

        private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }

        private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context).setDrawableSize(20f)
        }

        /**
         * Returns the base context. It throws if called before attachBaseContext has stored a
         * non-null base.
         */
        @JvmStatic
        val appContext: Context
            get() = mContext

        /** The application; set at the start of onCreate. */
        @JvmStatic
        val context: Context
            get() = app

        val instance: ZddApplication
            @JvmName("instanceProperty") get() = app

        @JvmStatic
        fun getInstance(): ZddApplication = app

        @JvmStatic
        fun instance(): ZddApplication = app

        @JvmStatic
        fun getAppVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }

    /**
     * Runs before attachBaseContext and onCreate, so every SmartRefreshLayout created later uses
     * these header and footer creators.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createHeader(
                context,
                layout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createFooter(
                context,
                layout
            )
        }
    }

    public override fun attachBaseContext(base: Context?) {
        if (base != null) {
            // Only a non-null base is stored. With a null base, mContext stays uninitialized.
            mContext = base
        }
        // MultiDex.install comes after super because it needs the attached base context.
        super.attachBaseContext(base)
        //以下代码用来解决方法数异常的问题
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppHolder.init(this, false)
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app`())
        // ARouter's own group holds the autowired service that inject() (BaseRouterActivity) needs
        ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
        // and its interceptor service, which init looks up before these groups are added (routes found by scanning
        // dex files are there before; on a host without them it finds none and every navigation would fail)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        // Runs before the remaining setup, so the consent check decides Umeng init before anything
        // else starts.
        initSdks()
        //Aria初始化
        Aria.init(this).downloadConfig
            .setConvertSpeed(true) //转换单位
        //默认为空布局
        ToastHelper.showToast(R.drawable.icon_empty, "暂无内容!")
        // the shipped city table goes once to where CityRepository opens it (databases/system_city.db)
        DatabaseCopier.createCopyObservable(this, "system_city.db").subscribe()
        DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
        initAutoSize()
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
    }



    // 尺寸适配
    private fun initAutoSize() {
        // Multi-process variant, so adaptation also works in processes other than the main one.
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(XinlyAutoSizeListener())
    }

    // 隐私合规
    fun initSdks() {
        // Umeng is initialized only when the stored agreement flag reads true. Otherwise Umeng is
        // not initialized on this launch.
        if (PreferenceStore.getBoolean("key_agree_xieyi")) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umen", UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umen")
        }

        // Applies whether or not the user has agreed.
        UMConfigure.setLogEnabled(false);



        //友盟分享注册
        //微信分享
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"); //微信公众平台申请的appkey
        // Must match the authority of the FileProvider declared in the manifest.
        PlatformConfig.setWXFileProvider("com.selrovia.zhdd.fileprovider");
    }


}
