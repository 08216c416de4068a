/*
 * Hosts two fragment pages, home at index 0 and "me" at index 1, in a ViewPager driven by a bottom
 * navigation bar. On create it first sends the user-profile request, then builds the pages and the
 * map from menu ids to page indexes, then wires the listeners that read that map. The profile
 * response comes back through result(), which converts it to a MUserBean and hands it to the
 * application singleton. The back key must be pressed twice within three seconds to exit the app.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.databinding.ActivityTabBinding;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.AppManager;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.bean.MUserBean;
import com.selrovia.zhdd.fragment.HomeFragment;
import com.selrovia.zhdd.fragment.MeFragment;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class TabActivity extends BaseActivity implements IHttpResult {
    /**
     * Assigned in onCreate before initData and initEvent run, both of which dereference it.
     */
    ActivityTabBinding bind = null;
    public String typeids = "";
    private List<Fragment> fragments;
    private VpAdapter adapter;
    /**
     * Maps each bottom-menu item id to its page index. SparseIntArray.get returns 0 for an absent
     * key, so a menu item missing from this map would switch to the home page.
     */
    private SparseIntArray items;

    /**
     * Uses request code 1, the same code the other launchers in this package use.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TabActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_tab);
        // The request is asynchronous and its answer arrives in result() under the tag "muser", so
        // building the views afterwards does not wait for it.
        muser();

        initData();
        initEvent();
    }

    /**
     * Sends the request with an empty parameter set and passes this activity as the result
     * listener.
     */
    void muser() {
        ImplUser user = new ImplUser();
        HttpParams params = new HttpParams();
        user.muser(this, params, this);
    }

    private void initData() {
        fragments = new ArrayList<Fragment>();
        items = new SparseIntArray();

        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        MeFragment meFragment = new MeFragment();
        Bundle bundle2 = new Bundle();
        meFragment.setArguments(bundle2);

        // Insertion order fixes the page indexes, which must match the values put into items
        // below.
        fragments.add(homeFragment);
        fragments.add(meFragment);

        items.put(R.id.menu1, 0);
        items.put(R.id.menu2, 1);

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        bind.vPager.setAdapter(adapter);
        bind.vPager.setCanScroll(false);
        bind.bnView.enableAnimation(false);
        bind.bnView.enableShiftingMode(false);
        bind.bnView.setupWithViewPager(bind.vPager);
    }

    private void initEvent() {
        bind.bnView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so that the very first selection moves the pager even when it targets
            // position 0. After that, reselecting the current tab leaves the pager alone.
            private int previousPosition = -1;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int position = items.get(item.getItemId());
                if (previousPosition != position) {
                    previousPosition = position;
                    bind.vPager.setCurrentItem(position);
                }
                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });
        bind.vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bind.vPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves a fixed, preset list of fragments. The count equals the list size, two here, and
     * position n returns the nth fragment.
     */
    private static class VpAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

    }

    @Override
    public void result(Object... objects) {
        // The callback array holds the success flag at [0] and the request tag at [1]. A response
        // map at [2] is read only when the flag is true.
        Boolean result = (Boolean) objects[0];
        String responseStr = (String) objects[1];
        if (result) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (responseStr) {
                case "muser":
                    if (null != map && map.size() != 0) {
                        if ("0".equals((String) map.get("code"))) {
                            // Gson has already parsed "data" into generic maps and lists.
                            // Serializing it back to JSON and parsing that into MUserBean turns
                            // the generic structure into the typed bean.
                            String data = new Gson().toJson(map.get("data"));
                            if (!TextUtils.isEmpty(data)) {
                                MUserBean userBean = new Gson().fromJson(data, MUserBean.class);
                                MyApplication.getInstance().saveInfo(userBean);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Attaches a numbered badge to the bottom-navigation item at the given position. When the user
     * successfully drags the badge away, a short "removed" toast is shown.
     */
    private Badge addBadgeAt(int position, int number) {
        // add badge
        return new QBadgeView(this)
                .setBadgeNumber(number)
                .setGravityOffset(12, 2, true)
                .bindTarget(bind.bnView.getBottomNavigationItemView(position))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (Badge.OnDragStateChangedListener.STATE_SUCCEED == dragState) {
                            Toast.makeText(getApplicationContext(), "已移除", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is counted, so the matching key-up does not count as a second press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10,000 ms shows the hint and stores 10,000. A press at 12,000 ms
            // (gap 2,000) exits the app. A press at 14,000 ms instead (gap 4,000) just shows the
            // hint again.
            if (secondTime - firstTime > 3000) {
                ToastUtil.getToastUtil().showToast(getApplicationContext(), "再按一次退出" + getString(R.string.app_name));
                firstTime = secondTime;
                // Consuming the event keeps the default back handling from finishing the activity
                // on the first press.
                return true;
            } else {
                AppManager.getAppManager().AppExit(getApplicationContext());
            }
        }
        // Reached for other keys and also after AppExit on the second press.
        return super.dispatchKeyEvent(event);
    }

}
