// Backend stand-in: the route table of the stand-in server; every answer is computed from the Store and the request.
package backend;

import static backend.Routes.Auth.*;
import static backend.Store.*;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import backend.StandInServer.Upload;
import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Routes {
    interface H { Object handle(Req r) throws Exception; }
    interface A { void run(Req r) throws Exception; }

    /** LOGIN ignores any token; OPEN answers without one but refuses a stale one (401); USER needs a valid one. */
    enum Auth { LOGIN, OPEN, USER }
    record Route(Auth auth, H h) {}

    /** Label groups as HomeLaybleData names them; LabelBean.type is the group's number (1-based). */
    private static final List<String> GROUPS = list("type", "label", "classification", "label_ziliao", "materialClassification", "labelsType");
    private final Map<String, Route> table = new HashMap<>();
    private final StandInServer srv;
    private final Store db;
    private final Random random = new Random();
    private int viewSeq;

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

    private void on(Auth auth, String path, H h) { table.put(path, new Route(auth, h)); }

    /** A handler that only changes the store; the answer's data is "". */
    private void act(Auth auth, String path, A a) { on(auth, path, r -> { a.run(r); return ""; }); }

    /** ApiPathInterceptor may strip every "api/" from the path: such paths are found with the prefix put back. */
    Route find(String path) {
        Route r = table.get(path);
        return r != null || path.startsWith("api/") ? r : table.get("api/" + path);
    }

    /** The user named by the Authorization header (or, on the OkGo stack, by the form's token). */
    JsonObject identify(Req r, Route route) {
        String token = r.token != null && !r.token.isEmpty() ? r.token : r.legacy ? r.s("token") : "";
        Integer uid = srv.sessions.get(token);
        JsonObject u = uid == null ? null : db.get("users", uid);
        if (route.auth() == LOGIN) return u;
        if (u == null && r.token != null && !r.token.isEmpty()) throw new Fail(401, "登录已失效，请重新登录");
        if (u == null && route.auth() == USER) throw new Fail(401, "请先登录");
        return u;
    }

    // ================================================================ account, login, card, school, micro-site

    private void account() {
        on(LOGIN, "api/smsSending", r -> sendSms(r, r.s("phone"), r.s("phone")));
        on(USER, "api/smsSendingUserBrowsing", r -> sendSms(r, s(r.user, "phone"), "withdraw:" + s(r.user, "phone")));
        on(LOGIN, "api/system/msmsLogin", r -> {
            String phone = r.s("phone");
            checkSms(phone, r.s("smscode"));
            JsonObject u = db.first("users", "phone", phone);
            if (u == null) {
                JsonObject inviter = r.has("pid") ? db.get("users", r.s("pid")) : null;
                u = db.add("users", o("phone", phone, "nickname", "用户" + phone.substring(7), "headimgurl", "", "isvip", 0, "vip_stop_date", "",
                        "is_company", 0, "company_apply", "0", "balance", 0, "parentUserId", inviter == null ? 0 : i(inviter, "id"),
                        "sourceType", r.i("sourceType", 0), "sourceId", r.i("sourceId", 0)));
                u.addProperty("user_id", i(u, "id"));
            }
            if (r.has("source_key")) u.addProperty("source_key", r.s("source_key"));
            // unionId gets the openid itself; WeChat issues a unionid distinct from the openid,
            // shared by an account's apps.
            if (r.has("wxOpenid")) put(u, "wxOpenid", r.s("wxOpenid"), "unionId", r.s("wxOpenid"), "wxNickname", r.s("nickname"), "wxHeadimgurl", r.s("headimgurl"));
            return login(u);
        });
        // No WeChat exchange offline: the code names an openid; a phone bound to it gets a token, otherwise the token is empty (binding).
        on(LOGIN, "api/system/wxLogin", r -> {
            JsonObject u = db.first("users", "wxOpenid", openid(r.s("wxCode")));
            return o("token", u == null ? "" : login(u), "openid", openid(r.s("wxCode")), "nickname", s(u, "wxNickname"), "headimgurl", s(u, "wxHeadimgurl"));
        });
        // The app reads user.unionId as "WeChat bound" (settings, withdrawal).
        act(USER, "api/system/updateWxInfo", r -> put(r.user, "wxOpenid", openid(required(r, "wxCode", "微信授权失败")), "unionId", openid(r.s("wxCode"))));
        on(USER, "api/system/muser", r -> accountInfo(r.user));
        act(USER, "api/logout", r -> srv.sessions.remove(r.legacy ? r.s("token") : r.token));
        act(USER, "api/system/logOutUser", r -> {
            srv.sessions.values().removeIf(id -> id == r.uid());
            db.remove("users", r.uid());
        });
        on(OPEN, "api/versionsUpdate", r -> {
            JsonObject v = db.config.getAsJsonObject("version").deepCopy();
            return put(v, "downloadUrl", srv.imageRoot() + s(v, "downloadUrl"));
        });
        on(USER, "api/system/getToBeCompleted", r -> o("businessSchooComplete", schoolComplete(r.user), "userZddPercentComplete", cardComplete(r.user),
                "userActivitySubjectList", mySignUps(r.uid()), "tblCourseList", mapAll(markedTargets(r.uid(), "course"), id -> course(db.get("courses", id),
                r.uid()))));
        on(USER, "api/updateUserLabel", r -> {
            JsonObject labels = r.user.has("labels") ? r.user.getAsJsonObject("labels") : new JsonObject();
            labels.add(r.s("label_type"), JsonParser.parseString(r.has("label_json") ? r.s("label_json") : "[]"));
            r.user.add("labels", labels);
            return r.s("label_json");
        });
        on(USER, "api/system/getCardDetail", r -> card(r.user));
        act(USER, "api/shoucang/updateCompany", r -> {
            if (r.p.has("share_name")) required(r, "share_name", "请填写名片姓名");
            for (String k : list("share_name", "headimgurl", "city", "main_business", "school_status", "personal_profile", "title", "wx_code", "haibao_logo",
                    "haibao_qrcode", "haibao_wenan", "share_logo", "latitude", "longitude", "share_phone", "newEnterpriseServices", "personal_profile_title",
                    "isEnterpriseServices", "nickname"))
                if (r.p.has(k)) r.user.addProperty(k, r.s(k));
        });
        act(USER, "updateCompany_apply.htm", r -> r.user.addProperty("company_apply", r.s("company_apply")));
        on(USER, "api/system/IRecommend", r -> o("list", mapAll(page(invited(r.uid()), r),
                u -> o("id", i(u, "id"), "headimgurl", s(u, "headimgurl"), "phone", s(u, "phone"), "insertTime", s(u, "createTime")))));
        on(USER, "api/system/myRecommendation", r -> {
            List<JsonObject> l = db.where("users", u -> i(u, "parentUserId") == r.uid() && (!r.has("sourceType") || eq(u, "sourceType", r.s("sourceType")))
                    && s(u, "phone").contains(r.s("phone")));
            l.sort(Comparator.comparing((JsonObject u) -> s(u, "createTime")));
            if (r.i("recommendedType", 0) != 1) Collections.reverse(l);
            return mapAll(page(l, r), u -> o("userId", i(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"),
                    "createTime", s(u, "createTime"), "parentUserId", r.uid(), "parentPhone", s(r.user, "phone"), "sourceType", i(u, "sourceType"),
                    "sourceId", i(u, "sourceId"), "sourceContent", sourceTitle(i(u, "sourceType"), i(u, "sourceId"))));
        });
        on(USER, "api/file/uploadFile", r -> {
            String path = upload(r);
            return o("filePath", path, "fileKey", path);
        });
        on(USER, "api/school/getBusinessSchool", r -> r.user.has("school") ? r.user.get("school") : o("name", "", "qrCode", "", "banner", ""));
        act(USER, "api/school/businessSchool", r -> r.user.add("school", o("name", required(r, "name", "请填写商学院名称"), "qrCode", r.s("qrCode"),
                "banner", r.s("banner"))));
        on(USER, "api/website/publicTemplate", r -> db.all("templates"));
        on(USER, "api/website/getOneMicroWebsiteActionInfo", r -> {
            JsonObject u = r.has("user_id") ? db.get("users", r.s("user_id")) : r.user;
            return u != null && u.has("microSite") ? u.get("microSite") : new JsonObject();
        });
        act(USER, "api/website/updateMicroWebsiteActionByUserId", r -> r.user.add("microSite", o("promotional_pictures", r.s("promotional_pictures"),
                "enterprise_services", r.s("enterprise_services"), "core_advantages", r.s("core_advantages"), "enterprise_introduction",
                r.s("enterprise_introduction"))));
    }

    private Object sendSms(Req r, String phone, String key) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        srv.smsCodes.put(key, code);
        // The code only goes to the server console; no text message is sent.
        System.out.println("[stand-in] SMS code for " + key + ": " + code);
        r.msg = "验证码已发送";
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

    /**
     * Each distinct code gives a distinct openid; WeChat's codes are one-time and differ on every
     * authorization, while its exchange keeps returning the same openid for the same user.
     */
    private static String openid(String code) { return "o" + Integer.toHexString(code.hashCode()); }
    private List<JsonObject> invited(int uid) { return db.where("users", u -> i(u, "parentUserId") == uid); }

    /** sourceType as the recommendation tabs read it: 1 a course, 2 an event, 3 a document, 4 marketing (both resources). */
    private String sourceTitle(int type, int id) {
        JsonObject x = type == 1 ? db.get("courses", id) : type == 2 ? db.get("events", id) : type == 3 || type == 4 ? db.get("resources", id) : null;
        return x == null ? "邀请注册" : s(x, type == 1 ? "course_name" : type == 2 ? "activityName" : "name");
    }

    private JsonObject accountInfo(JsonObject u) {
        int limit = db.config.get("expertLimit").getAsInt();
        JsonObject user = put(u.deepCopy(), "isvip", ownVip(u) ? (i(u, "is_company") == 1 ? 2 : 1) : vip(u) ? 3 : 0, "loginname", s(u, "phone"), "myExpertNum", markedTargets(i(u, "id"), "expert").size());
        for (String k : list("school", "microSite", "labels", "source_key")) user.remove(k);
        JsonObject owner = ownVip(u) ? null : teamOwner(u);
        if (owner != null) user.addProperty("teamManagementCompanyName", s(owner, "teamManagementCompanyName"));
        return o("imageRootPath", srv.imageRoot(), "user", user, "company", company(u), "is_company", i(u, "is_company"), "entrance", "",
                "userZddPercentComplete", cardComplete(u), "businessSchooComplete", schoolComplete(u),
                "myExpertLimitCount", Math.max(0, limit - markedTargets(i(u, "id"), "expert").size()), "userBrowsingBalance", d(u, "balance"),
                "UserActivitySubjectList", mySignUps(i(u, "id")), "bannerTime", db.config.get("bannerTime").getAsInt());
    }

    /** CompanyInfoBean (camelCase with a few annotated keys) and the OkGo CompanyBean (snake_case) read the same object. */
    private JsonObject company(JsonObject u) {
        JsonObject v = o("contacts_name", s(u, "nickname"), "contacts_phone", s(u, "phone"), "wxHeadimgurl", s(u, "wxHeadimgurl"),
                "imageRootPath", srv.imageRoot(), "balance", d(u, "balance"));
        for (String k : list("company_name", "haibao_logo", "haibao_qrcode", "haibao_wenan", "main_business", "share_logo", "share_name", "share_phone",
                "headimgurl", "nickname", "title", "wx_code", "personal_profile", "city"))
            put(v, k, s(u, k), camel(k), s(u, k));
        return v;
    }

    /** BusinessCardInfoBean: the user's fields under their camelCase names. */
    private JsonObject card(JsonObject u) {
        JsonObject v = o("companyName", s(u, "company_name"), "contactsName", s(u, "nickname"), "contactsPhone", s(u, "phone"),
                "wxopenId", s(u, "wxOpenid"), "imageRootPath", srv.imageRoot());
        for (Map.Entry<String, JsonElement> e : u.entrySet()) if (e.getValue().isJsonPrimitive()) put(v, e.getKey(), e.getValue(), camel(e.getKey()), e.getValue());
        return v;
    }

    private static String camel(String k) {
        StringBuilder b = new StringBuilder();
        for (String part : k.split("_")) b.append(b.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return b.toString();
    }

    private static double ratio(JsonObject o, List<String> fields) {
        return Math.round(100.0 * fields.stream().filter(k -> !s(o, k).isEmpty()).count() / fields.size()) / 100.0;
    }

    private double cardComplete(JsonObject u) {
        return ratio(u, list("nickname", "headimgurl", "share_name", "share_phone", "title", "city", "main_business", "personal_profile", "wx_code", "haibao_logo"));
    }

    private double schoolComplete(JsonObject u) { return ratio(u.has("school") ? u.getAsJsonObject("school") : new JsonObject(), list("name", "qrCode", "banner")); }
    private static String today() { return now().substring(0, 10); }
    private boolean ownVip(JsonObject u) { return u != null && i(u, "isvip") == 1 && s(u, "vip_stop_date").compareTo(today()) >= 0; }

    /** Own unexpired membership, or a seat in the team of an owner who has one. */
    private boolean vip(JsonObject u) { return u != null && (ownVip(u) || teamOwner(u) != null); }

    /** The owner with an unexpired membership in whose team the user holds a seat, if any. */
    private JsonObject teamOwner(JsonObject u) {
        return db.where("teamMembers", "phone", s(u, "phone")).stream().filter(m -> i(m, "delFlag") == IN_TEAM).map(m -> db.get("users", i(m, "ownerId")))
                .filter(this::ownVip).findFirst().orElse(null);
    }

    // ================================================================ home, resources, articles, comments, news, H5 pages

    private void resources() {
        on(OPEN, "api/home/homePageData", r -> o("homePageBanner", banners("home"),
                "activityList", mapAll(first(openEvents(), 3), e -> event(e, r.uid())), "expertList", mapAll(first(db.all("experts"), 3), e -> expert(e, r.uid())),
                "informationList", mapAll(first(sortedNews(db.all("news")), 3), this::news),
                "resourceList", mapAll(first(sortedResources(db.all("resources"), 0), 4), x -> resource(x, r.uid())),
                "courseList", mapAll(first(db.all("courses"), 4), c -> course(c, r.uid())), "goodsList", mapAll(first(db.all("products"), 4), this::product)));
        on(OPEN, "api/home/homepagePopup", r -> {
            List<JsonObject> popup = banners("popup");
            return put(db.config.getAsJsonObject("homePopup").deepCopy(), "homepagePopup", popup.isEmpty() ? new JsonObject() : popup.get(0));
        });
        act(OPEN, "api/home/popupClicks", r -> bump(need("banners", r.s("id")), "clicks"));
        on(OPEN, "api/getResource", r -> {
            List<JsonObject> l = sortedResources(findResources(r), r.i("sortType", 0));
            List<JsonObject> page = mapAll(page(l, r), x -> resource(x, r.uid()));
            return o("imageRootPath", srv.imageRoot(), "list", page, "itemList", page, "listCount", l.size(), "materialClassificationList",
                    labels("materialClassification"));
        });
        on(OPEN, "api/resourceDetail", r -> o("ziYuan", resource(need("resources", r.s("id")), r.uid())));
        H types = r -> {
            JsonObject v = new JsonObject();
            for (String g : GROUPS) v.add(g, array(labels(g)));
            return v;
        };
        on(OPEN, "api/getResourceType", types);
        on(OPEN, "api/getNewResourceType", types);
        on(OPEN, "api/getNewResourceLabel", r -> {
            List<JsonObject> l = db.where("labels", x -> ids(r.s("labelIds")).contains(s(x, "pid")));
            return mapAll(l.isEmpty() ? db.where("labels", x -> eq(x, "group", "label") && i(x, "pid") == 0) : l, this::label);
        });
        act(USER, "api/shoucang/ziyuanshoucang", r -> setMark(r.uid(), "resource", s(need("resources", r.s("ziyuanid")), "id"), r.s("status").equals("1")));
        act(OPEN, "api/shoucang/ziyuanShareNum", r -> bump(need("resources", r.s("id")), "share_num"));
        A counter = r -> ids(r.s("tblziyuanId")).stream().map(id -> db.get("resources", id)).filter(x -> x != null)
                .forEach(x -> bump(x, r.i("centerType", 0) == 4 ? "exposure" : "browse"));
        act(OPEN, "api/shoucang/resourcePlusOne", counter);
        act(OPEN, "api/shoucang/exposurePlusOne", counter);
        act(OPEN, "api/downloadsPlusOne", r -> bump(need("resources", r.s("id")), "cumulativeDownloads"));
        act(USER, "api/browsing/sharing/addUserBrowsingSharing", r -> {
            JsonObject x = db.get("resources", r.s("tblziyuanId"));
            db.add("shares", o("userId", r.uid(), "tblziyuanId", r.i("tblziyuanId", 0), "title", r.has("title") ? r.s("title") : s(x, "name"),
                    "type", i(x, "typeids")));
        });
        on(USER, "api/browsing/sharing/checkTheNumberOfUserShares", r -> {
            int limit = db.config.get("shareLimitPerDay").getAsInt();
            boolean ok = vip(r.user) || rows(r.uid(), 3).stream().filter(v -> s(v, "createTime").startsWith(today())).count() < limit;
            return o("result", ok, "promptMessage", ok ? "" : "非会员每天最多分享" + limit + "次，开通会员不限次数");
        });
        on(OPEN, "ziyuandetailurl.html", r -> shareUrl("ziyuandetail", need("resources", r.s("id")), r.s("phone")));
        on(OPEN, "newsDetailUrl.html", r -> shareUrl("newsDetail", need("news", r.s("id")), r.s("phone")));
        // Posted through the H5 host without Authorization: the uploader is the user whose login registered this device's source_key.
        on(OPEN, "ziyuanadd.htm", r -> db.add("resources", o("name", r.has("describe") ? r.s("describe") : r.s("name"), "title", r.s("describe"),
                "describe", r.s("describe"), "url", required(r, "url", "请先上传图片"), "pic_bre", r.s("url"), "labelids", r.s("labelids"), "typeids", "1",
                "ownerId", r.uid() != 0 ? r.uid() : i(db.first("users", "source_key", r.s("source_key")), "id"), "isvip", 0, "ordinaryPrice", 0,
                "vipPrice", 0, "share_num", 0, "cumulativeDownloads", 0,
                "filetype", r.s("url").replaceAll(".*\\.", ""), "top_status", "0", "releasetime", now(), "eventStatues", r.s("eventStatues"))));
        // One path, two readers: SourceData (list, itemList) for the search and HomeLaybleData (label) for the tabs.
        on(OPEN, "api/datagram/getDatagramList", r -> {
            List<JsonObject> l = db.where("datagrams", x -> s(x, "title").contains(r.s("title")) && (!r.has("labelType") || eq(x, "labelType", r.s("labelType"))));
            l.sort(Comparator.comparingInt(x -> i(x, "sort")));
            List<JsonObject> page = mapAll(page(l, r), x -> datagramItem(x, r.uid()));
            return o("imageRootPath", srv.imageRoot(), "list", page, "itemList", page, "listCount", l.size(), "label", labels("labelsType"), "labelsType",
                    labels("labelsType"));
        });
        on(OPEN, "api/datagram/getDatagramDetail", r -> {
            JsonObject x = bump(need("datagrams", r.s("id")), "viewCount");
            return o("datagramDetail", datagram(x, r.uid()), "directory", x.has("directory") ? x.get("directory") : new JsonArray());
        });
        on(OPEN, "api/comments/commentList", r -> mapAll(db.where("comments", c -> eq(c, "topicId", r.s("topicId")) && eq(c, "type", r.s("type"))
                && i(c, "parentId") == 0), this::comment));
        act(USER, "api/comments/addComments", r -> {
            required(r, "commentContent", "请输入评论内容");
            if (r.i("type", 1) == 1) need("resources", r.s("topicId"));
            db.add("comments", o("topicId", r.i("topicId", 0), "type", r.i("type", 1), "sourceType", r.i("sourceType", 1), "userId", r.uid(),
                    "commentContent", r.s("commentContent"), "parentId", r.i("parentId", 0)));
        });
        on(OPEN, "api/news/getNewsType", r -> o("newsType", db.all("newsTypes")));
        on(OPEN, "api/news/getNewsList", r -> o("itemList", mapAll(page(sortedNews(db.where("news", x -> (r.i("type", 0) <= 0 || eq(x, "type", r.s("type")))
                && s(x, "title").contains(r.s("title")))), r), this::news), "newsBanner", banners("news")));
    }

    private List<JsonObject> findResources(Req r) {
        Set<String> labels = ids(r.s("labelids"));
        for (JsonObject l : db.all("labels")) if (labels.contains(s(l, "pid"))) labels.add(s(l, "id"));
        // typeids names types or classifications (the 资料 tabs send a classification's id)
        return db.where("resources", x -> (!r.has("typeids") || intersects(s(x, "typeids") + "," + s(x, "classification_id"), r.s("typeids")))
                && (labels.isEmpty() || intersects(s(x, "labelids") + "," + s(x, "classification_id"), String.join(",", labels)))
                && (!r.has("classification_id") || eq(x, "classification_id", r.s("classification_id")))
                && (s(x, "name") + s(x, "describe")).contains(r.s("name"))
                && (!r.s("serachType").equals("1") || r.uid() != 0 && i(x, "ownerId") == r.uid())
                && (!r.s("is_collect").equals("1") || marked(r.uid(), "resource", s(x, "id"))));
    }

    /** sortType 1 newest, 2 most downloaded, 3 most collected; otherwise pinned first, then newest. */
    private List<JsonObject> sortedResources(List<JsonObject> l, int sortType) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject x) -> s(x, "releasetime")).reversed();
        Function<Function<JsonObject, Integer>, Comparator<JsonObject>> most = f -> Comparator.comparing((JsonObject x) -> -f.apply(x)).thenComparing(newest);
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(sortType == 1 ? newest : sortType == 2 ? most.apply(x -> i(x, "cumulativeDownloads"))
                : sortType == 3 ? most.apply(x -> markCount("resource", s(x, "id"))) : most.apply(x -> i(x, "top_status")));
        return out;
    }

    private JsonObject resource(JsonObject x, int uid) {
        String id = s(x, "id");
        return put(x.deepCopy(), "posterStyle", db.get("posterStyles", i(x, "posterStyleId")), "is_collect", marked(uid, "resource", id) ? 1 : 0,
                "collect_num", markCount("resource", id),
                "isPayment", paid(uid, 3, id) ? 1 : 0, "picBre", s(x, "pic_bre"), "labelName", labelNames(s(x, "labelids")), "sum_price", d(x, "ordinaryPrice"),
                "commentCount", db.where("comments", c -> eq(c, "topicId", id) && i(c, "type") == 1).size());
    }

    private JsonObject datagram(JsonObject x, int uid) {
        JsonObject v = put(x.deepCopy(), "isPayment", paid(uid, 2, s(x, "id")) ? 1 : 0, "peopleBuy", paidCount(2, s(x, "id")), "sum_price", d(x, "regularPrice"));
        v.remove("directory");
        return v;
    }

    /** A datagram as a list row (ResourceBean field names). */
    private JsonObject datagramItem(JsonObject x, int uid) {
        return put(datagram(x, uid), "name", s(x, "title"), "pic_bre", s(x, "coverPic"), "describe", s(x, "detail"), "url", s(x, "datagramUrl"),
                "ordinaryPrice", d(x, "regularPrice"), "labelName", labelNames(s(x, "labelType")));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject author = db.get("users", i(c, "userId"));
        List<JsonObject> replies = mapAll(db.where("comments", "parentId", s(c, "id")), x -> put(comment(x), "replyNickname", s(author, "nickname")));
        return o("id", i(c, "id"), "nickname", s(author, "nickname"), "headimgurl", s(author, "headimgurl"), "commentContent", s(c, "commentContent"),
                "createTime", s(c, "createTime"), "replyCount", replies.size(), "replyDTOList", replies, "replyNickname", "");
    }

    private List<JsonObject> sortedNews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "topStatus")).thenComparing((JsonObject x) -> s(x, "releaseTime"), Comparator.reverseOrder()));
        return out;
    }

    private JsonObject news(JsonObject x) { return put(x.deepCopy(), "typeName", s(db.get("newsTypes", i(x, "type")), "name")); }

    private List<JsonObject> labels(String group) {
        List<JsonObject> l = db.where("labels", x -> eq(x, "group", group) && i(x, "pid") == 0);
        l.sort(Comparator.comparingInt(x -> i(x, "sort")));
        return mapAll(l, this::label);
    }

    /** LabelBean: id/name plus dictValue/dictLabel, its resources (materialCount) and those released in the last 7 days. */
    private JsonObject label(JsonObject x) {
        String week = Store.daysAgo(7);
        List<JsonObject> tagged = db.where("resources", r -> intersects(s(r, "labelids") + "," + s(r, "typeids") + "," + s(r, "classification_id"), s(x, "id")));
        return put(x.deepCopy(), "dictValue", s(x, "id"), "dictLabel", s(x, "name"), "type", GROUPS.indexOf(s(x, "group")) + 1, "image", s(x, "icon"),
                "materialCount", tagged.size(), "latestReleases", tagged.stream().filter(r -> s(r, "releasetime").compareTo(week) >= 0).count());
    }

    private String labelNames(String idList) {
        return ids(idList).stream().map(id -> s(db.get("labels", id), "name")).filter(n -> !n.isEmpty()).collect(Collectors.joining(","));
    }

    private List<JsonObject> banners(String typeId) { return db.where("banners", "typeId", typeId); }

    /** Share link to the server's own H5 page for a resource or a news item. */
    private String shareUrl(String page, JsonObject x, String phone) {
        return srv.baseUrl() + page + ".html?id=" + s(x, "id") + (phone.isEmpty() ? "" : "&phone=" + phone);
    }

    /**
     * H5 pages: a resource or news item by id (a poster visit is logged for the sharer named by phone: the shared posters' QR codes open it),
     * else a text page from config.pages.
     */
    String page(String name, JsonObject q) {
        synchronized (db) {
            boolean news = name.equals("newsDetail");
            if (news || name.equals("ziyuandetail")) {
                JsonObject x = db.get(news ? "news" : "resources", s(q, "id"));
                if (x == null) return html("未找到", "内容不存在或已下架");
                JsonObject sharer = db.first("users", "phone", s(q, "phone"));
                if (sharer != null && !news) db.add("visits", o("userId", i(sharer, "id"), "openId", "web-reader", "wxName", "网页访客", "headimgurl", "",
                        "phone", "", "isVip", 0, "tblziyuanId", i(x, "id"), "title", s(x, "name"), "eventType", 0, "type", i(x, "typeids")));
                String pic = s(x, news ? "coverPic" : "pic_bre");
                return html(esc(s(x, news ? "title" : "name")), (pic.isEmpty() ? "" : "<img src=\"" + srv.imageRoot() + pic + "\" style=\"max-width:100%\">")
                        + "<p>" + esc(s(x, news ? "articleDetail" : "describe")) + "</p>");
            }
            JsonObject p = db.config.getAsJsonObject("pages").getAsJsonObject(name);
            return p == null ? html("未找到", "页面不存在：" + esc(name)) : html(esc(s(p, "title")), "<p>" + esc(s(p, "body")) + "</p>");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    // ================================================================ courses

    private void courses() {
        on(OPEN, "api/course/newCourseLibrary", r -> courseHome(db.all("courses"), r.uid()));
        H index = r -> mapAll(db.where("courseCategories", c -> eq(c, "module", r.s("typeId")) && i(c, "pid") == 0), c -> courseGroup(c, coursesIn(i(c, "id"), false),
                r.uid()));
        // The index page reads fixed section keys: "33" lives, "34"/"35" newest/most watched tabs, "8" replays, "12" audio.
        on(OPEN, "api/course/getCourseIndex", r -> {
            List<JsonObject> video = db.where("courses", "course_type", 1), audio = db.where("courses", "course_type", 2);
            List<JsonObject> recorded = db.where("courses", c -> i(c, "course_type") != 3), hot = new ArrayList<>(recorded);
            recorded.sort(Comparator.comparing((JsonObject c) -> s(c, "creater_time")).reversed());
            hot.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "people_number")));
            Function<List<JsonObject>, List<JsonObject>> view = l -> mapAll(l, c -> course(c, r.uid()));
            return Arrays.asList(o("itemKey", "33", "itemName", "精彩直播", "tblCourses", view.apply(db.where("courses", "course_type", 3))), o("itemKey", "34", "itemName", "最新", "tblCourses",
                    view.apply(recorded)), o("itemKey", "35", "itemName", "最热", "tblCourses", view.apply(hot)), o("itemKey", "8", "itemName", "精彩回顾",
                    "tblCourses", view.apply(video)), o("itemKey", "12", "itemName", "音频课程", "tblCourses", view.apply(audio)));
        });
        on(OPEN, "api/course/typeDetailsApp", index);
        // Hits are grouped by module: itemKey "1" video, "2" audio, as both search screens read them.
        on(OPEN, "api/course/courseSearch", r -> mapAll(db.all("courseModules"), m -> {
            List<JsonObject> hits = db.where("courses", x -> i(x, "course_type") == i(m, "type") && s(x, "course_name").contains(r.s("name")));
            return o("itemKey", s(m, "type"), "itemName", s(m, "name"), "type", i(m, "type"), "quantity", hits.size(), "tblCourses", mapAll(hits, c -> course(c, r.uid())));
        })
                .stream().filter(g -> g.getAsJsonArray("tblCourses").size() > 0).collect(Collectors.toList()));
        on(OPEN, "api/course/recommendedCourseList", r -> {
            JsonObject c = need("courses", r.s("id"));
            List<JsonObject> l = db.where("courses", x -> !eq(x, "id", r.s("id")) && (i(x, "type") == i(c, "type") || intersects(s(x, "labelids"), s(c, "labelids"))));
            return o("itemKey", "recommend", "itemName", "猜你喜欢", "type", i(c, "type"), "tblCourses", mapAll(page(l, r), x -> course(x, r.uid())));
        });
        on(OPEN, "api/course/getCourseList", r -> mapAll(page(db.where("courses", x -> s(x, "course_name").contains(r.s("course_name"))
                && (r.i("course_type", 0) <= 0 || eq(x, "course_type", r.s("course_type")))
                && (r.i("type", -1) == -1 || coursesIn(r.i("type", -1), true).contains(x))), r), x -> course(x, r.uid())));
        on(OPEN, "api/course/getCourseListByType", r -> mapAll(page(coursesIn(r.i("typeId", 0), false), r), x -> course(x, r.uid())));
        on(OPEN, "api/course/getChapterList", r -> {
            JsonObject c = need("courses", r.s("course_id"));
            List<JsonObject> chapters = chapters(i(c, "id"));
            int watchIndex = 0;
            int last = 0;
            for (int k = 0; k < chapters.size(); k++) {
                JsonObject w = viewing(r.uid(), s(chapters.get(k), "id"));
                if (w != null && i(w, "seq") > last) {
                    last = i(w, "seq");
                    watchIndex = k;
                }
            }
            JsonObject t = db.get("experts", i(c, "teacher_id"));
            JsonObject details = put(course(c, r.uid()), "expert_id", i(t, "id"), "expert_name", s(t, "name"), "expert_header", s(t, "touxiang"),
                    "teacher_title", s(t, "title"), "teacher_details", s(t, "details"), "fileCount", db.where("courseFiles", "course_id", s(c, "id")).size(),
                    "isPayment", paid(r.uid(), 1, s(c, "id")) ? 1 : 0, "watchIndex", watchIndex, "poster", s(c, "course_pic"), "startTime", s(c, "live_start_time"));
            details.add("people_number_actual", details.get("peopleNumberActual"));
            JsonObject promo = promotionFor(i(c, "id"));
            return o("details", Collections.singletonList(details), "ChapterList", mapAll(chapters, ch -> chapter(ch, r.uid())),
                    "shoucang", marked(r.uid(), "course", s(c, "id")) ? 1 : 0, "watchIndex", watchIndex, "activityInfo", promo == null ? new JsonObject() : promo);
        });
        on(OPEN, "api/course/getFileList", r -> o("ChapterList", page(db.where("courseFiles", "course_id", r.s("course_id")), r)));
        act(USER, "api/course/addViewingRecord", r -> {
            JsonObject ch = need("chapters", r.s("chapterId"));
            JsonObject w = viewing(r.uid(), r.s("chapterId"));
            if (w == null) w = db.add("viewings", o("userId", r.uid(), "chapterId", i(ch, "id"), "course_id", i(ch, "course_id")));
            put(w, "watchLongtime", Math.max(d(w, "watchLongtime"), r.d("watchLongtime")), "updateTime", now(), "seq", ++viewSeq);
        });
        on(USER, "api/course/viewingRecordList", r -> {
            List<JsonObject> l = db.where("viewings", "userId", r.uid());
            l.sort(Comparator.comparingInt((JsonObject w) -> -i(w, "seq")));
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject w : l) latest.putIfAbsent(s(w, "course_id"), w);
            return o("itemList", mapAll(page(new ArrayList<>(latest.values()), r), w -> {
                JsonObject ch = db.get("chapters", s(w, "chapterId"));
                return put(course(db.get("courses", s(w, "course_id")), r.uid()), "chapterId", i(ch, "id"), "chapterName", s(ch, "chapter_name"),
                        "chapter_url", s(ch, "chapter_url"), "wacthlongtime", s(w, "watchLongtime"), "chapterTotalTime", d(ch, "chapter_longtime"),
                        "watchProgress", progress(w, ch));
            }));
        });
        // One mark per user and course: a bookmark for recorded courses, a booking for live ones (course_type 3).
        act(USER, "api/shoucang/courseorder", r -> {
            String id = s(need("courses", r.s("id")), "id");
            setMark(r.uid(), "course", id, !marked(r.uid(), "course", id));
        });
        act(USER, "api/course/updateShouCangStatus", r -> setMark(r.uid(), "course", s(need("courses", r.s("course_id")), "id"), r.s("status").equals("1")));
        on(USER, "api/course/getShoucangList", r -> mapAll(page(markedCourses(r.uid(), false), r), c -> course(c, r.uid())));
        on(USER, "api/course/myCourseOrderList", r -> mapAll(page(markedCourses(r.uid(), true), r), c -> course(c, r.uid())));
        on(USER, "api/course/myPurchaseCourseList", r -> mapAll(page(db.where("courses", c -> paid(r.uid(), 1, s(c, "id"))), r), c -> course(c, r.uid())));
        on(OPEN, "api/category/getCategoryType", r -> categories(db.where("courseCategories", c -> eq(c, "module", r.s("typeId")) && i(c, "pid") == 0)));
        on(OPEN, "api/category/getCategorySubclass", r -> categories(db.where("courseCategories", "pid", r.s("typeId"))));
        act(OPEN, "api/category/frequencyPlusOne", r -> db.where("courseCategories", "id", r.s("id")).forEach(c -> bump(c, "frequency")));
        on(OPEN, "api/common/banner", r -> banners(r.s("typeId")));
        on(OPEN, "api/course/getBannerList", r -> banners(r.s("typeId")));
        on(OPEN, "api/course/liveChannel", r -> {
            JsonObject c = need("courses", r.s("id"));
            return o("channelId", i(c, "channelId"), "name", s(c, "course_name"), "startTime", s(c, "live_start_time").isEmpty() ? "0" : String.valueOf(java.time.LocalDateTime.parse(s(c, "live_start_time").replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()), "coverImg", s(c, "course_pic"),
                    "splashImg", s(c, "course_pic"), "desc", s(c, "course_details"), "poster", s(c, "course_pic"),
                    "reserveStatus", marked(r.uid(), "course", s(c, "id")) ? 1 : 0,
                    "watchStatusText", list("未开始", "直播中", "已结束").get(Math.min(2, i(c, "live_state"))));
        });
        on(OPEN, "api/snapUpactivity/snapUpActivityList", r -> o("itemList", mapAll(page(db.where("promotions", p -> i(p, "activityId") == 0
                && (r.i("eventStatues", -1) < 0 || promoStatus(p) == r.i("eventStatues", -1))), r), this::promotion)));
        on(OPEN, "api/activityGoods/activityGoodsList", r -> o("itemList", mapAll(page(db.where("promotions", p -> eq(p, "activityId", r.s("activityId"))
                && (!r.has("productType") || eq(p, "productType", r.s("productType")))), r),
                        p -> put(promotion(p), "bought", paid(r.uid(), 1, s(p, "bindingId")) ? 1 : 0))));
    }

    /** Courses of a category (and its sub-categories) or, for a module id (the type list's CourseModuleBean), of all its categories. */
    private List<JsonObject> coursesIn(int typeId, boolean module) {
        Set<Integer> cats = new HashSet<>(module ? Collections.emptySet() : Collections.singleton(typeId));
        for (JsonObject c : db.all("courseCategories")) if (module ? i(c, "module") == typeId : i(c, "pid") == typeId) cats.add(i(c, "id"));
        return db.where("courses", x -> cats.contains(i(x, "type")));
    }

    private List<JsonObject> markedCourses(int uid, boolean live) {
        return markedTargets(uid, "course").stream().map(id -> db.get("courses",
                id)).filter(c -> c != null && (i(c, "course_type") == 3) == live).collect(Collectors.toList());
    }

    private JsonObject courseHome(List<JsonObject> courses, int uid) { return courseHome(courses, courses, uid); }

    /** CourseHomeData of courses; its audio and live lists are those of owned (the list the courses were paged from). */
    private JsonObject courseHome(List<JsonObject> courses, List<JsonObject> owned, int uid) {
        Function<JsonObject, JsonObject> view = c -> course(c, uid);
        Function<Integer, List<JsonObject>> ofType = t -> mapAll(owned.stream().filter(c -> i(c, "course_type") == t).collect(Collectors.toList()), view);
        return o("CourseList", mapAll(courses, view), "TypeList", db.all("courseModules"), "bannerList", mapAll(db.where("courses", "banner", 1), view),
                "snapUpActivityList", mapAll(db.where("promotions", p -> i(p, "activityId") == 0 && promoStatus(p) == 1), this::promotion),
                "audioCourseList", ofType.apply(2), "liveCourse", ofType.apply(3),
                "courseBannerList", banners("course"));
    }

    /** CourserHomeData: one category with its courses. */
    private JsonObject courseGroup(JsonObject cat, List<JsonObject> courses, int uid) {
        return o("itemKey", s(cat, "id"), "itemName", s(cat, "itemName"), "isVip", s(cat, "isVip"), "type", i(cat, "module"), "tblCourses",
                mapAll(courses, c -> course(c, uid)));
    }

    /** CommonLabelBean rows, the most visited (frequencyPlusOne) first. */
    private List<JsonObject> categories(List<JsonObject> l) {
        l.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "frequency")).thenComparingInt(c -> i(c, "id")));
        return mapAll(l, c -> o("itemKey", c.has("itemKey") ? s(c, "itemKey") : s(c, "id"), "itemName", s(c, "itemName"), "isVip", s(c, "isVip")));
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
        return w == null || total <= 0 ? 0 : Math.min(1, Math.round(100 * d(w, "watchLongtime") / total) / 100.0);
    }

    private JsonObject chapter(JsonObject ch, int uid) {
        JsonObject w = viewing(uid, s(ch, "id"));
        return put(ch.deepCopy(), "watchLongtime", d(w, "watchLongtime"), "watchProgress", progress(w, ch),
                "chapter_people_count", String.valueOf(db.where("viewings", "chapterId", s(ch, "id")).size()));
    }

    /** CourseBean: the stored course plus the camelCase twins the adapters read and the per-user state. */
    private JsonObject course(JsonObject c, int uid) {
        if (c == null) return new JsonObject();
        String id = s(c, "id");
        JsonObject t = db.get("experts", i(c, "teacher_id"));
        long viewers = db.where("viewings", "course_id", id).stream().map(w -> i(w, "userId")).distinct().count();
        return put(c.deepCopy(), "course_id", i(c, "id"), "courseId", i(c, "id"), "courseName", s(c, "course_name"), "coursePic", s(c, "course_pic"),
                "courseType", i(c, "course_type"), "teacher_name", s(t, "name"), "teacherName", s(t, "name"), "touxiang", s(t, "touxiang"), "isVip", i(c, "isvip"),
                "liveState", i(c, "live_state"), "liveStartTime", s(c, "live_start_time"), "liveServerAddress", s(c, "live_server_address"),
                "isCollect", marked(uid, "course", id) ? 1 : 0, "ordered", marked(uid, "course", id) ? 1 : 0, "reservationNumber", markCount("course", id),
                "chapter_count", String.valueOf(chapters(i(c, "id")).size()), "people_number_actual", String.valueOf(viewers), "peopleNumberActual", viewers,
                "peopleNumber", i(c, "people_number"), "people_total", i(c, "people_number") + viewers,
                "quantity_sold", paidCount(1, id), "labelName", labelNames(s(c, "labelids")), "sum_price", d(c, "regular_price"));
    }

    private int promoStatus(JsonObject p) { return now().compareTo(s(p, "startTime")) < 0 ? 0 : now().compareTo(s(p, "endTime")) > 0 ? 2 : 1; }
    private JsonObject promotion(JsonObject p) { return put(p.deepCopy(), "activityStatus", promoStatus(p)); }

    /** The running snap-up offer for a course, if any. */
    private JsonObject promotionFor(int courseId) {
        return db.where("promotions", x -> i(x, "activityId") > 0 && i(x, "bindingId") == courseId && i(x, "productType") == 1 && promoStatus(x) == 1)
                .stream().findFirst().map(this::promotion).orElse(null);
    }

    // ================================================================ events (auditStatus 0 in review, 1 running, 2 ended, 3 refused, 4 open for sign-up)

    private void events() {
        on(OPEN, "api/system/subject/subjectList", r -> {
            if (r.i("isAll", 1) == 0 && r.user == null) throw new Fail(401, "请先登录");
            return mapAll(page(newest(db.where("events", e -> (r.i("isAll", 1) != 0 || i(e, "ownerId") == r.uid()) && s(e, "activityName").contains(r.s("activityName"))
                    && (!r.has("auditStatus") || ids(r.s("auditStatus")).contains(s(e, "auditStatus"))))), r), e -> event(e, r.uid()));
        });
        on(OPEN, "api/system/subject/matchesList", r -> {
            Set<String> cats = ids(r.s("bindCategoryId"));
            for (JsonObject c : db.all("bindCategories")) if (cats.contains(s(c, "pid"))) cats.add(s(c, "id"));
            return mapAll(page(newest(db.where("events", e -> (cats.isEmpty() || cats.contains(s(e, "bindCategoryId")))
                    && (!r.has("auditStatus") || ids(r.s("auditStatus")).contains(s(e, "auditStatus")))
                    && (!r.has("cityId") || eq(e, "cityId", r.s("cityId"))) && (!r.has("type") || eq(e, "type", r.s("type"))))), r), e -> event(e, r.uid()));
        });
        on(USER, "api/system/subject/signUpSubjectList", r -> mapAll(page(newest(db.where("events", e -> r.i("isSharing", 0) == 1
                ? db.all("eventShares").stream().anyMatch(x -> i(x, "userId") == r.uid() && eq(x, "eventId", s(e, "id"))) : mySignUp(r.uid(), s(e, "id")) != null)), r),
                e -> event(e, r.uid())));
        on(OPEN, "api/system/subject/getSubject", r -> event(need("events", r.s("id")), r.uid()));
        on(USER, "api/system/subject/getApplicantInfo", r -> {
            JsonObject su = mySignUp(r.uid(), r.s("id"));
            return su == null ? new JsonObject() : ticket(db.get("tickets", i(su, "ticketId")));
        });
        on(USER, "api/system/subject/subjectTypeList", r -> mapAll(page(db.where("tickets", "ownerId", r.uid()), r), this::ticket));
        act(USER, "api/system/subject/subjectAdd", this::saveEvent);
        on(USER, "api/system/subject/subjectUserList", r -> {
            JsonObject e = need("events", r.s("userActivitySubjectId"));
            if (i(e, "ownerId") != r.uid()) throw new Fail("只有活动发布者可以查看报名信息");
            return mapAll(page(db.where("signups", su -> eq(su, "eventId", s(e, "id")) && i(su, "paid") == 1 && (!r.has("signIn") || eq(su, "signIn",
                    r.s("signIn")))), r),
                    su -> put(su.deepCopy(), "img", s(db.get("users", i(su, "userId")), "headimgurl"), "nameType", s(db.get("tickets", i(su, "ticketId")), "nameType"),
                            "money", money(d(db.get("tickets", i(su, "ticketId")), "salePrice"))));
        });
        on(OPEN, "api/sharePeopleActivityList", r -> mapAll(page(sharedSignUps(r.s("userActivitySubjectId"), r.uid()), r), su -> {
            JsonObject u = db.get("users", i(su, "userId"));
            return o("img", s(u, "headimgurl"), "wxName", s(u, "nickname"), "phone", s(su, "phone"), "createTime", s(su, "createTime"));
        }));
        act(USER, "api/addUserActivitySharing", r -> db.add("eventShares", o("eventId", i(need("events", r.s("userActivitySubjectId")), "id"), "userId", r.uid())));
        on(OPEN, "api/association/associationUserActivitySubjectList", r -> o("itemList", mapAll(newest(db.where("events",
                e -> ids(String.valueOf(e.get("associationIds"))).contains(norm(r.s("association_id"))))), e -> event(e, r.uid()))));
        on(OPEN, "api/association/associationUserActivityReviewList", r -> o("itemList", page(db.where("eventReviews", "eventId", r.s("userActivitySubjectId")), r)));
        on(OPEN, "api/base/bindCategory/getBindCategory", r -> o("content", categoryTree(0, r.s("bindType"))));
    }

    /** Event times are held as the app writes and parses them ("yyyy.MM.dd HH:mm"). */
    private static String eventNow() { return new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()); }

    private List<JsonObject> openEvents() { return newest(db.where("events", e -> i(e, "auditStatus") == 1 || i(e, "auditStatus") == 4)); }

    private JsonObject mySignUp(int uid, String eventId) {
        return db.all("signups").stream().filter(su -> i(su, "userId") == uid && eq(su, "eventId", eventId) && i(su, "paid") == 1).findFirst().orElse(null);
    }

    /** Events not yet over that the user holds a ticket for. */
    private List<JsonObject> mySignUps(int uid) {
        return mapAll(db.where("events", e -> mySignUp(uid, s(e, "id")) != null && s(e, "activityEndTime").compareTo(eventNow()) >= 0), e -> event(e, uid));
    }

    /** Paid sign-ups to the event that came through the user's share link (the sign-up holds the sharer, as the shared page sends it). */
    private List<JsonObject> sharedSignUps(String eventId, int uid) {
        return db.where("signups", su -> uid > 0 && eq(su, "eventId", eventId) && i(su, "paid") == 1 && i(su, "sharerId") == uid);
    }

    private JsonObject event(JsonObject e, int uid) {
        String id = s(e, "id");
        int signed = db.where("signups", su -> eq(su, "eventId", id) && i(su, "paid") == 1).size();
        return put(e.deepCopy(), "title", s(e, "activityName"), "signUserCount", signed, "userCount", signed, "isSignUp", mySignUp(uid, id) != null ? 1 : 0,
                "sharingCount", String.valueOf(sharedSignUps(id, uid).size()), "userActivityTypeList", mapAll(db.where("tickets", "eventId",
                id), this::ticket));
    }

    /** PriceBean / TicketBean; statues = still on sale. */
    private JsonObject ticket(JsonObject t) {
        return put(t.deepCopy(), "statues", db.where("signups", su -> eq(su, "ticketId", s(t, "id")) && i(su, "paid") == 1).size() < i(t, "saleQuantity"));
    }

    /** subjectAdd: a new event (or the owner's edit of one) goes back to review; its ticket list replaces the old one. */
    private void saveEvent(Req r) {
        required(r, "activityName", "请填写活动名称");
        if (!r.has("activityStartTime") || !r.has("activityEndTime")) throw new Fail("请选择活动时间");
        if (r.s("activityEndTime").compareTo(r.s("activityStartTime")) < 0) throw new Fail("结束时间不能早于开始时间");
        JsonElement t = r.p.get("userActivityTypeList");
        JsonArray tickets = t == null || t.isJsonNull() ? new JsonArray()
                : t.isJsonArray() ? t.getAsJsonArray() : JsonParser.parseString(t.getAsString()).getAsJsonArray();
        if (tickets.size() == 0) throw new Fail("请至少添加一种票");
        JsonObject e = r.i("id", 0) > 0 ? need("events", r.s("id")) : db.add("events", o("ownerId", r.uid(), "associationIds", new JsonArray(), "cityId", 0));
        if (i(e, "ownerId") != r.uid()) throw new Fail("只能编辑自己发布的活动");
        for (String k : list("activityName", "activityStartTime", "activityEndTime", "registrationDeadline", "activityDescription", "activityImg",
                "activityImgInfo", "posterImg", "activityTips", "addressDetails", "mapPositioning", "activityLocation", "channelId"))
            if (r.p.has(k)) e.addProperty(k, r.s(k));
        put(e, "type", r.i("type", 0), "registrationReview", r.i("registrationReview", 0), "auditStatus", 0);
        List<String> kept = new ArrayList<>();
        for (JsonElement x : tickets) {
            JsonObject in = put(x.getAsJsonObject().deepCopy(), "eventId", i(e, "id"), "ownerId", r.uid());
            in.remove("selected");
            JsonObject old = db.where("tickets", y -> eq(y, "id", s(in, "id")) && eq(y, "eventId", s(e, "id"))).stream().findFirst().orElse(null);
            if (old != null) in.entrySet().forEach(en -> old.add(en.getKey(), en.getValue()));
            kept.add(s(old != null ? old : db.add("tickets", in), "id"));
        }
        db.all("tickets").removeIf(x -> eq(x, "eventId", s(e, "id")) && !kept.contains(s(x, "id")));
    }

    private List<JsonObject> categoryTree(int pid, String bindType) {
        List<JsonObject> l = db.where("bindCategories", c -> i(c, "pid") == pid && (bindType.isEmpty() || eq(c, "bindType", bindType)));
        l.sort(Comparator.comparingInt(c -> i(c, "sort")));
        return mapAll(l, c -> put(c.deepCopy(), "children", categoryTree(i(c, "id"), bindType)));
    }

    // ================================================================ groups, experts

    private void groupsAndExperts() {
        on(OPEN, "api/association/associationList", r -> o("associationList", mapAll(page(db.all("groups"), r), g -> group(g, r.uid())),
                "myAssociationList", myGroups(r.uid()), "taxBanner", db.all("circleBanners")));
        on(USER, "api/association/myAssociationList", r -> o("associationList", page(myGroups(r.uid()), r), "myAssociationList", myGroups(r.uid()),
                "taxBanner", db.all("circleBanners")));
        act(USER, "api/association/joinAssociation", r -> {
            if (!setMark(r.uid(), "group", s(need("groups", r.s("association_id")), "id"), true)) throw new Fail("已加入该圈子");
        });
        act(USER, "api/association/outAssociation", r -> {
            JsonObject g = need("groups", r.s("association_id"));
            if (i(g, "leaderUserId") == r.uid()) throw new Fail("圈主不能退出圈子");
            if (!setMark(r.uid(), "group", s(g, "id"), false)) throw new Fail("尚未加入该圈子");
        });
        on(OPEN, "api/association/associationDetail", r -> o("associationDetail", group(bump(need("groups", r.s("association_id")), "view_count"), r.uid())));
        on(OPEN, "api/association/associationsMemberList", r -> {
            List<JsonObject> l = members(need("groups", r.s("association_id")));
            return o("associationMemberList", mapAll(page(l, r), m -> put(m, "people_number", l.size())));
        });
        on(OPEN, "api/association/associationMaterialList", r -> o("itemList", page(db.where("groupFiles", "associationId", r.s("associationId")), r)));
        on(OPEN, "api/association/associationCourseList", r -> courseHome(db.where("courses", "associationId", r.s("association_id")), r.uid()));

        on(OPEN, "api/tblexpertdata/getExpertTypeList", r -> o("expertType", db.all("expertTypes"), "listIntroduce",
                put(db.config.getAsJsonObject("expertIntro").deepCopy(),
                "expert_heads", mapAll(db.all("experts"), e -> o("touxiang", s(e, "touxiang"), "name", s(e, "name"), "expertCount", db.all("experts").size())))));
        on(OPEN, "api/tblexpertdata/getNewExpertList", r -> mapAll(page(db.where("experts", e -> (!r.has("labels") || intersects(s(e, "labels"), r.s("labels")))
                && s(e, "name").contains(r.s("name"))), r), e -> expert(e, r.uid())));
        on(OPEN, "api/tblexpertdata/expertsDetail", r -> o("expertDetail", expert(need("experts", r.s("expertId")), r.uid())));
        on(OPEN, "api/tblexpertdata/expertCourseById", r -> {
            // The app pages the courses and replaces its audio list whole with each answer: audio and live hold all the expert's.
            List<JsonObject> mine = db.where("courses", "teacher_id", r.s("expertId"));
            return courseHome(page(mine, r), mine, r.uid());
        });
        act(USER, "api/system/upZddExpertIds", r -> {
            int limit = db.config.get("expertLimit").getAsInt();
            for (String id : ids(r.s("expert_ids"))) {
                need("experts", id);
                if (!marked(r.uid(), "expert", id) && markedTargets(r.uid(), "expert").size() >= limit) throw new Fail("最多选择" + limit + "位专家");
                setMark(r.uid(), "expert", id, true);
            }
        });
        act(USER, "api/system/delZddExpertIds", r -> ids(r.s("expert_ids")).forEach(id -> setMark(r.uid(), "expert", id, false)));
    }

    private List<JsonObject> myGroups(int uid) { return mapAll(db.where("groups", g -> marked(uid, "group", s(g, "id"))), g -> group(g, uid)); }

    private List<JsonObject> members(JsonObject g) {
        return mapAll(db.where("marks", m -> eq(m, "kind", "group") && eq(m, "target", s(g, "id"))), m -> {
            JsonObject u = db.get("users", i(m, "userId"));
            return o("id", i(m, "userId"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"), "imgUrl", s(u, "headimgurl"),
                    "leaderStatus", i(g, "leaderUserId") == i(m, "userId") ? 1 : 0, "insert_time", s(m, "createTime"), "status", 1);
        });
    }

    private JsonObject group(JsonObject g, int uid) {
        JsonObject ex = db.get("experts", i(g, "expert_id"));
        List<JsonObject> members = members(g);
        int joined = marked(uid, "group", s(g, "id")) ? 1 : 0;
        return put(g.deepCopy(), "people_number", members.size(), "status", joined == 1 ? 0 : 1, "isSignUp", joined, "courseCount",
                db.where("courses", "associationId", s(g, "id")).size(),
                "expert_name", s(ex, "name"), "expert_head", s(ex, "touxiang"), "headImgList", first(members, 5));
    }

    /** The stored labels are expert type ids (as the filter sends them); the screens show their names. */
    private JsonObject expert(JsonObject e, int uid) {
        String names = ids(s(e, "labels")).stream().map(id -> s(db.first("expertTypes", "expertTypId", id), "expertTypName")).collect(Collectors.joining(","));
        return put(e.deepCopy(), "labels", names, "expert_exist", marked(uid, "expert", s(e, "id")) ? 1 : 0,
                "associationList", mapAll(db.where("groups", "expert_id", s(e, "id")), g -> group(g, uid)));
    }

    // ================================================================ shop, orders, pay, VIP

    private void shopAndPay() {
        on(OPEN, "api/shop/showBindList", r -> db.all("shopTabs"));
        on(OPEN, "api/shop/bindDetails", r -> {
            JsonObject tab = need("shopTabs", r.s("typeId"));
            List<JsonObject> sections = db.where("shopTabs", t -> eq(t, "pid", s(tab, "id")) && i(t, "isShow") == 1);
            sections.add(0, tab);
            return mapAll(sections, t -> o("title", s(t, "cateName"), "bannerTime", db.config.get("bannerTime").getAsInt(),
                    "storeProductBOS", mapAll(db.where("products", p -> eq(p, "cateId", s(t, "id")) && i(p, "isShow") == 1), this::product)))
                    .stream().filter(sec -> sec.getAsJsonArray("storeProductBOS").size() > 0).collect(Collectors.toList());
        });
        on(OPEN, "api/shop/productDetails", r -> product(bump(need("products", r.s("id")), "browse")));
        on(OPEN, "api/shop/isFormatAttr", r -> need("products", r.s("id")).getAsJsonArray("attrs").size() > 0 ? 1 : 0);
        on(USER, "api/shopApp/createOrder", r -> {
            JsonObject p = need("products", r.s("productId"));
            JsonObject sku = null;
            for (JsonElement a : p.getAsJsonArray("attrs")) if (eq(a.getAsJsonObject(), "unique", r.s("unique"))) sku = a.getAsJsonObject();
            if (sku == null) throw new Fail("请选择商品规格");
            if (i(p, "stock") <= 0) throw new Fail("商品已售罄");
            return order(r, 6, 0, s(p, "id"), s(p, "storeName") + " " + s(sku, "sku"), s(sku, "pic"), d(sku, "price"), 1, o("unique", s(sku, "unique")));
        });
        on(USER, "api/h5pay/wxPayVip", this::payOrder);
        on(USER, "api/buyvip", r -> vipOrder(r, 0, 1));
        on(USER, "api/orderRecordList", r -> {
            int pay = r.i("isPayment", -1);
            return mapAll(page(newest(db.where("orders", x -> i(x, "userId") == r.uid() && (r.i("type", 0) <= 0 || eq(x, "type", r.s("type")))
                    && (pay != 0 && pay != 1 || i(x, "isPayment") == pay))), r), x -> {
                JsonObject v = x.deepCopy();
                v.remove("extra");
                if (i(x, "type") == 3) v.addProperty("url", s(db.get("resources", s(x, "bindingId")), "url"));
                if (i(x, "type") == 2) v.addProperty("url", s(db.get("datagrams", s(x, "bindingId")), "datagramUrl"));
                return v;
            });
        });
        on(OPEN, "api/team/getMemberConfiguration", r -> { // type as orderType: 0 personal, 1-3 team, 4 extra seats
            JsonObject c = db.first("vipConfigs", "type", r.i("type", 0) == 0 ? 1 : r.i("type", 0) == 4 ? 4 : 2);
            if (c == null) throw new Fail("会员配置不存在");
            // the validity a purchase now gives (settle): from today or from the end of the running membership
            JsonObject v = put(c.deepCopy(), "startTime", vipFrom(r.user) + " 00:00:00", "endTime", vipFrom(r.user).plusMonths(i(c, "months")) + " 23:59:59");
            return r.i("type", 0) >= 3 && r.i("quantity", 0) > 0 ? put(v, "price", d(c, "subaccountPrice") * r.i("quantity", 0)) : v;
        });
        on(OPEN, "api/goods/appMemberCardById", r -> need("memberCards", r.s("id")));
    }

    /** api/h5pay/wxPayVip by buySameOrderType: 0 event ticket, 1 VIP, 2 course / datagram / file, 3 member card. */
    private Object payOrder(Req r) {
        switch (r.i("buySameOrderType", -1)) {
            case 0: {
                JsonObject e = need("events", r.s("userActivitySubjectId"));
                JsonObject t = need("tickets", r.s("money"));
                if (!eq(t, "eventId", s(e, "id"))) throw new Fail("票种不属于该活动");
                if (i(e, "auditStatus") != 1 && i(e, "auditStatus") != 4) throw new Fail("活动当前不可报名");
                if (!s(e, "registrationDeadline").isEmpty() && eventNow().compareTo(s(e, "registrationDeadline")) > 0) throw new Fail("报名已截止");
                if (mySignUp(r.uid(), s(e, "id")) != null) throw new Fail("您已报名该活动");
                if (!ticket(t).get("statues").getAsBoolean()) throw new Fail("该票种已售罄");
                if (i(t, "isVip") == 1 && !vip(r.user)) throw new Fail("该票种仅限会员购买");
                if (!r.has("phone") || i(t, "isName") == 1 && !r.has("name") || i(t, "isCard") == 1 && !r.has("identityCard")
                        || i(t, "isCompanyName") == 1 && !r.has("enterpriseName") || i(t, "isPosition") == 1 && !r.has("enterprisePosition"))
                    throw new Fail("请完整填写报名信息");
                JsonObject su = db.add("signups", o("eventId", i(e, "id"), "ticketId", i(t, "id"), "userId", r.uid(), "name", r.s("name"), "phone", r.s("phone"),
                        "identityCard", r.s("identityCard"), "enterpriseName", r.s("enterpriseName"), "enterprisePosition", r.s("enterprisePosition"), "signIn",
                        0, "paid", 0));
                return order(r, 5, 0, s(e, "id"), s(e, "activityName") + " " + s(t, "nameType"), s(e, "activityImg"), d(t, "salePrice"), 1, o("signupId", i(su, "id")));
            }
            case 1:
                return vipOrder(r, r.i("orderType", 0), Math.max(1, r.i("quantity", 1)));
            case 2: {
                int type = r.has("courseId") ? 1 : r.i("type", 0);
                String id = r.has("courseId") ? r.s("courseId") : r.s("bindingId");
                if (type < 1 || type > 3) throw new Fail("不支持的购买类型");
                JsonObject x = need(list("courses", "datagrams", "resources").get(type - 1), id);
                if (paid(r.uid(), type, id)) throw new Fail("您已购买，无需重复购买");
                JsonObject promo = type == 1 ? promotionFor(i(x, "id")) : null;
                double price = promo != null ? d(promo, "snapUpPrice") : d(x, list("vip_price", "regular_price", "vipPrice", "regularPrice", "vipPrice",
                        "ordinaryPrice")
                        .get(2 * (type - 1) + (vip(r.user) ? 0 : 1)));
                return order(r, type, 0, id, s(x, list("course_name", "title", "name").get(type - 1)), s(x, list("course_pic", "coverPic",
                        "pic_bre").get(type - 1)), price, 1, null);
            }
            case 3: { // a member card: periods in days, as the card screen reads them; a free card (no payment) once per user
                JsonObject card = need("memberCards", r.s("bindingId"));
                if (d(card, "memberPrice") <= 0 && db.all("orders").stream()
                        .anyMatch(x -> i(x, "userId") == r.uid() && s(x.getAsJsonObject("extra"), "card").equals(s(card, "id"))))
                    throw new Fail("您已领取过该会员卡");
                return order(r, 4, 0, s(card, "id"), s(card, "cardName"), s(card, "memberPoster"), d(card, "memberPrice"), 1,
                        o("days", i(card, "periods"), "card", i(card, "id")));
            }
            default:
                throw new Fail("未知的订单类型");
        }
    }

    /** orderType 0 personal, 1 team, 2 team upgrade, 3 team renewal, 4 extra sub-accounts; the price comes from vipConfigs, not from the client. */
    private Object vipOrder(Req r, int orderType, int quantity) {
        JsonObject c = db.first("vipConfigs", "type", orderType == 0 ? 1 : orderType == 4 ? 4 : 2);
        if (c == null || orderType < 0 || orderType > 4) throw new Fail("会员配置不存在");
        double price = orderType == 0 ? d(c, "price") : orderType == 4 ? d(c, "subaccountPrice") * quantity : d(c, "enterprisePrice");
        String title = list("个人版会员", "团队版会员", "团队版升级", "团队版续费", "会员子账号").get(orderType);
        return order(r, 4, orderType, s(c, "id"), title, s(c, "descriptionPicture"), price, quantity,
                o("months", orderType == 4 ? 0 : i(c, "months"), "seats", orderType == 4 ? quantity : orderType == 1 ? i(c, "subaccountQuantity") : 0));
    }

    /** Creates the order unpaid and answers WeChatPayBean; a zero amount needs no payment (isZero "0") and is settled at once. */
    private JsonObject order(Req r, int type, int orderType, String bindingId, String title, String pic, double amount, int quantity, JsonObject extra) {
        String no = "ZD" + now().replaceAll("\\D", "") + String.format("%04d", db.all("orders").size() + 1);
        JsonObject ord = db.add("orders", o("userId", r.uid(), "outTradeNo", no, "title", title, "coverPicture", pic, "type", type, "orderType", orderType,
                "bindingId", bindingId, "payAmount", money(amount), "quantity", quantity, "isPayment", 0, "payTime", "", "extra",
                extra == null ? new JsonObject() : extra));
        if (amount <= 0) settle(ord);
        JsonObject pay = db.config.getAsJsonObject("pay");
        // WeChat Pay issues the prepayid from its unified-order API; here it is built from the
        // order number.
        String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + no;
        // A name-based (MD5) UUID of the concatenated values, upper-cased without dashes; WeChat
        // Pay signs sorted key=value pairs together with the merchant key.
        String sign = sign(s(pay, "appid") + s(pay, "partnerid") + prepay + nonce + ts);
        return o("appid", s(pay, "appid"), "partnerid", s(pay, "partnerid"), "prepayid", prepay, "package", s(pay, "package"), "noncestr", nonce, "timestamp", ts,
                "sign", sign, "paySign", sign, "signType", s(pay, "signType"), "isZero", amount <= 0 ? "0" : "1", "out_trade_no", no, "outTradeNo", no);
    }

    boolean markPaid(String outTradeNo) {
        JsonObject ord = db.first("orders", "outTradeNo", outTradeNo);
        if (ord == null || i(ord, "isPayment") == 1) return false;
        settle(ord);
        return true;
    }

    /** What a paid order grants: VIP time and team seats, the event ticket, the product sale; courses and files count as bought through the order itself. */
    private void settle(JsonObject ord) {
        put(ord, "isPayment", 1, "payTime", now());
        JsonObject extra = ord.getAsJsonObject("extra");
        JsonObject u = db.get("users", i(ord, "userId"));
        if (u == null) return;
        if (i(ord, "type") == 4) {
            if (i(extra, "months") > 0 || i(extra, "days") > 0)
                put(u, "isvip", 1, "vip_stop_date", vipFrom(u).plusMonths(i(extra, "months")).plusDays(i(extra, "days")) + " 23:59:59");
            u.addProperty("teamQuantity", i(u, "teamQuantity") + i(extra, "seats"));
            addSeats(i(u, "id"), i(extra, "seats"));
            if (i(ord, "orderType") >= 1 && i(ord, "orderType") <= 3) u.addProperty("is_company", 1);
        } else if (i(ord, "type") == 5) {
            db.where("signups", "id", s(extra, "signupId")).forEach(su -> su.addProperty("paid", 1));
        } else if (i(ord, "type") == 6) {
            db.where("products", "id", s(ord, "bindingId")).forEach(p -> put(p, "sales", i(p, "sales") + i(ord, "quantity"), "stock",
                    i(p, "stock") - i(ord, "quantity")));
        }
    }

    private LocalDate vipFrom(JsonObject u) { return ownVip(u) ? LocalDate.parse(s(u, "vip_stop_date").substring(0, 10)) : LocalDate.now(); }

    private boolean paid(int uid, int type, String bindingId) {
        return uid != 0 && db.all("orders").stream()
                .anyMatch(x -> i(x, "userId") == uid && i(x, "type") == type && eq(x, "bindingId", bindingId) && i(x, "isPayment") == 1);
    }

    private int paidCount(int type, String bindingId) {
        return (int) db.all("orders").stream().filter(x -> i(x, "type") == type && eq(x, "bindingId", bindingId) && i(x, "isPayment") == 1).count();
    }

    /** A product carries no title: the shop list reads a title as a section header. */
    private JsonObject product(JsonObject p) { return p; }
    private static String money(double m) { return m == Math.rint(m) ? String.valueOf((long) m) : String.valueOf(Math.round(m * 100) / 100.0); }

    private static String sign(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    // ================================================================ team seats, statistics, wallet
    // visits: a visitor's record, eventType as the app reads it: 0 came from a shared poster (tblziyuanId), 1 viewed an article from the card,
    // 2 returned from an article to the card, 3 visited the card, 50 the school; shares: the user's own shares of a resource

    private void teamStatsWallet() {
        on(USER, "api/team/zddTeamList", r -> teamData(r, IN_TEAM));
        on(USER, "api/team/zddTeamHistoryList", r -> teamData(r, FORMER));
        act(USER, "api/team/addOrUpdataZddTeam", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (team(r.uid(), IN_TEAM).stream().anyMatch(m -> eq(m, "phone", r.s("phone")) && !eq(m, "id", r.s("id")))) throw new Fail("该手机号已在团队中");
            // without a seat id the member takes the first empty seat, else one of the seats left
            JsonObject seat = r.i("id", 0) > 0 ? own(need("teamMembers", r.s("id")), r)
                    : team(r.uid(), IN_TEAM).stream().filter(m -> !m.has("phone")).findFirst().orElse(null);
            if (seat != null) put(seat, "phone", r.s("phone"), "remark", r.s("remark"));
            else if (seatsLeft(r, 1) >= 0) db.add("teamMembers", o("ownerId", r.uid(), "phone", r.s("phone"), "remark", r.s("remark"), "isAdministration", 0,
                    "delFlag", IN_TEAM));
        });
        // ids of former members to take back, or none ("," as the app sends it) and a quantity of empty seats to open
        act(USER, "api/team/addOrUpdataZddTeamHistory", r -> {
            Set<String> ids = ids(r.s("ids"));
            seatsLeft(r, ids.isEmpty() ? r.i("quantity", 0) : ids.size());
            for (String id : ids) own(need("teamMembers", id), r).addProperty("delFlag", IN_TEAM);
            if (ids.isEmpty()) addSeats(r.uid(), r.i("quantity", 0));
        });
        act(USER, "api/team/delZddTeam", r -> own(need("teamMembers", r.s("id")), r).addProperty("delFlag", FORMER));
        act(USER, "api/team/delZddUserTeam", r -> db.where("teamMembers", "phone", s(r.user, "phone")).forEach(m -> m.addProperty("delFlag", FORMER)));
        act(USER, "api/team/updataCompanyName",
                r -> r.user.addProperty("teamManagementCompanyName", required(r, "teamManagementCompanyName", "请输入团队名称")));

        on(USER, "api/browsing/userBrowsingHomePage", r -> {
            JsonObject v = o("userZddPercentComplete", cardComplete(r.user), "vipCount", invited(r.uid()).stream().filter(this::vip).count(),
                    "visitorCount", measure(2, myLogs(r.uid())),
                    "marketingCenter", mapAll(first(sortedResources(db.where("resources", x -> ids("0,1,2").contains(s(x, "typeids"))), 0), 3),
                            x -> put(resource(x, r.uid()), "resourceId", i(x, "id"),
                            "type", i(x, "typeids"), "topStatus", i(x, "top_status"), "createTime", s(x, "releasetime"))));
            for (int t = 1; t <= 3; t++) {
                String key = list("visitsMumber", "browsingMumber", "shareMumber").get(t - 1);
                List<JsonObject> kind = rows(r.uid(), t);
                long week = measure(t, within(kind, 7, 0));
                put(v, key, week, key + "Compare", week - measure(t, within(kind, 14, 7)));
            }
            return v;
        });
        on(USER, "api/browsing/sharing/userBrowsingSharingLineChart", r -> {
            int range = r.i("timeType", 7), days = range == 30 ? 30 : 7, center = r.i("centerType", 1);
            Function<Integer, List<JsonObject>> asked = t -> lastDays(rows(r.uid(), t), range); // the counts are the range's, as the list's rows
            List<JsonObject> rows = rows(r.uid(), center), points = new ArrayList<>();
            Function<String, List<JsonObject>> onDay = day -> rows.stream().filter(v -> s(v, "createTime").startsWith(day)).collect(Collectors.toList());
            for (int k = days - 1; k >= 0; k--) {
                String day = Store.daysAgo(k).substring(0, 10), before = Store.daysAgo(k + days).substring(0, 10);
                points.add(o("dataTime", day, "browsingCount", measure(center, onDay.apply(day)), "contrastCount", measure(center, onDay.apply(before))));
            }
            return o("visitsMumber", measure(1, asked.apply(1)), "browsingMumber", measure(2, asked.apply(2)), "shareMumber", measure(3, asked.apply(3)),
                    "list", points);
        });
        // centerType 1 = records, 2 = visitors (a row each, frequency = their records), 3 = shared resources; timeType = the last 1 / 7 / 30
        // days (0 all); groupByName names the column the rows are sorted by (create_time, frequency, updateTime), groupBySort its order
        on(USER, "api/browsing/visits/userBrowsingVisitsList", r -> {
            int center = r.i("centerType", 1), days = r.i("timeType", 0);
            List<JsonObject> rows = lastDays(rows(r.uid(), center), days);
            return page(sorted(center == 2 ? perVisitor(rows) : center == 3 ? sharedResources(r.uid(), rows) : rows, r), r);
        });
        // one resource's records (centerType 1) or visitors (2); browsingCount counts its visitors (访客), visitsCount its records (访问);
        // sharing is the user's newest share of it
        on(USER, "api/browsing/visits/resourceVisitsList", r -> {
            List<JsonObject> visits = newest(db.where("visits", v -> i(v, "userId") == r.uid() && eq(v, "tblziyuanId", r.s("tblziyuanId"))));
            return o("browsingCount", measure(2, visits), "visitsCount", visits.size(),
                    "sharing", rows(r.uid(), 3).stream().filter(v -> eq(v, "tblziyuanId", r.s("tblziyuanId"))).findFirst().orElse(new JsonObject()),
                    "visitsList", page(sorted(r.i("centerType", 1) == 2 ? perVisitor(visits) : visits, r), r));
        });
        // one visitor's records (centerType 1) or the materials they visited (2), visitsCount counting the rows
        on(USER, "api/browsing/visits/resourceSharingsList", r -> {
            List<JsonObject> logs = newest(db.where("visits", v -> i(v, "userId") == r.uid() && eq(v, "openId", r.s("openId"))));
            JsonObject who = logs.isEmpty() ? new JsonObject() : logs.get(0);
            List<JsonObject> rows = r.i("centerType", 1) == 2
                    ? groupBy(logs.stream().filter(v -> i(v, "tblziyuanId") > 0).collect(Collectors.toList()), "tblziyuanId") : logs;
            return o("userBrowsing", o("wxName", s(who, "wxName"), "isVip", i(who, "isVip"), "headimgurl", s(who, "headimgurl"), "phone", s(who, "phone")),
                    "visitsCount", rows.size(), "visitsList", page(sorted(rows, r), r));
        });
        on(USER, "api/browsing/userBrowsingList", r -> {
            List<JsonObject> l = visitors(window(rows(r.uid(), r.i("dataCenterType", 1)), r.i("switchingType", 0)));
            return o("count", l.size(), "list", page(l, r));
        });
        on(USER, "api/browsing/userBrowsing", r -> o("bean", page(r.i("eventStatues", 0) == 3
                ? mapAll(invited(r.uid()), u -> o("img", s(u, "headimgurl"), "name", s(u, "nickname"), "phone", s(u, "phone"),
                        "corporate_name", s(u, "company_name"), "create_time", s(u, "createTime")))
                : mapAll(visitors(myLogs(r.uid())), v -> put(v, "corporate_name", "")), r)));
        on(USER, "api/browsing/notification", r -> o("visitors", visitors(myLogs(r.uid())).stream().findFirst()
                .orElse(o("name", "", "img", "", "recentCount", 0, "createTime", ""))));

        on(USER, "api/wx/financialManagement", r -> {
            List<JsonObject> mine = newest(db.where("wallet", "userId", r.uid()));
            Function<String, List<JsonObject>> kind = k -> mapAll(page(mine.stream().filter(w -> eq(w, "kind", k)).collect(Collectors.toList()), r),
                    w -> put(w.deepCopy(), "incometime", s(w, "createTime"), "userName", s(w, "wxName")));
            return o("accountBalance", money(d(r.user, "balance")), "withdrawalBalance", money(d(r.user, "balance")),
                    "incomeBreakdownBOS", kind.apply("income"), "userBrowsingWithdrawalAmountList", kind.apply("withdraw"));
        });
        act(USER, "api/wx/payForUser", r -> {
            double m = r.d("money");
            if (m <= 0) throw new Fail("请输入提现金额");
            if (m > d(r.user, "balance")) throw new Fail("可提现余额不足");
            checkSms("withdraw:" + s(r.user, "phone"), r.s("smscode"));
            r.user.addProperty("balance", Math.round((d(r.user, "balance") - m) * 100) / 100.0);
            db.add("wallet", o("userId", r.uid(), "kind", "withdraw", "money", money(m), "tradeType", "提现", "phone", s(r.user, "phone"), "wxName", s(r.user,
                    "nickname")));
        });
    }

    /** A seat's delFlag as TeamMemberAdapter reads it: rows of 0 are greyed (a former member), others are in the team. */
    private static final int IN_TEAM = 1, FORMER = 0;

    private List<JsonObject> team(int owner, int delFlag) { return db.where("teamMembers", m -> i(m, "ownerId") == owner && i(m, "delFlag") == delFlag); }

    private JsonObject teamMember(JsonObject m) {
        JsonObject u = db.first("users", "phone", s(m, "phone"));
        return put(m.deepCopy(), "wxNickname", u == null ? m.has("phone") ? "未注册" : "" : s(u, "nickname"), "wxHeadimgurl", s(u, "headimgurl"));
    }

    /** Empty seats (no phone) in the owner's team. */
    private void addSeats(int owner, int n) {
        for (int k = 0; k < n; k++) db.add("teamMembers", o("ownerId", owner, "remark", "", "isAdministration", 0, "delFlag", IN_TEAM));
    }

    private JsonObject own(JsonObject m, Req r) {
        if (i(m, "ownerId") != r.uid()) throw new Fail("无权操作该成员");
        return m;
    }

    /**
     * TeamMemberData: a row per seat (a member, or empty with no phone); the header's members (zddTeamUserCount) of seats (zddTeamCount),
     * quantity = bought seats not in the list (a removed member's), to open as empty seats or give back to former members; FORMER
     * lists the removed members (history), count = rows of the list asked for.
     */
    private JsonObject teamData(Req r, int delFlag) {
        List<JsonObject> seats = team(r.uid(), IN_TEAM), list = team(r.uid(), delFlag);
        return o("count", list.size(), "zddTeamCount", seats.size(), "zddTeamUserCount", seats.stream().filter(m -> m.has("phone")).count(),
                "quantity", Math.max(0, i(r.user, "teamQuantity") - seats.size()), "list", mapAll(page(list, r), this::teamMember));
    }

    /** Refuses when the bought seats (teamQuantity) cannot take `wanted` more members; answers the seats left after them. */
    private long seatsLeft(Req r, int wanted) {
        long left = i(r.user, "teamQuantity") - team(r.uid(), IN_TEAM).size() - wanted;
        if (left < 0) throw new Fail("子账号名额不足，请先购买");
        return left;
    }

    /** Rows from `fromDays` up to `toDays` days ago. */
    private static List<JsonObject> within(List<JsonObject> rows, int fromDays, int toDays) {
        String from = Store.daysAgo(fromDays), to = Store.daysAgo(toDays);
        return rows.stream().filter(x -> s(x, "createTime").compareTo(from) >= 0 && s(x, "createTime").compareTo(to) < 0).collect(Collectors.toList());
    }

    /** The rows of the last days (0 = all of them). */
    private static List<JsonObject> lastDays(List<JsonObject> rows, int days) {
        String from = days <= 0 ? "" : Store.daysAgo(days);
        return rows.stream().filter(v -> s(v, "createTime").compareTo(from) >= 0).collect(Collectors.toList());
    }

    /** Visitors' records on the user's card and shared content. */
    private List<JsonObject> myLogs(int uid) {
        return newest(db.where("visits", v -> i(v, "userId") == uid));
    }

    /** The rows a data-centre kind (centerType) counts: 1 visits and 2 visitors from the records, 3 the user's shares. */
    private List<JsonObject> rows(int uid, int center) {
        return center == 3 ? newest(db.where("shares", v -> i(v, "userId") == uid)) : myLogs(uid);
    }

    /** 1 and 3 count the rows, 2 the visitors among them. */
    private static long measure(int center, List<JsonObject> rows) {
        return center == 2 ? rows.stream().map(v -> s(v, "openId")).filter(x -> !x.isEmpty()).distinct().count() : rows.size();
    }

    /** A row per shared resource (its newest share, that time as updateTime), frequency = the visits through it. */
    private List<JsonObject> sharedResources(int uid, List<JsonObject> shares) {
        List<JsonObject> rows = groupBy(shares, "tblziyuanId"), logs = myLogs(uid);
        for (JsonObject row : rows) row.addProperty("frequency", logs.stream().filter(v -> eq(v, "tblziyuanId", s(row, "tblziyuanId"))).count());
        return rows;
    }

    /** timeType 1 today, 2 last 7 days, 3 last 30 days, else all. */
    private static List<JsonObject> window(List<JsonObject> logs, int timeType) {
        String from = timeType <= 0 ? "" : timeType == 1 ? today() : Store.daysAgo(timeType == 2 ? 7 : 30);
        return logs.stream().filter(v -> s(v, "createTime").compareTo(from) >= 0).collect(Collectors.toList());
    }

    /** Rows (newest first) sorted by the column groupByName names (frequency, else their time), groupBySort ASC turning the order. */
    private static List<JsonObject> sorted(List<JsonObject> rows, Req r) {
        if (r.s("groupByName").equals("frequency")) rows.sort(Comparator.comparingInt((JsonObject x) -> i(x, "frequency")).reversed());
        if (r.s("groupBySort").equalsIgnoreCase("ASC")) Collections.reverse(rows);
        return rows;
    }

    /** One row per visitor (openId): their newest record with frequency = their records. */
    private static List<JsonObject> perVisitor(List<JsonObject> logs) {
        return groupBy(logs.stream().filter(v -> !s(v, "openId").isEmpty()).collect(Collectors.toList()), "openId");
    }

    /** Records (newest first) with the same value of a field as one row (the newest of them, its time as updateTime) with frequency = their number. */
    private static List<JsonObject> groupBy(List<JsonObject> logs, String field) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject v : logs)
            bump(rows.computeIfAbsent(s(v, field), k -> put(v.deepCopy(), "frequency", 0, "updateTime", s(v, "createTime"))), "frequency");
        return new ArrayList<>(rows.values());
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

    // ================================================================ OkGo stack (legacy screens): same store, form posts, string codes

    private void legacy() {
        for (String[] a : new String[][]{{"msmscode.htm", "api/smsSending"}, {"msmslogin.htm", "api/system/msmsLogin"}, {"muser.htm", "api/system/muser"},
                {"logout.htm", "api/logout"}, {"updateCompany.htm", "api/shoucang/updateCompany"}, {"ziyuanShareNum.htm", "api/shoucang/ziyuanShareNum"},
                {"ziyuandetailurl.htm", "ziyuandetailurl.html"}, {"getZiyuanLeiXing.htm", "api/getResourceType"}, {"getZiyuan.htm", "api/getResource"}})
            table.put(a[0], table.get(a[1]));
        on(USER, "uploadfile.htm", this::upload);
    }

    private String upload(Req r) throws java.io.IOException {
        Upload up = r.files.getOrDefault("file", r.files.values().stream().findFirst().orElse(null));
        if (up == null || up.bytes().length == 0) throw new Fail("请选择要上传的文件");
        String path = srv.saveUpload(up);
        db.add("uploads", o("userId", r.uid(), "path", path, "name", up.name(), "size", up.bytes().length));
        return path;
    }

    // ================================================================ shared helpers

    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : StandInServer.GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static String required(Req r, String key, String msg) {
        if (!r.has(key)) throw new Fail(msg);
        return r.s(key);
    }

    private JsonObject need(String col, String id) {
        JsonObject x = db.get(col, id);
        if (x == null) throw new Fail("内容不存在或已删除");
        return x;
    }

    private static JsonObject bump(JsonObject x, String field) { return put(x, field, i(x, field) + 1); }

    private List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).thenComparingInt(e -> i(e, "id")).reversed());
        return l;
    }

    /** 1-based pages of limitSize (default 10) rows. */
    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int size = r.i("limitSize", 10) > 0 ? r.i("limitSize", 10) : 10, from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static <T> List<T> first(List<T> l, int n) { return new ArrayList<>(l.subList(0, Math.min(n, l.size()))); }
    private static <T> List<JsonObject> mapAll(List<T> l, Function<T, JsonObject> f) { return l.stream().map(f).collect(Collectors.toList()); }

    private boolean marked(int uid, String kind, String target) {
        return uid != 0 && db.all("marks").stream().anyMatch(m -> i(m, "userId") == uid && eq(m, "kind", kind) && eq(m, "target", target));
    }

    private int markCount(String kind, String target) { return db.where("marks", m -> eq(m, "kind", kind) && eq(m, "target", target)).size(); }

    /** Targets the user marked (bookmarks and bookings, chosen experts, joined groups), newest first. */
    private List<String> markedTargets(int uid, String kind) {
        return newest(db.where("marks", m -> i(m, "userId") == uid && eq(m, "kind", kind))).stream().map(m -> s(m, "target")).collect(Collectors.toList());
    }

    /** Sets or clears a mark; true when it changed. */
    private boolean setMark(int uid, String kind, String target, boolean on) {
        boolean has = marked(uid, kind, target);
        if (on && !has) db.add("marks", o("userId", uid, "kind", kind, "target", Integer.parseInt(norm(target))));
        if (!on && has) db.all("marks").removeIf(m -> i(m, "userId") == uid && eq(m, "kind", kind) && eq(m, "target", target));
        return on != has;
    }
}
