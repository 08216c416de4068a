/*
 * Lets the user pick a place on an AMap map. When the camera settles, a marker is drawn at the map
 * centre and a POI search runs, either by the typed keyword or, with no keyword, around the
 * marker. Results arrive in onPoiSearched, which replaces or appends to the adapter depending on
 * pageIndex. Camera moves, the search box, pull-to-refresh and load-more all share that page
 * counter. Tapping a result posts an AddressBean on the default EventBus and closes the screen,
 * while a location fix recentres the map and sets city for later searches.
 */
package com.selrovia.zhdd.module.address

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.app.common.location.presenter.LocationPresenter
import app.util3.LoadingUtils
import app.model.ToastUtils
import app.util2.KeyboardUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ChooseAddressBinding
import com.selrovia.zhdd.model.vo.bean.AddressBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zy.multistatepage.MultiStateContainer
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 选择地址
 */
class ChooseAddressActivity : BaseMVVMActivity<ChooseAddressBinding, ChooseAddressViewModel>(),
    PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener,OnRefreshLoadMoreListener {

    private lateinit var geocodeSearch: GeocodeSearch
    /**
     * Most recently added centre marker; searchPoi reads its position as the search centre when
     * the keyword is empty, and uses fixed fallback coordinates while it is still null.
     */
    private var marker: Marker? = null
    lateinit var choiceLocationAdapter: ChoiceLocationAdapter
    lateinit var locationPresenter: LocationPresenter
    /**
     * Zero-based page number sent to PoiSearch; 0 makes onPoiSearched replace the list, anything
     * higher appends to it.
     */
    var pageIndex = 0
    /**
     * City passed to every PoiSearch.Query; it stays empty until the first location fix sets it.
     */
    var city=""
    /**
     * Resets paging while the map moves, so the search fired when the move finishes starts again
     * at page 0 and replaces the old results.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        pageIndex=0
    }


    /**
     * Runs when a camera move ends, including moves made by moveCamera after a location fix; a
     * null camera position falls back to 0.0, 0.0.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        val lat = cameraPosition?.target?.latitude ?: 0.0
        val lon = cameraPosition?.target?.longitude ?: 0.0

        addCenterMarker(LatLng(lat, lon))

    }
    /**
     * Places the marker at the screen pixel of the current camera target rather than at a map
     * coordinate, anchored at its middle, then reruns the search for the current text.
     */
    private fun addCenterMarker(latlng: LatLng) {
        val screenPosition = findViewById<MapView>(R.id.amap).map.cameraPosition?.target
        val position =
            screenPosition?.let { findViewById<MapView>(R.id.amap).map.projection?.toScreenLocation(it) }
        val markerOptions = MarkerOptions().anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps))
        marker = findViewById<MapView>(R.id.amap).map.addMarker(markerOptions)
        marker?.setPositionByPixels(position?.x!!, position.y)
        marker?.zIndex = 1f
        searchPoi(findViewById<EditText>(R.id.searchEditt).text.toString().trim(), city)
    }
    /**
     * Centres the map on the point without changing zoom; the resulting camera change ends in
     * onCameraChangeFinish and so in a new search.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        findViewById<MapView>(R.id.amap).map?.apply {
           moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))

        }
        findViewById<MapView>(R.id.amap).map?.reloadMap()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_address
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Wires the refresh layout, adapter, camera listener and search box before asking for location
     * permission, so a later location fix finds the adapter already in place.
     */
    override fun initData() {

        super.initData()
        initMyLocation()
        findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshLoadMoreListener(this)
        geocodeSearch = GeocodeSearch(this)


        choiceLocationAdapter = ChoiceLocationAdapter(this)
        findViewById<RecyclerView>(R.id.arountRv).adapter = choiceLocationAdapter
        findViewById<MapView>(R.id.amap).map.setOnCameraChangeListener(this)
        // 请求位置权限
        requestLocationPermission()
        findViewById<EditText>(R.id.searchEditt).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled; returning false lets other actions
                // take their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(this@ChooseAddressActivity,findViewById<EditText>(R.id.searchEditt))//关闭软键盘
                    // A new keyword starts again at page 0, so its results replace the list.
                    pageIndex=0
                    searchPoi(findViewById<EditText>(R.id.searchEditt).text.toString().trim(), city)


                    return true
                }
                return false
            }

        });
       choiceLocationAdapter.setOnItemClickListener(object:BaseRecyclerViewAdapter.OnItemClickListener<PoiItem>{
           override fun onItemClick(data: PoiItem, position: Int) {
               // The posted address joins city name, adName and snippet with no separator, e.g.
               // "X" + "Y" + "Z" gives "XYZ"; the title and coordinates are passed separately.
               val point = data.latLonPoint
               EventBus.getDefault().post(
                   AddressBean(
                       data.cityName +data.adName+data.snippet,
                       point.latitude,
                       point.longitude,
                       data.title
                   )
               )
               finish()
           }

       })

    }

    /**
     * Shows the location dot with a translucent accuracy circle and no border, hides the built-in
     * location and zoom buttons, and starts at zoom level 17.
     */
    private fun initMyLocation() {
        val uiSettings = findViewById<MapView>(R.id.amap).map?.uiSettings
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(
            Color.parseColor("#33FF5F5F")
        )
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(
            Color.parseColor("#33FF5F5F")
        )


        myLocationStyle.myLocationType(0)

        myLocationStyle.showMyLocation(true)
        findViewById<MapView>(R.id.amap).map?.myLocationStyle = myLocationStyle
        uiSettings?.isMyLocationButtonEnabled = false

        uiSettings?.isZoomControlsEnabled = false
        findViewById<MapView>(R.id.amap).map?.isMyLocationEnabled = true
        findViewById<MapView>(R.id.amap).map?.moveCamera(CameraUpdateFactory.zoomTo(17f))
    }

    /**
     * MapView has to receive the activity's lifecycle callbacks; onCreate, onResume, onPause and
     * onDestroy here each pass theirs on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.amap)?.onCreate(savedInstanceState)
    }

    /**
     * Requests the next page with the same key and city; onPoiSearched then appends the results.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        searchPoi(findViewById<EditText>(R.id.searchEditt).text.toString().trim(), city)
    }

    /**
     * Pull-to-refresh goes back to page 0, so the results replace the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex=0
        searchPoi(findViewById<EditText>(R.id.searchEditt).text.toString().trim(), city)
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.amap)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.amap)?.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.amap)?.onDestroy()
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

    }

    /**
     * Stops the refresh or load-more spinner first, then fills the adapter; a null result or null
     * list is treated as an empty page.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        val codeText = "-----------------$rCode"
        LoadingUtils.finishPendingRefreshOrLoad(findViewById<SmartRefreshLayout>(R.id.smartLayout))
        if(pageIndex==0){
            choiceLocationAdapter.setData(result?.pois?:ArrayList(), true)
        }else{
            choiceLocationAdapter.addData(result?.pois?:ArrayList())
        }

        // The container state follows the size of the whole list, not only this page.
        if(choiceLocationAdapter.itemCount>0){
            findViewById<MultiStateContainer>(R.id.container).show(com.zy.multistatepage.state.SuccessState::class.java)
        }else{
            findViewById<MultiStateContainer>(R.id.container).show(com.zy.multistatepage.state.EmptyState::class.java)
        }

    }

    /**
     * The search runs asynchronously and its result comes back through onPoiSearched, which reads
     * pageIndex when the result arrives, not when the search was sent.
     */
    private fun searchPoi(key: String, citys: String) {
        val currentQuery = PoiSearch.Query(key, "", citys)
        // 设置每页最多返回多少条poiitem
        currentQuery.pageSize = 20
        // 设置查询的页码
        currentQuery.pageNum = pageIndex

        var poiSearch = PoiSearch(this, currentQuery)

        // 无关键字时搜索标记点周边
        if(key.isEmpty()){
            val lat=marker?.position?.latitude?:22.574361
            val lon=marker?.position?.longitude?:113.943006
            // 1000 is the radius in metres around the centre, and true sorts the results by
            // distance.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lon), 1000,true)
        }

        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {

        // 定位权限
        val permissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        permissions.contentToString()
        // Once fine location is granted, a LocationPresenter starts; each fix recentres the map,
        // which triggers a new search, and stores the city. A refusal only shows a toast and
        // leaves the map and list as they are.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted.granted) {
                    locationPresenter = LocationPresenter(this)
                    locationPresenter.let {
                        it.setOnLocationReceived { location ->
                            moveCamera(location.latitude,location.longitude)
                            city=location.city
                            val addressText = "当前位置--" + location.address
                        }

                        it.startLocation(true)
                    }

                } else {
                    ToastUtils.showToast("未授予定位权限")
                }

            }
    }
}
