/*
 * Builds a home screen with a search bar, a horizontal category filter list and three paged
 * HomeChildFragment tabs. onCreateViewLazy inflates the binding, then init wires the pager, the
 * category list and the search box, and finally sends the getZiyuanLeiXing request. result()
 * parses that response into the category list. The page change listener keeps checkIndex current.
 * A search posts checkIndex with the text on the "name" event bus, and a category click stores the
 * chosen id on the host TabActivity and reloads the child at checkIndex. The host activity must be
 * a TabActivity, since clicks cast mActivity to it.
 */
package com.selrovia.zhdd.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selrovia.commonlib.adapter.BaseRecyclerAdapter;
import com.selrovia.commonlib.adapter.SmartViewHolder;
import com.selrovia.commonlib.fragment.BaseFragment;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.TabActivity;
import com.selrovia.zhdd.bean.SourceTypeBean;
import com.selrovia.zhdd.bean.SourceTypeBean.TypeItem;
import com.selrovia.zhdd.databinding.FragmentHomeBinding;
import com.selrovia.zhdd.net.api.ISource;
import com.selrovia.zhdd.net.impl.ImplSource;
import com.lzy.okgo.model.HttpParams;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment implements IHttpResult {
    /**
     * Null until onCreateViewLazy inflates it, so init and every listener rely on that call having
     * run first.
     */
    FragmentHomeBinding bind = null;
    /**
     * Captured in onAttach and used both as the Context and, by cast, as the TabActivity host.
     */
    private Activity mActivity;
    MyAdapter adapter;
    ArrayList<Fragment> fList;
    private IndicatorViewPager indicatorViewPager;
    BaseRecyclerAdapter<TypeItem> typeAdapter = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_v1, null, false);
        bind.setListener(new EventListener());
        setContentView(bind.getRoot());
        init();
    }

    /**
     * MyAdapter.getCount uses this length but getFragmentForPage indexes fList, so both must hold
     * the same number of entries (three here).
     */
    String[] tabs = {"推荐", "最新", "热门"};
    /**
     * Index of the visible page, written only by the page change listener; the search and category
     * handlers read it to target the current tab.
     */
    int checkIndex = 0;

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        // The pager starts swipeable; clickOne turns swiping off while the search bar is shown and
        // clickTwo turns it back on.
        bind.moreTabViewPager.setCanScroll(true);

        bind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(mActivity, bind.etSearch);
                    String name = v.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("name", name);
                    // The tab index goes along as a string, e.g. searching while the second tab is
                    // shown posts type "1" with the typed name.
                    map.put("type", String.valueOf(checkIndex));
                    LiveEventBus.get("name").post(map);
                    return true;
                }
                return false;
            }
        });

        int selectColor = getResources().getColor(R.color.color_03032F);
        int unSelectColor = getResources().getColor(R.color.color_999999);
        // 将ViewPager关联起来
        bind.moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(19.6f, 14f));
        indicatorViewPager = new IndicatorViewPager(bind.moreTabIndicator, bind.moreTabViewPager);
        //设置点击事件
        bind.moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tapping a tab jumps straight to its page without animation; returning true marks
                // the tap as handled.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });
        // Each child's argument matches its tab position, so fList.get(checkIndex) is the page the
        // user sees.
        fList = new ArrayList<>();
        HomeChildFragment fragment0 = HomeChildFragment.newInstance("0");
        fList.add(fragment0);
        HomeChildFragment fragment1 = HomeChildFragment.newInstance("1");
        fList.add(fragment1);
        HomeChildFragment fragment2 = HomeChildFragment.newInstance("2");
        fList.add(fragment2);
        adapter = new MyAdapter(getChildFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setCurrentItem(0, false);

        // A limit equal to the page count keeps all three children retained when switching tabs,
        // so the category handler can call into any of them.
        bind.moreTabViewPager.setOffscreenPageLimit(fList.size());

        bind.rvHor.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        bind.rvHor.setLayoutManager(linearLayoutManager2);
        typeAdapter = new BaseRecyclerAdapter<TypeItem>(R.layout.item_home_type) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TypeItem model, int position) {
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                // The checked flag alone decides the highlighted colors and background, so
                // selection changes only need a rebind.
                if (model.isCheck()) {
                    tvType.setTextColor(Color.parseColor("#A076F2"));
                    tvType.setBackgroundResource(R.drawable.shape_15dp_f5f0ff_bg);
                } else {
                    tvType.setTextColor(Color.parseColor("#999999"));
                    tvType.setBackgroundResource(R.drawable.shape_15dp_f6f6f6_bg);
                }
                tvType.setText(model.getName());
            }
        };
        bind.rvHor.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every item is cleared, then only the clicked one is marked.
                // For example, tapping position 2 leaves item 2 as the sole checked item before
                // the list redraws.
                for (TypeItem item : typeAdapter.mList) {
                    item.setCheck(false);
                }
                typeAdapter.mList.get(position).setCheck(true);
                typeAdapter.notifyDataSetChanged();
                // The synthetic first item has id "", so choosing it stores an empty typeids on
                // the activity.
                String typeids = typeAdapter.mList.get(position).getId();
                ((TabActivity) mActivity).typeids = typeids;
                ((TabActivity) mActivity).showProgressToast(mActivity);

                // Only the child on the current tab reloads; resetting page to 1 makes getZiyuan
                // fetch from the first page with the new typeids.
                HomeChildFragment fragment = (HomeChildFragment) fList.get(checkIndex);
                fragment.page = 1;
                fragment.getZiyuan();
            }
        });

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
                checkIndex = currentItemPosition;
            }
        });
        // Sent last, so typeAdapter already exists when result() fills it.
        getZiyuanLeiXing();
    }

    /**
     * Bound to the layout through setListener; its two handlers swap the tab header and the search
     * bar.
     */
    public class EventListener {
        public void clickOne(View view) {
            // The visibility check makes a repeat click while search is already open do nothing.
            if (bind.rlayTab.getVisibility() == View.VISIBLE) {
                bind.rlayTab.setVisibility(View.GONE);
                bind.rlaySearch.setVisibility(View.VISIBLE);
                bind.moreTabViewPager.setCanScroll(false);

                showSoftInput(mActivity, bind.etSearch);
            }
        }

        public void clickTwo(View view) {
            if (bind.rlaySearch.getVisibility() == View.VISIBLE) {
                bind.rlayTab.setVisibility(View.VISIBLE);
                bind.rlaySearch.setVisibility(View.GONE);
                // Closing search clears the text and posts an empty name for the current tab, so
                // observers of "name" drop the previous filter.
                bind.etSearch.setText("");
                bind.moreTabViewPager.setCanScroll(true);

                hideSoftInput(mActivity, bind.etSearch);

                Map<String, String> map = new HashMap<>();
                map.put("name", "");
                map.put("type", String.valueOf(checkIndex));
                LiveEventBus.get("name").post(map);
            }
        }
    }

    /**
     * Feeds the indicator one text view per tab title and the pager the matching fragment from
     * fList.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        ArrayList<Fragment> fList;
        String[] tabs;

        public MyAdapter(FragmentManager fragmentManager, String[] tabs, ArrayList<Fragment> fList) {
            super(fragmentManager);
            this.tabs = tabs;
            this.fList = fList;
        }

        public ArrayList<TextView> tvList = new ArrayList<>();

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView text = (TextView) convertView;
            text.setText(tabs[position]);
            tvList.add(text);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fList.get(position);
        }
    }

    /**
     * Sent with empty params; the response comes back to result() under the tag
     * "getZiyuanLeiXing".
     */
    void getZiyuanLeiXing() {
        ISource is = new ImplSource();
        HttpParams params = new HttpParams();
        is.getZiyuanLeiXing(mActivity, params, this);
    }

    @Override
    public void result(Object... result) {
        // Callback layout: index 0 is the success flag, 1 the request tag and 2 the response map.
        // Nothing happens on failure.
        boolean isSuccess = (boolean) result[0];
        String requestTag = (String) result[1];

        if (isSuccess) {
            Map<String, Object> map = (Map) result[2];
            switch (requestTag) {
                case "getZiyuanLeiXing":
                    // An empty or missing response returns early, leaving the category list as it
                    // was.
                    if (map == null || map.size() == 0) {
                        return;
                    }
                    String code = (String) map.get("code");
                    if ("0".equals(code)) {
                        // The data section is serialized back to JSON so Gson can map it onto
                        // SourceTypeBean.
                        String data = new Gson().toJson(map.get("data"));
                        if (!TextUtils.isEmpty(data)) {
                            SourceTypeBean sourceTypeBean = new Gson().fromJson(data, SourceTypeBean.class);
                            ArrayList<TypeItem> list = sourceTypeBean.getType();

                            if (list != null) {
                                // A checked "全部" item with an empty id is put at index 0, so the
                                // list opens with that entry selected and positions shift by one
                                // relative to the server list.
                                TypeItem allItem = new TypeItem();
                                allItem.setId("");
                                allItem.setName("全部");
                                allItem.setCheck(true);
                                list.add(0, allItem);
                                typeAdapter.refresh(list);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
