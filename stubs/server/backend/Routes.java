// Backend stand-in: the route table of the stand-in server; every answer is computed from the Store and the request.
package backend;

import static backend.Store.array;
import static backend.Store.d;
import static backend.Store.eq;
import static backend.Store.i;
import static backend.Store.ids;
import static backend.Store.intersects;
import static backend.Store.list;
import static backend.Store.norm;
import static backend.Store.now;
import static backend.Store.s;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import backend.StandInServer.Upload;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Routes {
    interface H {
        Object handle(Req r) throws Exception;
    }

    enum Auth { LOGIN, OPEN, USER }

    static final class Route {
        final Auth auth;
        final H h;

        Route(Auth auth, H h) {
            this.auth = auth;
            this.h = h;
        }
    }

    private final Map<String, Route> table = new HashMap<>();
    private final StandInServer srv;
    private final Store db;
    private final Random random = new Random();
    /** Label groups as HomeLaybleData names them; LabelBean.type is the group's number (1-based). */
    private static final List<String> GROUPS = list("type", "label", "classification", "label_ziliao", "materialClassification", "labelsType");

    Routes(StandInServer srv) {
        this.srv = srv;
        this.db = srv.store;
        account();
        resources();
        courses();
        events();
        groupsAndExperts();
        shopAndPay();
        teamStatsWallet();
        legacy();
    }

    private void on(Auth auth, String path, H h) {
        table.put(path, new Route(auth, h));
    }

    /** ApiPathInterceptor may strip every "api/" from the path: such paths are found with the prefix put back. */
    Route find(String path) {
        Route r = table.get(path);
        return r != null || path.startsWith("api/") ? r : table.get("api/" + path);
    }

    /** The user named by the Authorization header (or, on the OkGo stack, by the form's token); a stale token is refused. */
    JsonObject identify(Req r, Route route) {
        String token = r.token != null && !r.token.isEmpty() ? r.token : r.legacy ? r.s("token") : "";
        Integer uid = srv.sessions.get(token);
        JsonObject u = uid == null ? null : db.get("users", uid);
        if (route.auth == Auth.LOGIN) return u;
        if (u == null && r.token != null && !r.token.isEmpty()) throw new Fail(401, "登录已失效，请重新登录");
        if (u == null && route.auth == Auth.USER) throw new Fail(401, "请先登录");
        return u;
    }

    // ================================================================ account, login, card

    private void account() {
        on(Auth.LOGIN, "api/smsSending", r -> sendSms(r.s("phone"), r.s("phone")));
        on(Auth.USER, "api/smsSendingUserBrowsing", r -> sendSms(s(r.user, "phone"), "withdraw:" + s(r.user, "phone")));
        on(Auth.LOGIN, "api/system/msmsLogin", r -> {
            String phone = r.s("phone");
            checkSms(phone, r.s("smscode"));
            JsonObject u = db.first("users", "phone", phone);
            if (u == null) {
                JsonObject inviter = r.has("pid") ? db.get("users", r.s("pid")) : null;
                u = db.add("users", o("phone", phone, "nickname", "用户" + phone.substring(phone.length() - 4), "headimgurl", "", "isvip", 0,
                        "vip_stop_date", "", "is_company", 0, "company_apply", "0", "balance", 0, "parentUserId", inviter == null ? 0 : i(inviter, "id"),
                        "sourceType", r.i("sourceType", 0), "sourceId", r.i("sourceId", 0)));
                u.addProperty("user_id", i(u, "id"));
            }
            if (r.has("source_key")) u.addProperty("source_key", r.s("source_key"));
            if (r.has("wxOpenid")) {
                u.addProperty("wxOpenid", r.s("wxOpenid"));
                u.addProperty("wxNickname", r.s("nickname"));
                u.addProperty("wxHeadimgurl", r.s("headimgurl"));
            }
            return login(u);
        });
        // No WeChat exchange offline: the code names an openid; a phone bound to it gets a token, otherwise the token is empty (binding).
        on(Auth.LOGIN, "api/system/wxLogin", r -> {
            String openid = openid(r.s("wxCode"));
            JsonObject u = db.first("users", "wxOpenid", openid);
            return o("token", u == null ? "" : login(u), "openid", openid, "nickname", s(u, "wxNickname"), "headimgurl", s(u, "wxHeadimgurl"));
        });
        on(Auth.USER, "api/system/updateWxInfo", r -> {
            if (!r.has("wxCode")) throw new Fail("微信授权失败");
            r.user.addProperty("wxOpenid", openid(r.s("wxCode")));
            return "";
        });
        on(Auth.USER, "api/system/muser", r -> accountInfo(r.user));
        on(Auth.USER, "api/logout", r -> {
            srv.sessions.remove(r.token);
            return "";
        });
        on(Auth.USER, "api/system/logOutUser", r -> {
            srv.sessions.values().removeIf(id -> id == r.uid());
            db.remove("users", r.uid());
            return "";
        });
        on(Auth.OPEN, "api/versionsUpdate", r -> {
            JsonObject v = db.config.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", srv.baseUrl() + s(v, "downloadUrl"));
            return v;
        });
        on(Auth.USER, "api/system/getToBeCompleted", r -> o("businessSchooComplete", schoolComplete(r.user), "userZddPercentComplete", cardComplete(r.user),
                "userActivitySubjectList", mySignUps(r.uid(), true), "tblCourseList", mapAll(markedTargets(r.uid(), "course"), id -> course(db.get("courses", id), r.uid()))));
        on(Auth.USER, "api/updateUserLabel", r -> {
            JsonObject labels = r.user.has("labels") ? r.user.getAsJsonObject("labels") : new JsonObject();
            labels.add(r.s("label_type"), JsonParser.parseString(r.s("label_json").isEmpty() ? "[]" : r.s("label_json")));
            r.user.add("labels", labels);
            return r.s("label_json");
        });
        on(Auth.USER, "api/system/getCardDetail", r -> card(r.user));
        on(Auth.USER, "api/shoucang/updateCompany", r -> {
            if (r.p.has("share_name") && !r.has("share_name")) throw new Fail("请填写名片姓名");
            for (String k : list("share_name", "headimgurl", "city", "main_business", "school_status", "personal_profile", "title", "wx_code", "haibao_logo",
                    "haibao_qrcode", "haibao_wenan", "share_logo", "latitude", "longitude", "share_phone", "newEnterpriseServices", "personal_profile_title",
                    "isEnterpriseServices", "nickname"))
                if (r.p.has(k)) r.user.addProperty(k, r.s(k));
            return "";
        });
        on(Auth.USER, "updateCompany_apply.htm", r -> {
            r.user.addProperty("company_apply", r.s("company_apply"));
            return "";
        });
        on(Auth.USER, "api/system/IRecommend", r -> o("list", mapAll(page(invited(r.uid()), r),
                u -> o("id", i(u, "id"), "headimgurl", s(u, "headimgurl"), "phone", s(u, "phone"), "insertTime", s(u, "createTime")))));
        on(Auth.USER, "api/system/myRecommendation", r -> {
            List<JsonObject> l = db.where("users", u -> i(u, "parentUserId") == r.uid() && (!r.has("sourceType") || eq(u, "sourceType", r.s("sourceType")))
                    && s(u, "phone").contains(r.s("phone")));
            l.sort(Comparator.comparing((JsonObject u) -> s(u, "createTime")));
            if (r.i("recommendedType", 0) != 1) java.util.Collections.reverse(l);
            return mapAll(page(l, r), u -> o("userId", i(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"),
                    "createTime", s(u, "createTime"), "parentUserId", r.uid(), "parentPhone", s(r.user, "phone"), "sourceType", i(u, "sourceType"),
                    "sourceId", i(u, "sourceId"), "sourceContent", sourceTitle(i(u, "sourceType"), i(u, "sourceId"))));
        });
        on(Auth.USER, "api/file/uploadFile", r -> {
            String path = upload(r);
            return o("filePath", path, "fileKey", path);
        });
        on(Auth.USER, "api/school/getBusinessSchool", r -> r.user.has("school") ? r.user.getAsJsonObject("school") : o("name", "", "qrCode", "", "banner", ""));
        on(Auth.USER, "api/school/businessSchool", r -> {
            if (!r.has("name")) throw new Fail("请填写商学院名称");
            r.user.add("school", o("name", r.s("name"), "qrCode", r.s("qrCode"), "banner", r.s("banner")));
            return "";
        });
        on(Auth.USER, "api/website/publicTemplate", r -> db.all("templates"));
        on(Auth.USER, "api/website/getOneMicroWebsiteActionInfo", r -> {
            JsonObject u = r.has("user_id") ? db.get("users", r.s("user_id")) : r.user;
            return u != null && u.has("microSite") ? u.getAsJsonObject("microSite") : new JsonObject();
        });
        on(Auth.USER, "api/website/updateMicroWebsiteActionByUserId", r -> {
            JsonObject site = new JsonObject();
            for (String k : list("promotional_pictures", "enterprise_services", "core_advantages", "enterprise_introduction")) site.addProperty(k, r.s(k));
            r.user.add("microSite", site);
            return "";
        });
    }

    private Object sendSms(String phone, String key) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        srv.smsCodes.put(key, code);
        System.out.println("[stand-in] SMS code for " + key + ": " + code);
        return "";
    }

    private void checkSms(String key, String code) {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!srv.smsCodes.containsKey(key)) throw new Fail("请先获取验证码");
        if (!code.equals(srv.smsCodes.get(key))) throw new Fail("验证码错误");
        srv.smsCodes.remove(key);
    }

    private String login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        srv.sessions.put(token, i(u, "id"));
        return token;
    }

    private static String openid(String code) {
        return "o" + Integer.toHexString(code.hashCode());
    }

    private List<JsonObject> invited(int uid) {
        return db.where("users", u -> i(u, "parentUserId") == uid);
    }

    private String sourceTitle(int type, int id) {
        JsonObject x = type == 1 ? db.get("resources", id) : type == 2 ? db.get("courses", id) : type == 3 ? db.get("events", id) : null;
        return x == null ? "邀请注册" : s(x, type == 2 ? "course_name" : type == 3 ? "activityName" : "name");
    }

    // ---- account views

    private JsonObject accountInfo(JsonObject u) {
        int limit = db.config.get("expertLimit").getAsInt();
        return o("imageRootPath", srv.imageRoot(), "user", userView(u), "company", company(u), "entrance", "",
                "userZddPercentComplete", cardComplete(u), "businessSchooComplete", schoolComplete(u),
                "myExpertLimitCount", Math.max(0, limit - markedTargets(i(u, "id"), "expert").size()), "userBrowsingBalance", d(u, "balance"),
                "UserActivitySubjectList", mySignUps(i(u, "id"), true), "bannerTime", db.config.get("bannerTime").getAsInt());
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : list("school", "microSite", "labels", "source_key")) v.remove(k);
        v.addProperty("isvip", vip(u) ? 1 : 0);
        v.addProperty("loginname", s(u, "phone"));
        v.addProperty("myExpertNum", markedTargets(i(u, "id"), "expert").size());
        return v;
    }

    /** CompanyInfoBean (new stack, camelCase with a few annotated keys) and the OkGo CompanyBean (snake_case) read the same object. */
    private JsonObject company(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : list("company_name", "haibao_logo", "haibao_qrcode", "haibao_wenan", "main_business", "share_logo", "share_name", "share_phone",
                "headimgurl", "nickname", "title", "wx_code", "personal_profile", "city")) {
            v.addProperty(k, s(u, k));
            v.addProperty(camel(k), s(u, k));
        }
        v.addProperty("contacts_name", s(u, "nickname"));
        v.addProperty("contacts_phone", s(u, "phone"));
        v.addProperty("wxHeadimgurl", s(u, "wxHeadimgurl"));
        v.addProperty("imageRootPath", srv.imageRoot());
        v.addProperty("balance", d(u, "balance"));
        return v;
    }

    private JsonObject card(JsonObject u) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet())
            if (e.getValue().isJsonPrimitive()) {
                v.add(e.getKey(), e.getValue());
                v.add(camel(e.getKey()), e.getValue());
            }
        v.addProperty("companyName", s(u, "company_name"));
        v.addProperty("contactsName", s(u, "nickname"));
        v.addProperty("contactsPhone", s(u, "phone"));
        v.addProperty("wxopenId", s(u, "wxOpenid"));
        v.addProperty("imageRootPath", srv.imageRoot());
        return v;
    }

    private static String camel(String k) {
        StringBuilder b = new StringBuilder();
        for (String part : k.split("_")) b.append(b.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return b.toString();
    }

    private static double ratio(int filled, int all) {
        return Math.round(100.0 * filled / all) / 100.0;
    }

    private double cardComplete(JsonObject u) {
        List<String> f = list("nickname", "headimgurl", "share_name", "share_phone", "title", "city", "main_business", "personal_profile", "wx_code", "haibao_logo");
        return ratio((int) f.stream().filter(k -> !s(u, k).isEmpty()).count(), f.size());
    }

    private double schoolComplete(JsonObject u) {
        JsonObject sc = u.has("school") ? u.getAsJsonObject("school") : new JsonObject();
        return ratio((int) list("name", "qrCode", "banner").stream().filter(k -> !s(sc, k).isEmpty()).count(), 3);
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private boolean ownVip(JsonObject u) {
        return u != null && i(u, "isvip") == 1 && s(u, "vip_stop_date").compareTo(today()) >= 0;
    }

    /** Own unexpired membership, or a seat in the team of an owner who has one. */
    private boolean vip(JsonObject u) {
        if (u == null) return false;
        if (ownVip(u)) return true;
        for (JsonObject m : db.where("teamMembers", "phone", s(u, "phone")))
            if (i(m, "delFlag") == 0 && ownVip(db.get("users", i(m, "ownerId")))) return true;
        return false;
    }

    // ================================================================ resources, articles, comments, news, home

    private void resources() {
        on(Auth.OPEN, "api/home/homePageData", r -> o("homePageBanner", banners("home"),
                "activityList", mapAll(first(openEvents(), 3), e -> event(e, r.uid())),
                "expertList", mapAll(first(db.all("experts"), 3), e -> expert(e, r.uid())),
                "informationList", mapAll(first(sortedNews(db.all("news")), 3), this::news),
                "resourceList", mapAll(first(sortedResources(db.all("resources"), 0), 4), x -> resource(x, r.uid())),
                "courseList", mapAll(first(db.all("courses"), 4), c -> course(c, r.uid())),
                "goodsList", mapAll(first(db.all("products"), 4), this::product)));
        on(Auth.OPEN, "api/home/homepagePopup", r -> {
            JsonObject v = db.config.getAsJsonObject("homePopup").deepCopy();
            List<JsonObject> popup = banners("popup");
            v.add("homepagePopup", popup.isEmpty() ? new JsonObject() : popup.get(0));
            v.addProperty("openaiShow", 0);
            return v;
        });
        on(Auth.OPEN, "api/home/popupClicks", r -> bump(need("banners", r.s("id")), "clicks"));
        on(Auth.OPEN, "api/getResource", r -> {
            List<JsonObject> l = sortedResources(findResources(r), r.i("sortType", 0));
            List<JsonObject> page = mapAll(page(l, r), x -> resource(x, r.uid()));
            return o("imageRootPath", srv.imageRoot(), "list", page, "itemList", page, "listCount", l.size(),
                    "materialClassificationList", labels("materialClassification"));
        });
        on(Auth.OPEN, "api/resourceDetail", r -> o("ziYuan", resource(need("resources", r.s("id")), r.uid())));
        H types = r -> {
            JsonObject v = new JsonObject();
            for (String g : GROUPS) v.add(g, array(labels(g)));
            return v;
        };
        on(Auth.OPEN, "api/getResourceType", types);
        on(Auth.OPEN, "api/getNewResourceType", types);
        on(Auth.OPEN, "api/getNewResourceLabel", r -> {
            List<JsonObject> l = r.has("labelIds") ? db.where("labels", x -> ids(r.s("labelIds")).contains(s(x, "pid"))) : new ArrayList<>();
            return mapAll(l.isEmpty() ? db.where("labels", x -> eq(x, "group", "label") && i(x, "pid") == 0) : l, this::label);
        });
        on(Auth.USER, "api/shoucang/ziyuanshoucang", r -> {
            need("resources", r.s("ziyuanid"));
            setMark(r.uid(), "resource", r.s("ziyuanid"), r.s("status").equals("1"));
            return "";
        });
        on(Auth.OPEN, "api/shoucang/ziyuanShareNum", r -> bump(need("resources", r.s("id")), "share_num"));
        H counter = r -> {
            for (String id : ids(r.s("tblziyuanId"))) {
                JsonObject x = db.get("resources", id);
                if (x == null) continue;
                bump(x, r.i("centerType", 0) == 4 ? "exposure" : "browse");
                if (r.user != null && r.i("centerType", 0) != 4) log(i(x, "ownerId"), r.user, x, 1);
            }
            return "";
        };
        on(Auth.OPEN, "api/shoucang/resourcePlusOne", counter);
        on(Auth.OPEN, "api/shoucang/exposurePlusOne", counter);
        on(Auth.OPEN, "api/downloadsPlusOne", r -> bump(need("resources", r.s("id")), "cumulativeDownloads"));
        on(Auth.USER, "api/browsing/sharing/addUserBrowsingSharing", r -> {
            JsonObject x = db.get("resources", r.s("tblziyuanId"));
            db.add("visits", o("userId", r.uid(), "openId", "", "wxName", s(r.user, "nickname"), "headimgurl", s(r.user, "headimgurl"), "phone", s(r.user, "phone"),
                    "isVip", vip(r.user) ? 1 : 0, "tblziyuanId", r.i("tblziyuanId", 0), "title", r.has("title") ? r.s("title") : s(x, "name"), "eventType", 2,
                    "type", x == null ? 0 : i(x, "typeids")));
            return "";
        });
        on(Auth.USER, "api/browsing/sharing/checkTheNumberOfUserShares", r -> {
            int limit = db.config.get("shareLimitPerDay").getAsInt();
            long today = db.where("visits", v -> i(v, "userId") == r.uid() && i(v, "eventType") == 2 && s(v, "createTime").startsWith(today())).size();
            boolean ok = vip(r.user) || today < limit;
            return o("result", ok, "promptMessage", ok ? "" : "非会员每天最多分享" + limit + "次，开通会员不限次数");
        });
        on(Auth.OPEN, "ziyuandetailurl.html", r -> shareUrl("ziyuandetail", need("resources", r.s("id")), r.s("phone")));
        on(Auth.OPEN, "newsDetailUrl.html", r -> shareUrl("newsDetail", need("news", r.s("id")), r.s("phone")));
        on(Auth.OPEN, "ziyuanadd.htm", r -> {
            if (!r.has("url")) throw new Fail("请先上传图片");
            return db.add("resources", o("name", r.has("describe") ? r.s("describe") : r.s("name"), "title", r.s("describe"), "describe", r.s("describe"),
                    "url", r.s("url"), "pic_bre", r.s("url"), "labelids", r.s("labelids"), "typeids", "1", "ownerId", r.uid(), "isvip", 0,
                    "ordinaryPrice", 0, "vipPrice", 0, "share_num", 0, "cumulativeDownloads", 0, "filetype", ext(r.s("url")),
                    "top_status", "0", "releasetime", now(), "eventStatues", r.s("eventStatues")));
        });
        on(Auth.OPEN, "api/datagram/getDatagramList", r -> {
            // One path, two readers: SourceData (list, itemList) for the search and HomeLaybleData (label) for the tabs.
            List<JsonObject> l = db.where("datagrams", x -> s(x, "title").contains(r.s("title"))
                    && (!r.has("labelType") || eq(x, "labelType", r.s("labelType"))));
            l.sort(Comparator.comparingInt(x -> i(x, "sort")));
            List<JsonObject> page = mapAll(page(l, r), x -> datagramItem(x, r.uid()));
            return o("imageRootPath", srv.imageRoot(), "list", page, "itemList", page, "listCount", l.size(), "label", labels("labelsType"),
                    "labelsType", labels("labelsType"));
        });
        on(Auth.OPEN, "api/datagram/getDatagramDetail", r -> {
            JsonObject x = bumped(need("datagrams", r.s("id")), "viewCount");
            JsonObject v = datagram(x, r.uid());
            return o("datagramDetail", v, "directory", x.has("directory") ? x.get("directory") : new JsonArray());
        });
        on(Auth.OPEN, "api/comments/commentList", r -> mapAll(db.where("comments", c -> eq(c, "topicId", r.s("topicId"))
                && eq(c, "type", r.s("type")) && i(c, "parentId") == 0), this::comment));
        on(Auth.USER, "api/comments/addComments", r -> {
            if (!r.has("commentContent")) throw new Fail("请输入评论内容");
            if (r.i("type", 1) == 1) need("resources", r.s("topicId"));
            db.add("comments", o("topicId", r.i("topicId", 0), "type", r.i("type", 1), "sourceType", r.i("sourceType", 1), "userId", r.uid(),
                    "commentContent", r.s("commentContent"), "parentId", r.i("parentId", 0)));
            return "";
        });
        on(Auth.OPEN, "api/news/getNewsType", r -> o("newsType", db.all("newsTypes")));
        on(Auth.OPEN, "api/news/getNewsList", r -> o("itemList", mapAll(page(sortedNews(db.where("news", x -> (r.i("type", 0) <= 0 || eq(x, "type", r.s("type")))
                && s(x, "title").contains(r.s("title")))), r), this::news), "newsBanner", banners("news")));
    }

    private List<JsonObject> findResources(Req r) {
        java.util.Set<String> labels = ids(r.s("labelids"));
        for (JsonObject l : db.all("labels")) if (labels.contains(s(l, "pid"))) labels.add(s(l, "id"));
        return db.where("resources", x -> (!r.has("typeids") || intersects(s(x, "typeids"), r.s("typeids")))
                && (labels.isEmpty() || intersects(s(x, "labelids"), String.join(",", labels)))
                && (!r.has("classification_id") || eq(x, "classification_id", r.s("classification_id")))
                && (s(x, "name") + s(x, "describe")).contains(r.s("name"))
                && (!r.s("serachType").equals("1") || (r.uid() != 0 && i(x, "ownerId") == r.uid()))
                && (!r.s("is_collect").equals("1") || marked(r.uid(), "resource", s(x, "id"))));
    }

    private List<JsonObject> sortedResources(List<JsonObject> l, int sortType) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject x) -> s(x, "releasetime")).reversed();
        Comparator<JsonObject> c = sortType == 1 ? newest
                : sortType == 2 ? Comparator.comparingInt((JsonObject x) -> -i(x, "cumulativeDownloads")).thenComparing(newest)
                : sortType == 3 ? Comparator.comparingInt((JsonObject x) -> -markCount("resource", s(x, "id"))).thenComparing(newest)
                : Comparator.comparingInt((JsonObject x) -> -i(x, "top_status")).thenComparing(newest);
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(c);
        return out;
    }

    private JsonObject resource(JsonObject x, int uid) {
        JsonObject v = x.deepCopy();
        String id = s(x, "id");
        v.addProperty("is_collect", marked(uid, "resource", id) ? 1 : 0);
        v.addProperty("collect_num", markCount("resource", id));
        v.addProperty("isPayment", paid(uid, 3, id) ? 1 : 0);
        v.addProperty("picBre", s(x, "pic_bre"));
        v.addProperty("labelName", labelNames(s(x, "labelids")));
        v.addProperty("commentCount", db.where("comments", c -> eq(c, "topicId", id) && i(c, "type") == 1).size());
        v.addProperty("sum_price", d(x, "ordinaryPrice"));
        return v;
    }

    private JsonObject datagram(JsonObject x, int uid) {
        JsonObject v = x.deepCopy();
        v.remove("directory");
        v.addProperty("isPayment", paid(uid, 2, s(x, "id")) ? 1 : 0);
        v.addProperty("peopleBuy", paidCount(2, s(x, "id")));
        v.addProperty("sum_price", d(x, "regularPrice"));
        return v;
    }

    /** A datagram as a list row (ResourceBean field names). */
    private JsonObject datagramItem(JsonObject x, int uid) {
        JsonObject v = datagram(x, uid);
        v.addProperty("name", s(x, "title"));
        v.addProperty("pic_bre", s(x, "coverPic"));
        v.addProperty("describe", s(x, "detail"));
        v.addProperty("url", s(x, "datagramUrl"));
        v.addProperty("ordinaryPrice", d(x, "regularPrice"));
        v.addProperty("labelName", labelNames(s(x, "labelType")));
        return v;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject author = db.get("users", i(c, "userId"));
        List<JsonObject> replies = mapAll(db.where("comments", "parentId", s(c, "id")), x -> {
            JsonObject v = comment(x);
            v.addProperty("replyNickname", s(author, "nickname"));
            return v;
        });
        return o("id", i(c, "id"), "nickname", s(author, "nickname"), "headimgurl", s(author, "headimgurl"), "commentContent", s(c, "commentContent"),
                "createTime", s(c, "createTime"), "replyCount", replies.size(), "replyDTOList", replies, "replyNickname", "");
    }

    private List<JsonObject> sortedNews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "topStatus")).thenComparing((JsonObject x) -> s(x, "releaseTime"), Comparator.reverseOrder()));
        return out;
    }

    private JsonObject news(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.addProperty("typeName", s(db.get("newsTypes", i(x, "type")), "name"));
        return v;
    }

    private List<JsonObject> labels(String group) {
        List<JsonObject> l = db.where("labels", x -> eq(x, "group", group) && i(x, "pid") == 0);
        l.sort(Comparator.comparingInt(x -> i(x, "sort")));
        return mapAll(l, this::label);
    }

    /** LabelBean: id/name plus dictValue/dictLabel, and the count of resources under it released in the last 7 days. */
    private JsonObject label(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.addProperty("dictValue", s(x, "id"));
        v.addProperty("dictLabel", s(x, "name"));
        v.addProperty("type", GROUPS.indexOf(s(x, "group")) + 1);
        String week = Store.daysAgo(7);
        v.addProperty("latestReleases", db.where("resources", r -> intersects(s(r, "labelids") + "," + s(r, "typeids") + "," + s(r, "classification_id"),
                s(x, "id")) && s(r, "releasetime").compareTo(week) >= 0).size());
        return v;
    }

    private String labelNames(String idList) {
        return ids(idList).stream().map(id -> s(db.get("labels", id), "name")).filter(n -> !n.isEmpty()).collect(Collectors.joining(","));
    }

    private List<JsonObject> banners(String typeId) {
        return db.where("banners", "typeId", typeId);
    }

    /** Share link to the server's own H5 page for a resource or a news item. */
    private String shareUrl(String page, JsonObject x, String phone) {
        return srv.baseUrl() + page + ".html?id=" + s(x, "id") + (phone.isEmpty() ? "" : "&phone=" + phone);
    }

    /** H5 pages: a resource or news item by id (a visit is logged for the sharer named by phone), else a text page from config.pages. */
    String page(String name, JsonObject q) {
        synchronized (db) {
            String title, body;
            if (name.equals("ziyuandetail") || name.equals("newsDetail")) {
                JsonObject x = db.get(name.equals("newsDetail") ? "news" : "resources", s(q, "id"));
                if (x == null) return html("未找到", "内容不存在或已下架");
                JsonObject sharer = db.first("users", "phone", s(q, "phone"));
                if (sharer != null && name.equals("ziyuandetail")) log(i(sharer, "id"), null, x, 1);
                title = s(x, name.equals("newsDetail") ? "title" : "name");
                String pic = s(x, name.equals("newsDetail") ? "coverPic" : "pic_bre");
                body = (pic.isEmpty() ? "" : "<img src=\"" + srv.imageRoot() + pic + "\" style=\"max-width:100%\">")
                        + "<p>" + esc(s(x, name.equals("newsDetail") ? "articleDetail" : "describe")) + "</p>";
            } else {
                JsonObject p = db.config.getAsJsonObject("pages").getAsJsonObject(name);
                if (p == null) return html("未找到", "页面不存在：" + esc(name));
                title = s(p, "title");
                body = "<p>" + esc(s(p, "body")) + "</p>";
                if (name.equals("download")) body += "<p><a href=\"" + srv.baseUrl() + "download.html\">" + esc(s(db.config.getAsJsonObject("version"), "version")) + "</a></p>";
            }
            return html(esc(title), body);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================================================================ courses

    private void courses() {
        on(Auth.OPEN, "api/course/newCourseLibrary", r -> courseHome(db.all("courses"), r.uid()));
        H index = r -> db.where("courseCategories", c -> eq(c, "module", r.s("typeId")) && i(c, "pid") == 0).stream()
                .map(c -> courseGroup(c, coursesIn(i(c, "id")), r.uid())).collect(Collectors.toList());
        on(Auth.OPEN, "api/course/getCourseIndex", index);
        on(Auth.OPEN, "api/course/typeDetailsApp", index);
        on(Auth.OPEN, "api/course/courseSearch", r -> db.all("courseCategories").stream()
                .map(c -> courseGroup(c, db.where("courses", x -> i(x, "type") == i(c, "id") && s(x, "course_name").contains(r.s("name"))), r.uid()))
                .filter(g -> g.getAsJsonArray("tblCourses").size() > 0).collect(Collectors.toList()));
        on(Auth.OPEN, "api/course/recommendedCourseList", r -> {
            JsonObject c = need("courses", r.s("id"));
            List<JsonObject> l = db.where("courses", x -> !eq(x, "id", r.s("id")) && (i(x, "type") == i(c, "type") || intersects(s(x, "labelids"), s(c, "labelids"))));
            if (l.isEmpty()) l = db.where("courses", x -> !eq(x, "id", r.s("id")));
            return o("itemKey", "recommend", "itemName", "猜你喜欢", "type", i(c, "type"), "tblCourses", mapAll(page(l, r), x -> course(x, r.uid())));
        });
        on(Auth.OPEN, "api/course/getCourseList", r -> mapAll(page(db.where("courses", x -> s(x, "course_name").contains(r.s("course_name"))
                && (r.i("course_type", 0) <= 0 || eq(x, "course_type", r.s("course_type")))
                && (!r.has("type") || r.i("type", 0) == -1 || coursesIn(r.i("type", 0)).contains(x))), r), x -> course(x, r.uid())));
        on(Auth.OPEN, "api/course/getCourseListByType", r -> mapAll(page(coursesIn(r.i("typeId", 0)), r), x -> course(x, r.uid())));
        on(Auth.OPEN, "api/course/getChapterList", r -> {
            JsonObject c = need("courses", r.s("course_id"));
            int uid = r.uid();
            List<JsonObject> chapters = chapters(i(c, "id"));
            int watchIndex = 0;
            String last = "";
            for (int k = 0; k < chapters.size(); k++) {
                JsonObject w = viewing(uid, s(chapters.get(k), "id"));
                if (w != null && s(w, "updateTime").compareTo(last) > 0) {
                    last = s(w, "updateTime");
                    watchIndex = k;
                }
            }
            JsonObject promo = promotionFor(i(c, "id"));
            return o("details", java.util.Collections.singletonList(courseDetails(c, uid, watchIndex)), "ChapterList", mapAll(chapters, ch -> chapter(ch, uid)),
                    "shoucang", marked(uid, "course", s(c, "id")) ? 1 : 0, "watchIndex", watchIndex, "activityInfo", promo == null ? new JsonObject() : promo);
        });
        on(Auth.OPEN, "api/course/getFileList", r -> o("ChapterList", page(db.where("courseFiles", "course_id", r.s("course_id")), r)));
        on(Auth.USER, "api/course/addViewingRecord", r -> {
            JsonObject ch = need("chapters", r.s("chapterId"));
            JsonObject w = viewing(r.uid(), r.s("chapterId"));
            if (w == null) w = db.add("viewings", o("userId", r.uid(), "chapterId", i(ch, "id"), "course_id", i(ch, "course_id")));
            w.addProperty("watchLongtime", Math.max(d(w, "watchLongtime"), r.d("watchLongtime")));
            w.addProperty("updateTime", now() + String.format(".%03d", db.all("viewings").size() % 1000));
            return "";
        });
        on(Auth.USER, "api/course/viewingRecordList", r -> {
            List<JsonObject> l = db.where("viewings", "userId", r.uid());
            l.sort(Comparator.comparing((JsonObject w) -> s(w, "updateTime")).reversed());
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject w : l) latest.putIfAbsent(s(w, "course_id"), w);
            return o("itemList", mapAll(page(new ArrayList<>(latest.values()), r), w -> {
                JsonObject ch = db.get("chapters", s(w, "chapterId"));
                JsonObject v = course(db.get("courses", s(w, "course_id")), r.uid());
                v.addProperty("chapterId", i(ch, "id"));
                v.addProperty("chapterName", s(ch, "chapter_name"));
                v.addProperty("chapter_url", s(ch, "chapter_url"));
                v.addProperty("wacthlongtime", s(w, "watchLongtime"));
                v.addProperty("chapterTotalTime", d(ch, "chapter_longtime"));
                v.addProperty("watchProgress", progress(w, ch));
                return v;
            }));
        });
        on(Auth.USER, "api/shoucang/courseorder", r -> {
            String id = s(need("courses", r.s("id")), "id");
            setMark(r.uid(), "course", id, !marked(r.uid(), "course", id));
            return "";
        });
        on(Auth.USER, "api/course/updateShouCangStatus", r -> {
            setMark(r.uid(), "course", s(need("courses", r.s("course_id")), "id"), r.s("status").equals("1"));
            return "";
        });
        on(Auth.USER, "api/course/getShoucangList", r -> mapAll(page(markedTargets(r.uid(), "course").stream().map(id -> db.get("courses", id))
                .filter(c -> c != null && i(c, "course_type") != 3).collect(Collectors.toList()), r), c -> course(c, r.uid())));
        on(Auth.USER, "api/course/myCourseOrderList", r -> mapAll(page(markedTargets(r.uid(), "course").stream().map(id -> db.get("courses", id))
                .filter(c -> c != null && i(c, "course_type") == 3).collect(Collectors.toList()), r), c -> course(c, r.uid())));
        on(Auth.USER, "api/course/myPurchaseCourseList", r -> mapAll(page(db.where("courses", c -> paid(r.uid(), 1, s(c, "id"))), r), c -> course(c, r.uid())));
        on(Auth.OPEN, "api/category/getCategoryType", r -> categories(db.where("courseCategories", c -> eq(c, "module", r.s("typeId")) && i(c, "pid") == 0)));
        on(Auth.OPEN, "api/category/getCategorySubclass", r -> categories(db.where("courseCategories", "pid", r.s("typeId"))));
        on(Auth.OPEN, "api/category/frequencyPlusOne", r -> {
            JsonObject c = db.get("courseCategories", r.s("id"));
            return c == null ? "" : bump(c, "frequency");
        });
        on(Auth.OPEN, "api/common/banner", r -> banners(r.s("typeId")));
        on(Auth.OPEN, "api/course/getBannerList", r -> banners(r.s("typeId")));
        on(Auth.OPEN, "api/course/liveChannel", r -> {
            JsonObject c = need("courses", r.s("id"));
            int state = i(c, "live_state");
            return o("channelId", i(c, "channelId"), "name", s(c, "course_name"), "startTime", s(c, "live_start_time"), "coverImg", s(c, "course_pic"),
                    "splashImg", s(c, "course_pic"), "desc", s(c, "course_details"), "poster", s(c, "course_pic"),
                    "reserveStatus", marked(r.uid(), "course", s(c, "id")) ? 1 : 0, "watchStatusText", state == 1 ? "直播中" : state == 2 ? "已结束" : "未开始");
        });
        on(Auth.OPEN, "api/snapUpactivity/snapUpActivityList", r -> o("itemList", mapAll(page(db.where("promotions", p -> i(p, "activityId") == 0
                && (r.i("eventStatues", -1) < 0 || promoStatus(p) == r.i("eventStatues", -1))), r), this::promotion)));
        on(Auth.OPEN, "api/activityGoods/activityGoodsList", r -> o("itemList", mapAll(page(db.where("promotions", p -> eq(p, "activityId", r.s("activityId"))
                && (!r.has("productType") || eq(p, "productType", r.s("productType")))), r), p -> {
            JsonObject v = promotion(p);
            v.addProperty("bought", paid(r.uid(), 1, s(p, "bindingId")) ? 1 : 0);
            return v;
        })));
    }

    /** Courses of a category (and its sub-categories) or of a module. */
    private List<JsonObject> coursesIn(int typeId) {
        java.util.Set<Integer> cats = new java.util.HashSet<>();
        cats.add(typeId);
        for (JsonObject c : db.all("courseCategories"))
            if (i(c, "pid") == typeId || (i(c, "module") == typeId && i(c, "pid") == 0)) cats.add(i(c, "id"));
        return db.where("courses", x -> cats.contains(i(x, "type")));
    }

    private JsonObject courseHome(List<JsonObject> courses, int uid) {
        Function<JsonObject, JsonObject> view = c -> course(c, uid);
        return o("CourseList", mapAll(courses, view), "TypeList", db.all("courseModules"),
                "bannerList", mapAll(db.where("courses", "banner", 1), view),
                "snapUpActivityList", mapAll(db.where("promotions", p -> i(p, "activityId") == 0 && promoStatus(p) == 1), this::promotion),
                "audioCourseList", mapAll(db.where("courses", "course_type", 2), view), "liveCourse", mapAll(db.where("courses", "course_type", 3), view),
                "courseBannerList", banners("course"));
    }

    /** CourserHomeData: one category with its courses. */
    private JsonObject courseGroup(JsonObject cat, List<JsonObject> courses, int uid) {
        return o("itemKey", s(cat, "id"), "itemName", s(cat, "itemName"), "isVip", s(cat, "isVip"), "type", i(cat, "module"),
                "tblCourses", mapAll(courses, c -> course(c, uid)));
    }

    private List<JsonObject> categories(List<JsonObject> l) {
        l.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "frequency")).thenComparingInt(c -> i(c, "id")));
        return mapAll(l, c -> o("itemKey", s(c, "id"), "itemName", s(c, "itemName"), "isVip", s(c, "isVip")));
    }

    private List<JsonObject> chapters(int courseId) {
        List<JsonObject> l = db.where("chapters", "course_id", courseId);
        l.sort(Comparator.comparingInt(c -> i(c, "sort")));
        return l;
    }

    private JsonObject viewing(int uid, String chapterId) {
        return db.all("viewings").stream().filter(w -> i(w, "userId") == uid && eq(w, "chapterId", chapterId)).findFirst().orElse(null);
    }

    private static double progress(JsonObject w, JsonObject ch) {
        double total = d(ch, "chapter_longtime");
        return total <= 0 ? 0 : Math.min(1, Math.round(100 * d(w, "watchLongtime") / total) / 100.0);
    }

    private JsonObject chapter(JsonObject ch, int uid) {
        JsonObject v = ch.deepCopy();
        JsonObject w = viewing(uid, s(ch, "id"));
        v.addProperty("watchLongtime", d(w, "watchLongtime"));
        v.addProperty("watchProgress", w == null ? 0 : progress(w, ch));
        v.addProperty("chapter_people_count", String.valueOf(db.where("viewings", "chapterId", s(ch, "id")).size()));
        return v;
    }

    /** CourseBean: the stored course plus the camelCase twins the adapters read and the per-user state. */
    private JsonObject course(JsonObject c, int uid) {
        if (c == null) return new JsonObject();
        JsonObject v = c.deepCopy();
        String id = s(c, "id");
        JsonObject t = db.get("experts", i(c, "teacher_id"));
        v.addProperty("course_id", i(c, "id"));
        v.addProperty("courseId", i(c, "id"));
        v.addProperty("courseName", s(c, "course_name"));
        v.addProperty("coursePic", s(c, "course_pic"));
        v.addProperty("courseType", i(c, "course_type"));
        v.addProperty("teacher_name", s(t, "name"));
        v.addProperty("teacherName", s(t, "name"));
        v.addProperty("touxiang", s(t, "touxiang"));
        v.addProperty("isVip", i(c, "isvip"));
        v.addProperty("liveState", i(c, "live_state"));
        v.addProperty("liveStartTime", s(c, "live_start_time"));
        v.addProperty("liveServerAddress", s(c, "live_server_address"));
        v.addProperty("isCollect", marked(uid, "course", id) ? 1 : 0);
        v.addProperty("ordered", marked(uid, "course", id) ? 1 : 0);
        v.addProperty("reservationNumber", markCount("course", id));
        v.addProperty("chapter_count", String.valueOf(chapters(i(c, "id")).size()));
        long viewers = db.where("viewings", "course_id", id).stream().map(w -> i(w, "userId")).distinct().count();
        v.addProperty("people_number_actual", String.valueOf(viewers));
        v.addProperty("peopleNumberActual", viewers);
        v.addProperty("quantity_sold", paidCount(1, id));
        v.addProperty("labelName", labelNames(s(c, "labelids")));
        v.addProperty("sum_price", d(c, "regular_price"));
        return v;
    }

    private JsonObject courseDetails(JsonObject c, int uid, int watchIndex) {
        JsonObject v = course(c, uid);
        JsonObject t = db.get("experts", i(c, "teacher_id"));
        v.addProperty("expert_id", i(t, "id"));
        v.addProperty("expert_name", s(t, "name"));
        v.addProperty("expert_header", s(t, "touxiang"));
        v.addProperty("teacher_title", s(t, "title"));
        v.addProperty("teacher_details", s(t, "details"));
        v.addProperty("fileCount", db.where("courseFiles", "course_id", s(c, "id")).size());
        v.addProperty("isPayment", paid(uid, 1, s(c, "id")) ? 1 : 0);
        v.addProperty("watchIndex", watchIndex);
        v.addProperty("poster", s(c, "course_pic"));
        v.addProperty("startTime", s(c, "live_start_time"));
        v.addProperty("people_number_actual", i(v, "peopleNumberActual"));
        return v;
    }

    private int promoStatus(JsonObject p) {
        String now = now();
        return now.compareTo(s(p, "startTime")) < 0 ? 0 : now.compareTo(s(p, "endTime")) > 0 ? 2 : 1;
    }

    private JsonObject promotion(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("activityStatus", promoStatus(p));
        return v;
    }

    /** The running snap-up offer for a course, if any. */
    private JsonObject promotionFor(int courseId) {
        for (JsonObject p : db.where("promotions", x -> i(x, "activityId") > 0 && i(x, "bindingId") == courseId && i(x, "productType") == 1))
            if (promoStatus(p) == 1) return promotion(p);
        return null;
    }

    // ================================================================ events

    private void events() {
        on(Auth.OPEN, "api/system/subject/subjectList", r -> {
            if (r.i("isAll", 1) == 0 && r.user == null) throw new Fail(401, "请先登录");
            return mapAll(page(newest(db.where("events", e -> (r.i("isAll", 1) != 0 || i(e, "ownerId") == r.uid())
                    && s(e, "activityName").contains(r.s("activityName"))
                    && (!r.has("auditStatus") || ids(r.s("auditStatus")).contains(s(e, "auditStatus"))))), r), e -> event(e, r.uid()));
        });
        on(Auth.OPEN, "api/system/subject/matchesList", r -> {
            java.util.Set<String> cats = ids(r.s("bindCategoryId"));
            for (JsonObject c : db.all("bindCategories")) if (cats.contains(s(c, "pid"))) cats.add(s(c, "id"));
            return mapAll(page(newest(db.where("events", e -> (cats.isEmpty() || cats.contains(s(e, "bindCategoryId")))
                    && (!r.has("auditStatus") || ids(r.s("auditStatus")).contains(s(e, "auditStatus")))
                    && (!r.has("cityId") || eq(e, "cityId", r.s("cityId"))) && (!r.has("type") || eq(e, "type", r.s("type"))))), r), e -> event(e, r.uid()));
        });
        on(Auth.USER, "api/system/subject/signUpSubjectList", r -> {
            String col = r.i("isSharing", 0) == 1 ? "eventShares" : "signups";
            List<JsonObject> l = db.where("events", e -> db.all(col).stream().anyMatch(x -> i(x, "userId") == r.uid() && eq(x, "eventId", s(e, "id"))
                    && (col.equals("eventShares") || i(x, "paid") == 1)));
            return mapAll(page(newest(l), r), e -> event(e, r.uid()));
        });
        on(Auth.OPEN, "api/system/subject/getSubject", r -> event(need("events", r.s("id")), r.uid()));
        on(Auth.USER, "api/system/subject/getApplicantInfo", r -> {
            JsonObject su = mySignUp(r.uid(), r.s("id"));
            return su == null ? new JsonObject() : ticket(db.get("tickets", i(su, "ticketId")));
        });
        on(Auth.USER, "api/system/subject/subjectTypeList", r -> mapAll(page(db.where("tickets", "ownerId", r.uid()), r), this::ticket));
        on(Auth.USER, "api/system/subject/subjectAdd", this::saveEvent);
        on(Auth.USER, "api/system/subject/subjectUserList", r -> {
            JsonObject e = need("events", r.s("userActivitySubjectId"));
            if (i(e, "ownerId") != r.uid()) throw new Fail("只有活动发布者可以查看报名信息");
            return mapAll(page(db.where("signups", su -> eq(su, "eventId", s(e, "id")) && i(su, "paid") == 1
                    && (!r.has("signIn") || eq(su, "signIn", r.s("signIn")))), r), su -> {
                JsonObject v = su.deepCopy();
                JsonObject t = db.get("tickets", i(su, "ticketId"));
                v.addProperty("img", s(db.get("users", i(su, "userId")), "headimgurl"));
                v.addProperty("nameType", s(t, "nameType"));
                v.addProperty("money", money(d(t, "salePrice")));
                return v;
            });
        });
        on(Auth.OPEN, "api/sharePeopleActivityList", r -> mapAll(page(db.where("eventShares", "eventId", r.s("userActivitySubjectId")), r), sh -> {
            JsonObject u = db.get("users", i(sh, "userId"));
            return o("img", s(u, "headimgurl"), "wxName", s(u, "nickname"), "phone", s(u, "phone"), "createTime", s(sh, "createTime"));
        }));
        on(Auth.USER, "api/addUserActivitySharing", r -> {
            JsonObject e = need("events", r.s("userActivitySubjectId"));
            db.add("eventShares", o("eventId", i(e, "id"), "userId", r.uid()));
            return "";
        });
        on(Auth.OPEN, "api/association/associationUserActivitySubjectList", r -> o("itemList", mapAll(newest(db.where("events", e ->
                ids(String.valueOf(e.get("associationIds"))).contains(norm(r.s("association_id"))))), e -> event(e, r.uid()))));
        on(Auth.OPEN, "api/association/associationUserActivityReviewList", r -> o("itemList", page(db.where("eventReviews", "eventId", r.s("userActivitySubjectId")), r)));
        on(Auth.OPEN, "api/base/bindCategory/getBindCategory", r -> o("content", categoryTree(0, r.s("bindType"))));
    }

    private List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).thenComparingInt(e -> i(e, "id")).reversed());
        return l;
    }

    private List<JsonObject> openEvents() {
        return newest(db.where("events", e -> i(e, "auditStatus") == 1 || i(e, "auditStatus") == 4));
    }

    private JsonObject mySignUp(int uid, String eventId) {
        return db.all("signups").stream().filter(su -> i(su, "userId") == uid && eq(su, "eventId", eventId) && i(su, "paid") == 1).findFirst().orElse(null);
    }

    /** Events the user holds a ticket for (upcoming only when asked). */
    private List<JsonObject> mySignUps(int uid, boolean upcoming) {
        return mapAll(db.where("events", e -> mySignUp(uid, s(e, "id")) != null && (!upcoming || s(e, "activityEndTime").compareTo(now()) >= 0)), e -> event(e, uid));
    }

    private JsonObject event(JsonObject e, int uid) {
        JsonObject v = e.deepCopy();
        String id = s(e, "id");
        int signed = db.where("signups", su -> eq(su, "eventId", id) && i(su, "paid") == 1).size();
        v.addProperty("title", s(e, "activityName"));
        v.addProperty("signUserCount", signed);
        v.addProperty("userCount", signed);
        v.addProperty("isSignUp", mySignUp(uid, id) != null ? 1 : 0);
        v.addProperty("sharingCount", String.valueOf(db.where("eventShares", "eventId", id).size()));
        v.add("userActivityTypeList", array(mapAll(db.where("tickets", "eventId", id), this::ticket)));
        return v;
    }

    private JsonObject ticket(JsonObject t) {
        JsonObject v = t.deepCopy();
        long sold = db.where("signups", su -> eq(su, "ticketId", s(t, "id")) && i(su, "paid") == 1).size();
        v.addProperty("statues", sold < i(t, "saleQuantity"));
        return v;
    }

    private Object saveEvent(Req r) {
        if (!r.has("activityName")) throw new Fail("请填写活动名称");
        if (!r.has("activityStartTime") || !r.has("activityEndTime")) throw new Fail("请选择活动时间");
        if (r.s("activityEndTime").compareTo(r.s("activityStartTime")) < 0) throw new Fail("结束时间不能早于开始时间");
        JsonElement t = r.p.get("userActivityTypeList");
        JsonArray tickets = t == null || t.isJsonNull() ? new JsonArray() : t.isJsonArray() ? t.getAsJsonArray() : JsonParser.parseString(t.getAsString()).getAsJsonArray();
        if (tickets.size() == 0) throw new Fail("请至少添加一种票");
        JsonObject e = r.i("id", 0) > 0 ? need("events", r.s("id")) : db.add("events", o("ownerId", r.uid(), "associationIds", new JsonArray(), "cityId", 0));
        if (i(e, "ownerId") != r.uid()) throw new Fail("只能编辑自己发布的活动");
        for (String k : list("activityName", "activityStartTime", "activityEndTime", "registrationDeadline", "activityDescription", "activityImg",
                "activityImgInfo", "posterImg", "activityTips", "addressDetails", "mapPositioning", "activityLocation", "channelId"))
            if (r.p.has(k)) e.addProperty(k, r.s(k));
        e.addProperty("type", r.i("type", 0));
        e.addProperty("registrationReview", r.i("registrationReview", 0));
        e.addProperty("auditStatus", 0);
        List<String> kept = new ArrayList<>();
        for (JsonElement x : tickets) {
            JsonObject in = x.getAsJsonObject().deepCopy();
            JsonObject old = i(in, "id") > 0 ? db.first("tickets", "id", s(in, "id")) : null;
            in.addProperty("eventId", i(e, "id"));
            in.addProperty("ownerId", r.uid());
            in.remove("selected");
            if (old != null && eq(old, "eventId", s(e, "id"))) in.entrySet().forEach(en -> old.add(en.getKey(), en.getValue()));
            else in = db.add("tickets", in);
            kept.add(s(old != null ? old : in, "id"));
        }
        db.all("tickets").removeIf(x -> eq(x, "eventId", s(e, "id")) && !kept.contains(s(x, "id")));
        return "";
    }

    private List<JsonObject> categoryTree(int pid, String bindType) {
        List<JsonObject> l = db.where("bindCategories", c -> i(c, "pid") == pid && (bindType.isEmpty() || eq(c, "bindType", bindType)));
        l.sort(Comparator.comparingInt(c -> i(c, "sort")));
        return mapAll(l, c -> {
            JsonObject v = c.deepCopy();
            v.add("children", array(categoryTree(i(c, "id"), bindType)));
            return v;
        });
    }

    // ================================================================ groups, experts

    private void groupsAndExperts() {
        H groupList = r -> {
            List<JsonObject> mine = mapAll(db.where("groups", g -> marked(r.uid(), "group", s(g, "id"))), g -> group(g, r.uid()));
            return o("associationList", mapAll(page(db.all("groups"), r), g -> group(g, r.uid())), "myAssociationList", mine, "taxBanner", db.all("circleBanners"));
        };
        on(Auth.OPEN, "api/association/associationList", groupList);
        on(Auth.USER, "api/association/myAssociationList", r -> {
            List<JsonObject> mine = mapAll(db.where("groups", g -> marked(r.uid(), "group", s(g, "id"))), g -> group(g, r.uid()));
            return o("associationList", page(mine, r), "myAssociationList", mine, "taxBanner", db.all("circleBanners"));
        });
        on(Auth.USER, "api/association/joinAssociation", r -> {
            if (!setMark(r.uid(), "group", s(need("groups", r.s("association_id")), "id"), true)) throw new Fail("已加入该圈子");
            return "";
        });
        on(Auth.USER, "api/association/outAssociation", r -> {
            JsonObject g = need("groups", r.s("association_id"));
            if (i(g, "leaderUserId") == r.uid()) throw new Fail("圈主不能退出圈子");
            if (!setMark(r.uid(), "group", s(g, "id"), false)) throw new Fail("尚未加入该圈子");
            return "";
        });
        on(Auth.OPEN, "api/association/associationDetail", r -> o("associationDetail", group(bumped(need("groups", r.s("association_id")), "view_count"), r.uid())));
        on(Auth.OPEN, "api/association/associationsMemberList", r -> o("associationMemberList", page(members(need("groups", r.s("association_id"))), r)));
        on(Auth.OPEN, "api/association/associationMaterialList", r -> o("itemList", page(db.where("groupFiles", "associationId", r.s("associationId")), r)));
        on(Auth.OPEN, "api/association/associationCourseList", r -> courseHome(db.where("courses", "associationId", r.s("association_id")), r.uid()));

        on(Auth.OPEN, "api/tblexpertdata/getExpertTypeList", r -> {
            JsonObject intro = db.config.getAsJsonObject("expertIntro").deepCopy();
            int n = db.all("experts").size();
            intro.add("expert_heads", array(mapAll(db.all("experts"), e -> o("touxiang", s(e, "touxiang"), "name", s(e, "name"), "expertCount", n))));
            return o("listIntroduce", intro, "expertType", db.all("expertTypes"));
        });
        on(Auth.OPEN, "api/tblexpertdata/getNewExpertList", r -> mapAll(page(db.where("experts", e -> (!r.has("labels") || intersects(s(e, "labels"), r.s("labels")))
                && s(e, "name").contains(r.s("name"))), r), e -> expert(e, r.uid())));
        on(Auth.OPEN, "api/tblexpertdata/expertsDetail", r -> o("expertDetail", expert(need("experts", r.s("expertId")), r.uid())));
        on(Auth.OPEN, "api/tblexpertdata/expertCourseById", r -> courseHome(page(db.where("courses", "teacher_id", r.s("expertId")), r), r.uid()));
        on(Auth.USER, "api/system/upZddExpertIds", r -> {
            int limit = db.config.get("expertLimit").getAsInt();
            for (String id : ids(r.s("expert_ids"))) {
                need("experts", id);
                if (!marked(r.uid(), "expert", id) && markedTargets(r.uid(), "expert").size() >= limit) throw new Fail("最多选择" + limit + "位专家");
                setMark(r.uid(), "expert", id, true);
            }
            return "";
        });
        on(Auth.USER, "api/system/delZddExpertIds", r -> {
            for (String id : ids(r.s("expert_ids"))) setMark(r.uid(), "expert", id, false);
            return "";
        });
    }

    private List<JsonObject> members(JsonObject g) {
        List<JsonObject> marks = db.where("marks", m -> eq(m, "kind", "group") && eq(m, "target", s(g, "id")));
        return mapAll(marks, m -> {
            JsonObject u = db.get("users", i(m, "userId"));
            return o("id", i(m, "userId"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"), "imgUrl", s(u, "headimgurl"),
                    "leaderStatus", i(g, "leaderUserId") == i(m, "userId") ? 1 : 0, "insert_time", s(m, "createTime"), "status", 1);
        });
    }

    private JsonObject group(JsonObject g, int uid) {
        JsonObject v = g.deepCopy();
        JsonObject ex = db.get("experts", i(g, "expert_id"));
        List<JsonObject> members = members(g);
        boolean joined = marked(uid, "group", s(g, "id"));
        v.addProperty("people_number", members.size());
        v.addProperty("status", joined ? 1 : 0);
        v.addProperty("isSignUp", joined ? 1 : 0);
        v.addProperty("courseCount", db.where("courses", "associationId", s(g, "id")).size());
        v.addProperty("expert_name", s(ex, "name"));
        v.addProperty("expert_head", s(ex, "touxiang"));
        v.add("headImgList", array(first(members, 5)));
        return v;
    }

    private JsonObject expert(JsonObject e, int uid) {
        JsonObject v = e.deepCopy();
        v.addProperty("expert_exist", marked(uid, "expert", s(e, "id")) ? 1 : 0);
        v.add("associationList", array(mapAll(db.where("groups", "expert_id", s(e, "id")), g -> group(g, uid))));
        return v;
    }

    // ================================================================ shop, orders, pay, VIP

    private void shopAndPay() {
        on(Auth.OPEN, "api/shop/showBindList", r -> db.where("shopTabs", t -> i(t, "pid") == 0 && i(t, "isShow") == 1));
        on(Auth.OPEN, "api/shop/bindDetails", r -> {
            JsonObject tab = need("shopTabs", r.s("typeId"));
            List<JsonObject> sections = db.where("shopTabs", t -> eq(t, "pid", s(tab, "id")) && i(t, "isShow") == 1);
            sections.add(0, tab);
            return sections.stream().map(t -> o("title", s(t, "cateName"), "bannerTime", db.config.get("bannerTime").getAsInt(),
                    "storeProductBOS", mapAll(db.where("products", p -> eq(p, "cateId", s(t, "id")) && i(p, "isShow") == 1), this::product)))
                    .filter(sec -> sec.getAsJsonArray("storeProductBOS").size() > 0).collect(Collectors.toList());
        });
        on(Auth.OPEN, "api/shop/productDetails", r -> product(bumped(need("products", r.s("id")), "browse")));
        on(Auth.OPEN, "api/shop/isFormatAttr", r -> {
            JsonObject p = need("products", r.s("id"));
            return p.has("attrs") && p.getAsJsonArray("attrs").size() > 0 ? 1 : 0;
        });
        on(Auth.USER, "api/shopApp/createOrder", r -> {
            JsonObject p = need("products", r.s("productId"));
            JsonObject sku = null;
            for (JsonElement a : p.getAsJsonArray("attrs")) if (eq(a.getAsJsonObject(), "unique", r.s("unique"))) sku = a.getAsJsonObject();
            if (sku == null) throw new Fail("请选择商品规格");
            if (i(p, "stock") <= 0) throw new Fail("商品已售罄");
            return order(r, 6, 0, s(p, "id"), s(p, "storeName") + " " + s(sku, "sku"), s(sku, "pic"), d(sku, "price"), 1, o("unique", s(sku, "unique")));
        });
        on(Auth.USER, "api/h5pay/wxPayVip", this::payOrder);
        on(Auth.USER, "api/buyvip", r -> vipOrder(r, 0, 1));
        on(Auth.USER, "api/orderRecordList", r -> {
            int pay = r.i("isPayment", -1);
            List<JsonObject> l = newest(db.where("orders", x -> i(x, "userId") == r.uid() && (r.i("type", 0) <= 0 || eq(x, "type", r.s("type")))
                    && (pay != 0 && pay != 1 || i(x, "isPayment") == pay)));
            return mapAll(page(l, r), x -> {
                JsonObject v = x.deepCopy();
                v.remove("extra");
                if (i(x, "type") == 3) v.addProperty("url", s(db.get("resources", s(x, "bindingId")), "url"));
                if (i(x, "type") == 2) v.addProperty("url", s(db.get("datagrams", s(x, "bindingId")), "datagramUrl"));
                return v;
            });
        });
        on(Auth.OPEN, "api/team/getMemberConfiguration", r -> {
            JsonObject c = db.first("vipConfigs", "type", r.s("type"));
            if (c == null) throw new Fail("会员配置不存在");
            c = c.deepCopy();
            if (r.i("type", 0) >= 3 && r.i("quantity", 0) > 0) c.addProperty("price", d(c, "subaccountPrice") * r.i("quantity", 0));
            return c;
        });
        on(Auth.OPEN, "api/goods/appMemberCardById", r -> need("memberCards", r.s("id")));
    }

    private Object payOrder(Req r) {
        switch (r.i("buySameOrderType", -1)) {
            case 0: {
                JsonObject e = need("events", r.s("userActivitySubjectId"));
                JsonObject t = need("tickets", r.s("money"));
                if (!eq(t, "eventId", s(e, "id"))) throw new Fail("票种不属于该活动");
                if (i(e, "auditStatus") != 1 && i(e, "auditStatus") != 4) throw new Fail("活动当前不可报名");
                if (!s(e, "registrationDeadline").isEmpty() && now().compareTo(s(e, "registrationDeadline")) > 0) throw new Fail("报名已截止");
                if (mySignUp(r.uid(), s(e, "id")) != null) throw new Fail("您已报名该活动");
                if (!ticket(t).get("statues").getAsBoolean()) throw new Fail("该票种已售罄");
                if (i(t, "isVip") == 1 && !vip(r.user)) throw new Fail("该票种仅限会员购买");
                if (!r.has("phone") || i(t, "isName") == 1 && !r.has("name") || i(t, "isCard") == 1 && !r.has("identityCard")
                        || i(t, "isCompanyName") == 1 && !r.has("enterpriseName") || i(t, "isPosition") == 1 && !r.has("enterprisePosition"))
                    throw new Fail("请完整填写报名信息");
                JsonObject su = db.add("signups", o("eventId", i(e, "id"), "ticketId", i(t, "id"), "userId", r.uid(), "name", r.s("name"), "phone", r.s("phone"),
                        "identityCard", r.s("identityCard"), "enterpriseName", r.s("enterpriseName"), "enterprisePosition", r.s("enterprisePosition"),
                        "signIn", 0, "paid", 0));
                return order(r, 5, 0, s(e, "id"), s(e, "activityName") + " " + s(t, "nameType"), s(e, "activityImg"), d(t, "salePrice"), 1,
                        o("signupId", i(su, "id")));
            }
            case 1:
                return vipOrder(r, r.i("orderType", 0), Math.max(1, r.i("quantity", 1)));
            case 2: {
                int type = r.has("courseId") ? 1 : r.i("type", 0);
                String id = r.has("courseId") ? r.s("courseId") : r.s("bindingId");
                if (type == 1) {
                    JsonObject c = need("courses", id);
                    JsonObject promo = promotionFor(i(c, "id"));
                    double price = promo != null ? d(promo, "snapUpPrice") : vip(r.user) ? d(c, "vip_price") : d(c, "regular_price");
                    return buyOnce(r, 1, id, s(c, "course_name"), s(c, "course_pic"), price);
                }
                if (type == 2) {
                    JsonObject x = need("datagrams", id);
                    return buyOnce(r, 2, id, s(x, "title"), s(x, "coverPic"), vip(r.user) ? d(x, "vipPrice") : d(x, "regularPrice"));
                }
                if (type == 3) {
                    JsonObject x = need("resources", id);
                    return buyOnce(r, 3, id, s(x, "name"), s(x, "pic_bre"), vip(r.user) ? d(x, "vipPrice") : d(x, "ordinaryPrice"));
                }
                throw new Fail("不支持的购买类型");
            }
            case 3: {
                JsonObject card = need("memberCards", r.s("bindingId"));
                return order(r, 4, 0, s(card, "id"), s(card, "cardName"), s(card, "memberPoster"), d(card, "memberPrice"), 1, o("months", i(card, "periods")));
            }
            default:
                throw new Fail("未知的订单类型");
        }
    }

    private Object buyOnce(Req r, int type, String id, String title, String pic, double price) {
        if (paid(r.uid(), type, id)) throw new Fail("您已购买，无需重复购买");
        return order(r, type, 0, id, title, pic, price, 1, null);
    }

    /** orderType 0 personal, 1 team, 2 team upgrade, 3 team renewal, 4 extra sub-accounts; the price comes from vipConfigs, not from the client. */
    private Object vipOrder(Req r, int orderType, int quantity) {
        JsonObject c = db.first("vipConfigs", "type", orderType == 0 ? 1 : orderType == 4 ? 4 : 2);
        if (c == null) throw new Fail("会员配置不存在");
        double price = orderType == 0 ? d(c, "price") : orderType == 4 ? d(c, "subaccountPrice") * quantity : d(c, "enterprisePrice");
        String title = list("个人版会员", "团队版会员", "团队版升级", "团队版续费", "会员子账号").get(Math.min(4, Math.max(0, orderType)));
        return order(r, 4, orderType, s(c, "id"), title, s(c, "descriptionPicture"), price, quantity, o("months", orderType == 4 ? 0 : i(c, "months"),
                "seats", orderType == 4 ? quantity : orderType == 1 ? i(c, "subaccountQuantity") : 0));
    }

    /** Creates the order unpaid and answers WeChatPayBean; a zero amount needs no payment (isZero "0") and is settled at once. */
    private JsonObject order(Req r, int type, int orderType, String bindingId, String title, String pic, double amount, int quantity, JsonObject extra) {
        String no = "ZD" + now().replaceAll("\\D", "") + String.format("%04d", db.all("orders").size() + 1);
        JsonObject ord = db.add("orders", o("userId", r.uid(), "outTradeNo", no, "title", title, "coverPicture", pic, "type", type, "orderType", orderType,
                "bindingId", bindingId, "payAmount", money(amount), "quantity", quantity, "isPayment", 0, "payTime", "", "extra", extra == null ? new JsonObject() : extra));
        if (amount <= 0) settle(ord);
        JsonObject pay = db.config.getAsJsonObject("pay");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + no;
        String sign = sha(s(pay, "appid") + s(pay, "partnerid") + prepay + nonce + ts);
        return o("appid", s(pay, "appid"), "partnerid", s(pay, "partnerid"), "prepayid", prepay, "package", s(pay, "package"), "noncestr", nonce,
                "timestamp", ts, "sign", sign, "paySign", sign, "signType", s(pay, "signType"), "isZero", amount <= 0 ? "0" : "1",
                "out_trade_no", no, "outTradeNo", no);
    }

    boolean markPaid(String outTradeNo) {
        JsonObject ord = db.first("orders", "outTradeNo", outTradeNo);
        if (ord == null || i(ord, "isPayment") == 1) return false;
        settle(ord);
        return true;
    }

    /** What a paid order grants: VIP time and team seats, the event ticket, the product sale; courses and files count as bought through the order itself. */
    private void settle(JsonObject ord) {
        ord.addProperty("isPayment", 1);
        ord.addProperty("payTime", now());
        JsonObject extra = ord.getAsJsonObject("extra");
        JsonObject u = db.get("users", i(ord, "userId"));
        if (u == null) return;
        if (i(ord, "type") == 4) {
            int months = i(extra, "months");
            if (months > 0) {
                LocalDate from = ownVip(u) ? LocalDate.parse(s(u, "vip_stop_date")) : LocalDate.now();
                u.addProperty("vip_stop_date", from.plusMonths(months).toString());
                u.addProperty("isvip", 1);
            }
            u.addProperty("teamQuantity", i(u, "teamQuantity") + i(extra, "seats"));
            if (i(ord, "orderType") >= 1 && i(ord, "orderType") <= 3) u.addProperty("is_company", 1);
        } else if (i(ord, "type") == 5) {
            JsonObject su = db.get("signups", i(extra, "signupId"));
            if (su != null) su.addProperty("paid", 1);
        } else if (i(ord, "type") == 6) {
            JsonObject p = db.get("products", s(ord, "bindingId"));
            if (p != null) {
                p.addProperty("sales", i(p, "sales") + i(ord, "quantity"));
                p.addProperty("stock", i(p, "stock") - i(ord, "quantity"));
            }
        }
    }

    private boolean paid(int uid, int type, String bindingId) {
        return uid != 0 && db.all("orders").stream().anyMatch(x -> i(x, "userId") == uid && i(x, "type") == type && eq(x, "bindingId", bindingId) && i(x, "isPayment") == 1);
    }

    private int paidCount(int type, String bindingId) {
        return (int) db.all("orders").stream().filter(x -> i(x, "type") == type && eq(x, "bindingId", bindingId) && i(x, "isPayment") == 1).count();
    }

    private JsonObject product(JsonObject p) {
        JsonObject v = p.deepCopy();
        if (!v.has("title")) v.addProperty("title", s(p, "storeName"));
        return v;
    }

    private static String money(double m) {
        return m == Math.rint(m) ? String.valueOf((long) m) : String.valueOf(Math.round(m * 100) / 100.0);
    }

    private static String sha(String s) throws RuntimeException {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.substring(0, 32);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // ================================================================ team, statistics, wallet

    private void teamStatsWallet() {
        H team = r -> {
            List<JsonObject> active = db.where("teamMembers", m -> i(m, "ownerId") == r.uid() && i(m, "delFlag") == 0);
            List<JsonObject> shown = db.where("teamMembers", m -> i(m, "ownerId") == r.uid() && i(m, "delFlag") == (r.s("history").equals("1") ? 1 : 0));
            int quantity = i(r.user, "teamQuantity");
            return o("count", active.size(), "zddTeamCount", active.size(), "zddTeamUserCount", Math.max(0, quantity - active.size()), "quantity", quantity,
                    "list", mapAll(page(shown, r), this::teamMember));
        };
        on(Auth.USER, "api/team/zddTeamList", team);
        on(Auth.USER, "api/team/zddTeamHistoryList", r -> {
            r.p.addProperty("history", "1");
            return team.handle(r);
        });
        on(Auth.USER, "api/team/addOrUpdataZddTeam", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            JsonObject same = db.first("teamMembers", "phone", r.s("phone"));
            if (same != null && i(same, "delFlag") == 0 && !eq(same, "id", r.s("id"))) throw new Fail("该手机号已在团队中");
            if (r.i("id", 0) > 0) {
                JsonObject m = own(need("teamMembers", r.s("id")), r);
                m.addProperty("phone", r.s("phone"));
                m.addProperty("remark", r.s("remark"));
            } else {
                seatsLeft(r, 1);
                db.add("teamMembers", o("ownerId", r.uid(), "phone", r.s("phone"), "remark", r.s("remark"), "isAdministration", 0, "delFlag", 0));
            }
            return "";
        });
        on(Auth.USER, "api/team/addOrUpdataZddTeamHistory", r -> {
            seatsLeft(r, ids(r.s("ids")).size());
            for (String id : ids(r.s("ids"))) own(need("teamMembers", id), r).addProperty("delFlag", 0);
            return "";
        });
        on(Auth.USER, "api/team/delZddTeam", r -> {
            own(need("teamMembers", r.s("id")), r).addProperty("delFlag", 1);
            return "";
        });
        on(Auth.USER, "api/team/delZddUserTeam", r -> {
            for (JsonObject m : db.where("teamMembers", "phone", s(r.user, "phone"))) m.addProperty("delFlag", 1);
            return "";
        });
        on(Auth.USER, "api/team/updataCompanyName", r -> {
            if (!r.has("teamManagementCompanyName")) throw new Fail("请输入团队名称");
            r.user.addProperty("teamManagementCompanyName", r.s("teamManagementCompanyName"));
            return "";
        });

        on(Auth.USER, "api/browsing/userBrowsingHomePage", r -> {
            List<JsonObject> logs = myLogs(r.uid(), 0);
            String week = Store.daysAgo(7), fortnight = Store.daysAgo(14);
            Function<Integer, int[]> count = type -> new int[]{
                    (int) logs.stream().filter(v -> (type == 0 || i(v, "eventType") == type) && s(v, "createTime").compareTo(week) >= 0).count(),
                    (int) logs.stream().filter(v -> (type == 0 || i(v, "eventType") == type) && s(v, "createTime").compareTo(fortnight) >= 0
                            && s(v, "createTime").compareTo(week) < 0).count()};
            int[] b = count.apply(1), sh = count.apply(2), vi = count.apply(3);
            return o("browsingMumber", b[0], "browsingMumberCompare", b[0] - b[1], "shareMumber", sh[0], "shareMumberCompare", sh[0] - sh[1],
                    "visitsMumber", vi[0], "visitsMumberCompare", vi[0] - vi[1], "userZddPercentComplete", cardComplete(r.user),
                    "vipCount", (int) invited(r.uid()).stream().filter(this::vip).count(),
                    "visitorCount", (int) logs.stream().map(v -> s(v, "openId")).filter(x -> !x.isEmpty()).distinct().count(),
                    "marketingCenter", mapAll(first(sortedResources(db.all("resources"), 0), 3), x -> o("id", i(x, "id"), "resourceId", i(x, "id"),
                            "name", s(x, "name"), "describe", s(x, "describe"), "pic_bre", s(x, "pic_bre"), "url", s(x, "url"), "isvip", i(x, "isvip"),
                            "type", i(x, "typeids"), "topStatus", i(x, "top_status"), "createTime", s(x, "releasetime"), "labelName", labelNames(s(x, "labelids")))));
        });
        on(Auth.USER, "api/browsing/sharing/userBrowsingSharingLineChart", r -> {
            int days = r.i("timeType", 1) == 2 ? 30 : 7;
            List<JsonObject> logs = myLogs(r.uid(), r.i("centerType", 0));
            List<JsonObject> points = new ArrayList<>();
            for (int k = days - 1; k >= 0; k--) {
                String day = Store.daysAgo(k).substring(0, 10), before = Store.daysAgo(k + days).substring(0, 10);
                points.add(o("dataTime", day, "browsingCount", logs.stream().filter(v -> s(v, "createTime").startsWith(day)).count(),
                        "contrastCount", logs.stream().filter(v -> s(v, "createTime").startsWith(before)).count()));
            }
            List<JsonObject> all = myLogs(r.uid(), 0);
            return o("browsingMumber", all.stream().filter(v -> i(v, "eventType") == 1).count(), "shareMumber", all.stream().filter(v -> i(v, "eventType") == 2).count(),
                    "visitsMumber", all.stream().filter(v -> i(v, "eventType") == 3).count(), "list", points);
        });
        on(Auth.USER, "api/browsing/visits/userBrowsingVisitsList", r -> page(grouped(window(myLogs(r.uid(), r.i("centerType", 0)), r.i("timeType", 0)), r), r));
        on(Auth.USER, "api/browsing/visits/resourceVisitsList", r -> {
            List<JsonObject> logs = db.where("visits", v -> i(v, "userId") == r.uid() && eq(v, "tblziyuanId", r.s("tblziyuanId")));
            JsonObject share = logs.stream().filter(v -> i(v, "eventType") == 2).findFirst().orElse(null);
            List<JsonObject> visits = db.where("visits", v -> eq(v, "tblziyuanId", r.s("tblziyuanId")) && i(v, "userId") == r.uid() && i(v, "eventType") != 2);
            return o("browsingCount", visits.size(), "visitsCount", visits.stream().map(v -> s(v, "openId")).distinct().count(),
                    "sharing", share == null ? new JsonObject() : share, "visitsList", page(grouped(visits, r), r));
        });
        on(Auth.USER, "api/browsing/visits/resourceSharingsList", r -> {
            List<JsonObject> logs = db.where("visits", v -> i(v, "userId") == r.uid() && eq(v, "openId", r.s("openId")));
            JsonObject who = logs.isEmpty() ? new JsonObject() : logs.get(0);
            return o("userBrowsing", o("wxName", s(who, "wxName"), "isVip", i(who, "isVip"), "headimgurl", s(who, "headimgurl"), "phone", s(who, "phone")),
                    "visitsCount", logs.size(), "visitsList", page(grouped(logs, r), r));
        });
        on(Auth.USER, "api/browsing/userBrowsingList", r -> o("list", page(visitors(window(myLogs(r.uid(), r.i("dataCenterType", 0)), r.i("switchingType", 0))), r)));
        on(Auth.USER, "api/browsing/userBrowsing", r -> o("bean", page(r.i("eventStatues", 0) == 3
                ? mapAll(invited(r.uid()), u -> o("img", s(u, "headimgurl"), "name", s(u, "nickname"), "phone", s(u, "phone"),
                "corporate_name", s(u, "company_name"), "create_time", s(u, "createTime")))
                : mapAll(visitors(myLogs(r.uid(), 0)), v -> o("img", s(v, "img"), "name", s(v, "name"), "phone", s(v, "phone"), "corporate_name", "",
                "create_time", s(v, "createTime"))), r)));
        on(Auth.USER, "api/browsing/notification", r -> {
            List<JsonObject> v = visitors(myLogs(r.uid(), 0));
            return o("visitors", v.isEmpty() ? o("name", "", "img", "", "recentCount", 0, "createTime", "") : v.get(0));
        });

        on(Auth.USER, "api/wx/financialManagement", r -> {
            List<JsonObject> mine = newest(db.where("wallet", "userId", r.uid()));
            Function<String, List<JsonObject>> kind = k -> mapAll(page(mine.stream().filter(w -> eq(w, "kind", k)).collect(Collectors.toList()), r), w -> {
                JsonObject v = w.deepCopy();
                v.addProperty("incometime", s(w, "createTime"));
                v.addProperty("userName", s(w, "wxName"));
                return v;
            });
            return o("accountBalance", money(d(r.user, "balance")), "withdrawalBalance", money(d(r.user, "balance")),
                    "incomeBreakdownBOS", kind.apply("income"), "userBrowsingWithdrawalAmountList", kind.apply("withdraw"));
        });
        on(Auth.USER, "api/wx/payForUser", r -> {
            double m = r.d("money");
            if (m <= 0) throw new Fail("请输入提现金额");
            if (m > d(r.user, "balance")) throw new Fail("可提现余额不足");
            checkSms("withdraw:" + s(r.user, "phone"), r.s("smscode"));
            r.user.addProperty("balance", Math.round((d(r.user, "balance") - m) * 100) / 100.0);
            db.add("wallet", o("userId", r.uid(), "kind", "withdraw", "money", money(m), "tradeType", "提现", "phone", s(r.user, "phone"), "wxName", s(r.user, "nickname")));
            return "";
        });
    }

    private JsonObject teamMember(JsonObject m) {
        JsonObject v = m.deepCopy();
        JsonObject u = db.first("users", "phone", s(m, "phone"));
        v.addProperty("wxNickname", u == null ? "未注册" : s(u, "nickname"));
        v.addProperty("wxHeadimgurl", s(u, "headimgurl"));
        return v;
    }

    private JsonObject own(JsonObject m, Req r) {
        if (i(m, "ownerId") != r.uid()) throw new Fail("无权操作该成员");
        return m;
    }

    private void seatsLeft(Req r, int wanted) {
        long active = db.where("teamMembers", m -> i(m, "ownerId") == r.uid() && i(m, "delFlag") == 0).size();
        if (active + wanted > i(r.user, "teamQuantity")) throw new Fail("子账号名额不足，请先购买");
    }

    /** Browse (1), share (2) and visit (3) records about the user's content; eventType 0 = all. */
    private List<JsonObject> myLogs(int uid, int eventType) {
        return newest(db.where("visits", v -> i(v, "userId") == uid && (eventType <= 0 || i(v, "eventType") == eventType)));
    }

    private static List<JsonObject> window(List<JsonObject> logs, int timeType) {
        if (timeType <= 0) return logs;
        String from = timeType == 1 ? today() : Store.daysAgo(timeType == 2 ? 7 : 30);
        return logs.stream().filter(v -> s(v, "createTime").compareTo(from) >= 0).collect(Collectors.toList());
    }

    /** groupByName collapses records with the same value of that field into one row with a frequency, sorted by groupBySort. */
    private static List<JsonObject> grouped(List<JsonObject> logs, Req r) {
        String by = r.s("groupByName");
        if (by.isEmpty()) return logs;
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject v : logs) {
            JsonObject row = rows.computeIfAbsent(s(v, by), k -> {
                JsonObject x = v.deepCopy();
                x.addProperty("frequency", 0);
                return x;
            });
            row.addProperty("frequency", i(row, "frequency") + 1);
        }
        List<JsonObject> out = new ArrayList<>(rows.values());
        Comparator<JsonObject> c = Comparator.comparingInt(x -> i(x, "frequency"));
        out.sort(r.s("groupBySort").equalsIgnoreCase("ASC") ? c : c.reversed());
        return out;
    }

    /** VisitorsBean rows: one per visitor, newest first, with how often they came. */
    private static List<JsonObject> visitors(List<JsonObject> logs) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject v : logs) {
            if (s(v, "openId").isEmpty()) continue;
            JsonObject row = rows.computeIfAbsent(s(v, "openId"), k -> o("name", s(v, "wxName"), "img", s(v, "headimgurl"), "phone", s(v, "phone"),
                    "recentCount", 0, "createTime", s(v, "createTime"), "create_time", s(v, "createTime")));
            row.addProperty("recentCount", i(row, "recentCount") + 1);
        }
        return new ArrayList<>(rows.values());
    }

    /** Records that a visitor (a signed-in user, or an H5 reader when null) viewed a resource owned by ownerId. */
    private void log(int ownerId, JsonObject visitor, JsonObject x, int eventType) {
        if (ownerId == 0) return;
        db.add("visits", o("userId", ownerId, "openId", visitor == null ? "web-reader" : "u" + s(visitor, "id"), "wxName", visitor == null ? "网页访客" : s(visitor, "nickname"),
                "headimgurl", s(visitor, "headimgurl"), "phone", s(visitor, "phone"), "isVip", vip(visitor) ? 1 : 0, "tblziyuanId", i(x, "id"),
                "title", s(x, "name"), "eventType", eventType, "type", i(x, "typeids")));
    }

    // ================================================================ OkGo stack (legacy screens): same store, form posts, string codes

    private void legacy() {
        alias("msmscode.htm", "api/smsSending");
        alias("msmslogin.htm", "api/system/msmsLogin");
        alias("muser.htm", "api/system/muser");
        alias("logout.htm", "api/logout");
        alias("updateCompany.htm", "api/shoucang/updateCompany");
        alias("ziyuanShareNum.htm", "api/shoucang/ziyuanShareNum");
        alias("ziyuandetailurl.htm", "ziyuandetailurl.html");
        on(Auth.USER, "uploadfile.htm", this::upload);
        on(Auth.OPEN, "getZiyuanLeiXing.htm", r -> o("label", labels("label"), "type", labels("type")));
        on(Auth.OPEN, "getZiyuan.htm", r -> {
            List<JsonObject> l = sortedResources(findResources(r), r.i("orderBy", 0));
            return o("imageRootPath", srv.imageRoot(), "list", mapAll(page(l, r), x -> resource(x, r.uid())), "listCount", String.valueOf(l.size()));
        });
    }

    private void alias(String path, String target) {
        table.put(path, table.get(target));
    }

    private String upload(Req r) throws java.io.IOException {
        Upload up = r.files.get("file");
        if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
        if (up == null || up.bytes.length == 0) throw new Fail("请选择要上传的文件");
        String path = srv.saveUpload(up);
        db.add("uploads", o("userId", r.uid(), "path", path, "name", up.name, "size", up.bytes.length));
        return path;
    }

    // ================================================================ shared helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : StandInServer.GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static String ext(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    private JsonObject need(String col, String id) {
        JsonObject x = db.get(col, id);
        if (x == null) throw new Fail("内容不存在或已删除");
        return x;
    }

    private static String bump(JsonObject x, String field) {
        x.addProperty(field, i(x, field) + 1);
        return "";
    }

    private static JsonObject bumped(JsonObject x, String field) {
        bump(x, field);
        return x;
    }

    /** 1-based pages of limitSize (default 10) rows. */
    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("limitSize", 10) > 0 ? r.i("limitSize", 10) : 10;
        int from = (page - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static <T> List<T> first(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    private static <T> List<JsonObject> mapAll(List<T> l, Function<T, JsonObject> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    private boolean marked(int uid, String kind, String target) {
        return uid != 0 && db.all("marks").stream().anyMatch(m -> i(m, "userId") == uid && eq(m, "kind", kind) && eq(m, "target", target));
    }

    private int markCount(String kind, String target) {
        return db.where("marks", m -> eq(m, "kind", kind) && eq(m, "target", target)).size();
    }

    /** Targets the user marked (favourites, bookings, chosen experts, groups), newest first. */
    private List<String> markedTargets(int uid, String kind) {
        List<JsonObject> l = newest(db.where("marks", m -> i(m, "userId") == uid && eq(m, "kind", kind)));
        return l.stream().map(m -> s(m, "target")).collect(Collectors.toList());
    }

    /** Sets or clears a mark; true when it changed. */
    private boolean setMark(int uid, String kind, String target, boolean on) {
        boolean has = marked(uid, kind, target);
        if (on && !has) db.add("marks", o("userId", uid, "kind", kind, "target", Integer.parseInt(norm(target))));
        if (!on && has) db.all("marks").removeIf(m -> i(m, "userId") == uid && eq(m, "kind", kind) && eq(m, "target", target));
        return on != has;
    }
}
