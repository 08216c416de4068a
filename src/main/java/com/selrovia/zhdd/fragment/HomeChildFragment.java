/*
 * Shows one tab of a paged resource feed and renders each item by its type as pictures, a video
 * block, a message card or a file. Each instance is created with a sort key that becomes orderBy,
 * and it loads pages through ImplSource.getZiyuan. A request carries the TabActivity's current
 * typeids plus this fragment's labelids, name, orderBy and page. Every response returns through
 * result(), which replaces or extends dataAdapter and drives the refresh layout. Pull-to-refresh
 * and a matching LiveEventBus "name" event reset page to 1, load-more increments it, and result()
 * steps it back when a later page fails. The host activity must be a TabActivity, since progress,
 * permissions and the type filter are all reached through that cast.
 */
package com.selrovia.zhdd.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selrovia.commonlib.adapter.BaseRecyclerAdapter;
import com.selrovia.commonlib.adapter.SmartViewHolder;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.fragment.BaseFragment;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.net.api.IPermissionsCallback;
import app.util2.DisplayUtil;
import com.selrovia.commonlib.utils.GlideUtil;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.commonlib.widget.MyGridView;
import com.selrovia.commonlib.widget.zoompreview.PreviewImage;
import com.selrovia.commonlib.widget.zoompreview.ZoomPreviewImageLoader;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.CompoundHBActivity;
import com.selrovia.zhdd.activity.PlayerActivity;
import com.selrovia.zhdd.activity.SetHBActivity;
import com.selrovia.zhdd.activity.TabActivity;
import com.selrovia.zhdd.activity.WebActivity;
import com.selrovia.zhdd.activity.WebFileReaderActivity;
import com.selrovia.zhdd.bean.SourceListBean;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.FragmentHomeChildBinding;
import com.selrovia.zhdd.net.api.ISource;
import com.selrovia.zhdd.net.impl.ImplSource;
import com.selrovia.zhdd.utils.share.ShareUtils;
import com.lzy.okgo.model.HttpParams;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HomeChildFragment extends BaseFragment implements IHttpResult {

    /**
     * The feed adapter is created in init(). result() replaces its content on page 1 and appends
     * to it on later pages.
     */
    BaseRecyclerAdapter<SourceListBean.SourceItemBean> dataAdapter = null;
    FragmentHomeChildBinding bind = null;
    /**
     * These hold the share details from the last share tap, so onActivityResult can open the
     * poster screen with them after the poster settings screen returns.
     */
    String shareimgUrl = "";
    String shareInfo = "";
    String shareId = "";
    /**
     * The resource type filter is overwritten from the TabActivity at the start of every
     * getZiyuan() call.
     */
    String typeids = "";
    String labelids = "";
    /**
     * This search name is sent with each request and is set from the LiveEventBus "name" event.
     */
    String name = "";

    /**
     * This sort key comes from the "type" argument and also identifies which tab a LiveEventBus
     * event is meant for.
     */
    String orderBy = "";
    /**
     * The page number starts at 1 and is sent as text with each request. result() lowers it again
     * when a later page does not load.
     */
    public int page = 1;

    public static HomeChildFragment newInstance(String type) {
        HomeChildFragment fragment = new HomeChildFragment();
        // The type is stored in the arguments bundle so onCreate can read it into orderBy, and it
        // is restored with the fragment when it is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the fragment to be built through newInstance, which supplies the arguments
        // bundle read here.
        orderBy = getArguments().getString("type");
        // The observer is registered with this fragment as its lifecycle owner, so events are
        // delivered only while the fragment is active.
        LiveEventBus.get("name", Map.class).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                name = (String) map.get("name");
                String type = (String) map.get("type");
                // Every tab stores the event's name, but only the tab whose orderBy equals the
                // event's type reloads. For example, name "abc" with a matching type resets to
                // page 1 and fetches with "abc". The other tabs keep "abc" for their next request.
                if (orderBy.equals(type)) {
                    page=1;
                    ((TabActivity) mActivity).showProgressToast(mActivity);
                    getZiyuan();
                }
            }
        });
    }

    private Activity mActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // init(), getZiyuan() and every click handler use mActivity, and they need it to be a
        // TabActivity.
        mActivity = activity;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is inflated without a parent, and its root is handed to the base class
        // through setContentView before init() uses the binding's views.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_child, null, false);
        setContentView(bind.getRoot());
        init();
    }

    void init() {
        // Picture taps open previews that load images through this loader, so it is set before any
        // item can be tapped.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());

        bind.rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        bind.rv.setLayoutManager(layoutManager);
        // The 8 dp gap between items is converted to pixels for the divider height.
        int height = DisplayUtil.dp2px(mActivity, 8.0F);
        bind.rv.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_main_bg)).height(height).build());
        // Each bind hides every media block, then shows the one chosen by the item's typeids and
        // attaches new click listeners. As a result, a recycled row never keeps the media or
        // handlers of the item it showed before.
        bind.rv.setAdapter(dataAdapter = new BaseRecyclerAdapter<SourceListBean.SourceItemBean>(R.layout.item_source) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SourceListBean.SourceItemBean model, int position) {
                ImageView ivHead = (ImageView) holder.findViewById(R.id.ivHead);
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                TextView tvShareNum = (TextView) holder.findViewById(R.id.tvShareNum);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                ImageView ivSinglePic = (ImageView) holder.findViewById(R.id.ivSinglePic);
                MyGridView gvMulPic = (MyGridView) holder.findViewById(R.id.gvMulPic);
                RelativeLayout rlayFile = (RelativeLayout) holder.findViewById(R.id.rlayFile);
                ImageView ivFile = (ImageView) holder.findViewById(R.id.ivFile);
                TextView tvFileInfo = (TextView) holder.findViewById(R.id.tvFileInfo);
                LinearLayout llayMsg = (LinearLayout) holder.findViewById(R.id.llayMsg);
                ImageView ivMsgPic = (ImageView) holder.findViewById(R.id.ivMsgPic);
                TextView tvMsg = (TextView) holder.findViewById(R.id.tvMsg);
                RelativeLayout rlayVideo = (RelativeLayout) holder.findViewById(R.id.rlayVideo);
                ImageView ivVideo = (ImageView) holder.findViewById(R.id.ivVideo);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvCommentInfo = (TextView) holder.findViewById(R.id.tvCommentInfo);

                //隐藏所有
                ivSinglePic.setVisibility(View.GONE);
                gvMulPic.setVisibility(View.GONE);
                rlayFile.setVisibility(View.GONE);
                llayMsg.setVisibility(View.GONE);
                rlayVideo.setVisibility(View.GONE);

                // These locals shadow the fields typeids and name, so inside this method and its
                // listeners those names refer to this item's values.
                String picUrl = model.getPic_bre();//图片地址
                String typeids = model.getTypeids();//资源类型
                String inserttime = model.getInserttime();//时间
                String pinglun = model.getPinglun();//评论人
                String name = model.getName();
                String describe = model.getDescribe();
                String url = model.getUrl();
                int share_num = model.getShare_num();

                tvTitle.setText("账多多");
                tvShareNum.setText(String.valueOf(share_num));
                tvShareNum.setTag(url);
                tvInfo.setText(StringUtil.fromHtml(describe));
                if (!TextUtils.isEmpty(inserttime)) {
                    // Only the text before the first space is kept, e.g. "A B" becomes "A"; a
                    // value with no space is shown whole.
                    tvTime.setText(inserttime.contains(" ") ? inserttime.split(" ")[0] : inserttime);
                } else {
                    tvTime.setText("");
                }

                if (!TextUtils.isEmpty(pinglun)) {
                    tvCommentInfo.setVisibility(View.VISIBLE);
                    tvCommentInfo.setText(StringUtil.fromHtml("评论人：" + pinglun));
                } else {
                    tvCommentInfo.setVisibility(View.GONE);
                }
                rlayFile.setTag(url);
                rlayVideo.setTag(url);
                // This list stays empty unless a type "0" item has several pictures, so the grid
                // below is refreshed with nothing for every other row.
                List<String> listMulPic = new ArrayList<>();

                // "0" shows pictures from picUrl, "1" the video block with picUrl, "2" the message
                // card with picUrl and name, and "3" the file block. Any other value leaves all
                // media blocks hidden.
                switch (typeids) {
                    case "0":
                        if (!TextUtils.isEmpty(picUrl)) {
                            // A comma-separated value fills the grid, e.g. "a.jpg,b.jpg" gives two
                            // cells, while a single URL loads straight into ivSinglePic. An empty
                            // picUrl shows neither.
                            if (picUrl.contains(",")) {
                                listMulPic = Arrays.asList(picUrl.split(","));
                                gvMulPic.setVisibility(View.VISIBLE);
                            } else {
                                ivSinglePic.setVisibility(View.VISIBLE);
                                // The image root path saved by result() is passed along with each
                                // URL when loading.
                                GlideUtil.loadImage(getApplicationContext(), picUrl, ivSinglePic, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
                            }
                        }
                        break;
                    case "1":
                        rlayVideo.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), picUrl, ivVideo, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
                        break;
                    case "2":
                        llayMsg.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), picUrl, ivMsgPic, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
                        tvMsg.setText(name);
                        break;
                    case "3":
                        rlayFile.setVisibility(View.VISIBLE);
                        int fileRes = 0;
                        // The icon comes from the first substring of the URL that matches, checked
                        // in the order xls, pp, pdf, doc, so both ".ppt" and ".pptx" match "pp".
                        // When nothing matches, fileRes stays 0.
                        if (url.contains("xls")) {
                            fileRes = R.mipmap.sy_icon_excl;
                        } else if (url.contains("pp")) {
                            fileRes = R.mipmap.sy_icon_ppt;
                        } else if (url.contains("pdf")) {
                            fileRes = R.mipmap.sy_icon_pdf;
                        } else if (url.contains("doc")) {
                            fileRes = R.mipmap.sy_icon_word;
                        }
                        ivFile.setImageResource(fileRes);
                        tvFileInfo.setText(name);
                        break;
                }
                // A new grid adapter is made on every bind, replacing whatever a recycled row had
                // shown.
                BaseRecyclerAdapter<String> mulAdapter = new BaseRecyclerAdapter<String>(R.layout.item_mul_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                        GlideUtil.loadImage(getApplicationContext(), model, iv, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
                    }
                };
                gvMulPic.setAdapter(mulAdapter);
                mulAdapter.refresh(listMulPic);

                mulAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View viewItem, int position, long id) {
                        // The preview list comes from the item's url split on commas, and position
                        // picks the image shown first. Any entry not starting with http: or https:
                        // gets the image root path prefixed, e.g. "img/a.jpg" becomes root plus
                        // "img/a.jpg".
                        String[] picUrls = url.split(",");
                        ArrayList<PreviewImage> previewImageList = new ArrayList<>();
                        for (String picStr : picUrls) {
                            if (picStr.indexOf("http:") != 0 && picStr.indexOf("https:") != 0) {
                                picStr = SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH) + picStr;
                            }
                            // Every entry uses the tapped cell's visible on-screen bounds as its
                            // rectangle.
                            Rect rect = new Rect();
                            viewItem.getGlobalVisibleRect(rect);

                            previewImageList.add(new PreviewImage(picStr, rect));
                        }
                        GPreviewBuilder.from(mActivity)
                                .setData(previewImageList)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();

                    }
                });
                ivSinglePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<PreviewImage> previewImageList = new ArrayList<>();

                        // The single-picture preview opens the item's url, prefixed with the image
                        // root path unless it starts with http: or https:.
                        String picUrl = model.getUrl();
                        if (picUrl.indexOf("http:") != 0 && picUrl.indexOf("https:") != 0) {
                            picUrl = SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH) + picUrl;
                        }
                        Rect rect = new Rect();
                        v.getGlobalVisibleRect(rect);
                        previewImageList.add(new PreviewImage(picUrl, rect));
                        GPreviewBuilder.from(mActivity)
                                .setData(previewImageList)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });

                //文件点击事件
                rlayFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TabActivity) mActivity).requestPermission(new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                String url = (String) v.getTag();
                                WebFileReaderActivity.startActivity(mActivity, url, name, String.valueOf(model.getId()));
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });

                llayMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message card opens the detail page for this item's id and passes the
                        // user's phone along.
                        String url = MyConfig.ZIYUANDETAIL + "?id=" + model.getId();
                        String phone = MyApplication.getInstance().userInfo.getUser().getPhone();
                        WebActivity.startActivity(mActivity, url, phone, String.valueOf(model.getId()));
                    }
                });
                rlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video URL comes from the tag set on rlayVideo during binding.
                        String url = (String) v.getTag();
                        PlayerActivity.startActivity(mActivity, url);
                    }
                });

                tvShareNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TabActivity) mActivity).requestPermission(new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                // Sharing goes ahead only for a user with userInfo and a company
                                // whose is_company equals 1. A user with no company, or with a
                                // different is_company value, gets the ABOUT page instead. With no
                                // userInfo nothing happens.
                                if (MyApplication.getInstance().userInfo != null) {
                                    if (MyApplication.getInstance().userInfo.getCompany() != null) {
                                        if (MyApplication.getInstance().userInfo.getIs_company() == 1) {
                                            String url = (String) v.getTag();
                                            String phone = MyApplication.getInstance().userInfo.getUser().getPhone();
                                            String shareUrl = MyConfig.ZIYUANDETAIL + "?id=" + model.getId() + "&phone=" + phone;
                                            String sourceInfo = tvInfo.getText().toString();
                                            // These are saved before a possible switch to the
                                            // poster settings screen, so onActivityResult can
                                            // carry on the share.
                                            shareimgUrl = url;
                                            shareInfo = sourceInfo;
                                            shareId = String.valueOf(model.getId());
                                            // Here typeids is the item's own value from the
                                            // binding. A single picture (type "0" with no comma in
                                            // its url) is shared as a composed poster, which needs
                                            // the company's logo, QR code and text all set. If any
                                            // of them is empty, a toast is shown and the poster
                                            // settings screen opens. Every other item goes to
                                            // ShareUtils with a share link built from the id and
                                            // the phone.
                                            if (typeids.equals("0") && !url.contains(",")) {
                                                String haibao_logo = MyApplication.getInstance().userInfo.getCompany().getHaibao_logo();
                                                String haibao_qrcode = MyApplication.getInstance().userInfo.getCompany().getHaibao_qrcode();
                                                String haibao_wenan = MyApplication.getInstance().userInfo.getCompany().getHaibao_wenan();
                                                if (TextUtils.isEmpty(haibao_logo) || TextUtils.isEmpty(haibao_qrcode) || TextUtils.isEmpty(haibao_wenan)) {
                                                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "您还未设置海报");
                                                    SetHBActivity.startActivity(HomeChildFragment.this, true);
                                                } else {
                                                    CompoundHBActivity.startActivity(mActivity, url, sourceInfo, String.valueOf(model.getId()));
                                                }
                                            } else {
                                                ShareUtils.toShare(mActivity, typeids, name, url, sourceInfo, shareUrl, String.valueOf(model.getId()));
                                            }
                                        } else {
                                            WebActivity.startActivity(mActivity, MyConfig.ABOUT);
                                        }
                                    } else {
                                        WebActivity.startActivity(mActivity, MyConfig.ABOUT);
                                    }


                                }
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
            }
        });
        bind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and result() then replaces the
                // list.
                page = 1;
                getZiyuan();
            }
        });
        // Load-more starts disabled, and result() enables it only after a first page comes back
        // full.
        bind.refreshLayout.setEnableLoadMore(false);
        bind.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and result() lowers it if that page does
                // not load.
                page++;
                getZiyuan();
            }
        });
        ((TabActivity) mActivity).showProgressToast(mActivity);
        getZiyuan();
    }

    public void getZiyuan() {
        // The type filter is read from the TabActivity on every call, so a change there applies to
        // the next request of any tab.
        typeids = ((TabActivity) mActivity).typeids;

        ISource iSource = new ImplSource();
        HttpParams httpParams = new HttpParams();
        httpParams.put("typeids", typeids);
        httpParams.put("labelids", labelids);
        httpParams.put("name", name);
        httpParams.put("orderBy", orderBy);
        httpParams.put("page", String.valueOf(page));
        // The response is delivered to result() through this fragment's IHttpResult, tagged with
        // the name "getZiyuan".
        iSource.getZiyuan(mActivity, httpParams, this);
    }

    @Override
    public void result(Object... object) {
        // object[0] is the success flag, object[1] the request name and, on success, object[2] the
        // parsed response map.
        boolean isSuc = (boolean) object[0];
        String methodName = (String) object[1];
        boolean loadedMore = false;
        if (isSuc) {
            Map<String, Object> result = (Map<String, Object>) object[2];
            switch (methodName) {
                case "getZiyuan": {
                    if (result != null && result.size() != 0) {
                        String code = (String) result.get("code");
                        if ("0".equals(code)) {
                            // The data entry is written back to JSON and parsed again, which turns
                            // the generic map into typed SourceListBean objects.
                            String resultData = new Gson().toJson(result.get("data"));
                            if (!TextUtils.isEmpty(resultData)) {
                                SourceListBean sourceResultBean = new Gson().fromJson(resultData, SourceListBean.class);
                                ArrayList<SourceListBean.SourceItemBean> list = sourceResultBean.getList();
                                String imageRootpath = sourceResultBean.getImageRootPath();
                                // The image root path is saved only when present, so otherwise the
                                // earlier stored value stays in use.
                                if (!TextUtils.isEmpty(imageRootpath)) {
                                    SystemPreferences.save(MyConfig.KEY_IMAGE_ROOTPATH, imageRootpath);
                                }
                                // A first page replaces the list. If PAGE_SIZE were 10, then 10
                                // items would enable load-more, 7 would mark no more data and 0
                                // would disable load-more.
                                if (page == 1) {

                                    //没有数据的时候不能加载更多
                                    if (list != null && list.size() != 0) {
                                        //当数据小于分页数时，禁止上拉加载更多
                                        if (list.size() < MyConfig.PAGE_SIZE) {
                                            bind.refreshLayout.finishLoadMoreWithNoMoreData();

                                        } else {
                                            bind.refreshLayout.setEnableLoadMore(true);
                                        }
                                    } else {
                                        bind.refreshLayout.setEnableLoadMore(false);
                                    }
                                    dataAdapter.refresh(list);
                                    bind.refreshLayout.setNoMoreData(false);
                                } else {
                                    // This marks that a later page answered, even with a null
                                    // list, so the rollback below leaves page as it is.
                                    loadedMore = true;
                                    if (list != null) {
                                        dataAdapter.loadMore(list);
                                        //当数据小于分页数时，禁止上拉加载更多
                                        if (list.size() < MyConfig.PAGE_SIZE) {
                                            bind.refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            bind.refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        bind.refreshLayout.finishLoadMore();
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // A later page that did not load is stepped back, so the next attempt asks for it again.
        if (page > 1 && !loadedMore) {
            // For example, a failed page 3 request sets page back to 2 and reports the load-more
            // as unsuccessful.
            page--;
            bind.refreshLayout.finishLoadMore(false);
        }
        // The refresh indicator and the progress toast are cleared on every outcome, including
        // failed or unrecognised responses.
        bind.refreshLayout.finishRefresh();
        ((TabActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 1 and result code 11, the poster screen opens with the share details
        // saved before the poster settings screen was started.
        if (requestCode == 1 && resultCode == 11) {
            CompoundHBActivity.startActivity(mActivity, shareimgUrl, shareInfo, shareId);
        }
    }
}
