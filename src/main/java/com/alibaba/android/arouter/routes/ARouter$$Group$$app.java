/*
 * Fills ARouter's route map for group "app" with ten activity routes. Each is keyed by its path
 * and built as an ACTIVITY RouteMeta with priority -1 and extra Integer.MIN_VALUE. Nine go through
 * the put helper, which fixes those values and passes no parameter map. The TemporaryVip route is
 * built inline because it is the only one that declares a parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrovia.zhdd.module.course.live.LiveCourseDetailsActivity;
import com.selrovia.zhdd.module.mine.invite.linked.ResourceLinkedActivity;
import com.selrovia.zhdd.module.mine.setting.ContactUsActivity;
import com.selrovia.zhdd.module.mine.setting.SettingActivity;
import com.selrovia.zhdd.module.mine.version.VersionInfoActivity;
import com.selrovia.zhdd.module.system.enviroment.EnvironmentSwitchActivity;
import com.selrovia.zhdd.module.system.feacher.StickerActivity;
import com.selrovia.zhdd.module.vip.temporary.TemporaryVipActivity;
import com.selrovia.zhdd.module.workbench.customer.CustomerActivity;
import com.selrovia.zhdd.module.workbench.order.YuShopOrderActivity;
import java.util.Collections;
import java.util.Map;

/**
 * The route table of group "app", as ARouter's annotation processor generates it from the @Route screens
 * (the build runs no annotation processors). ZddApplication adds it after ARouter.init.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Entries go into the caller's map keyed by path, and a path already present is replaced, as
     * Map.put does.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, ContactUsActivity.class, "/app/activity/ContactUsActivity");
        put(atlas, CustomerActivity.class, "/app/activity/CustomerActivity");
        put(atlas, EnvironmentSwitchActivity.class, "/app/activity/EnvironmentSwitchActivity");
        put(atlas, LiveCourseDetailsActivity.class, "/app/activity/LiveCourseDetailsActivity");
        put(atlas, ResourceLinkedActivity.class, "/app/activity/ResourceLinkedActivity");
        put(atlas, SettingActivity.class, "/app/activity/SettingActivity");
        put(atlas, StickerActivity.class, "/app/activity/StickerActivity");
        // MEMBER_CARD_ID is the one parameter declared in a paramsType map; every other value
        // matches what put passes.
        atlas.put("/app/activity/TemporaryVipActivity", RouteMeta.build(RouteType.ACTIVITY, TemporaryVipActivity.class,
                "/app/activity/TemporaryVipActivity", "app", Collections.singletonMap("MEMBER_CARD_ID", 3), -1, -2147483648));
        put(atlas, VersionInfoActivity.class, "/app/activity/VersionInfoActivity");
        put(atlas, YuShopOrderActivity.class, "/app/activity/YuShopOrderActivity");
    }

    /**
     * The path serves as both the map key and the RouteMeta path, so the two cannot differ.
     */
    private static void put(Map<String, RouteMeta> atlas, Class<?> screen, String path) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, "app", null, -1, -2147483648));
    }
}
