/*
 * Holds a user profile whose sample keys are listed above. It covers identity and login names,
 * WeChat and plain avatar links, a login token, membership and VIP state, growth value and points,
 * location, company contact details and a permission list. Every field is a String, an int or a
 * boxed Integer, each reached through a plain getter and setter. Only getVip_stop_date changes a
 * value on its way out.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * Marking the class Cloneable lets Object.clone copy it field by field instead of throwing
 * CloneNotSupportedException. The copy is shallow, but every field holds an immutable value
 * (String, Integer or int), so a clone shares no mutable state with the original.
 */
public class UserBean implements Cloneable {


    /**
     * nickname : 微信昵称
     * wxNickname : 微信昵称
     * user_id : 9
     * loginname : 用户名
     * phone : 手机号
     * wxHeadimgurl : 微信头像
     * headimgurl : 头像链接
     * sex : 男
     * token : 登录令牌
     * is_member : 0是已过期,1是普通会员，2是商业会员,3是小程序点卡过期,4过期，多次购买，余额到期也会到4
     * card_name : 月卡年卡名字
     * empirical : 成长值
     * point : 积分
     * share_name : 分享码名称是昵称
     * uuid :
     * is_company :
     * country :
     * province :
     * city :
     * vip_stop_date : 截止时间
     * isvip : 是否VIP，0是，1不是
     * company_name : 存在企业联系人时才会返回，返回的该企业的名称
     * contacts_name : 存在企业联系人时才会返回，返回的该企业联系人姓名
     * contacts_phone : 存在企业联系人时才会返回，返回的该企业联系人手机号
     * activity_permissions : 为一这个逗号分隔多个，1、创建医联汇 2、编辑医联汇 3、发布医联汇 4、删除医联汇 5、查看分享人 6、删除患者 7、删除分享人 8、发布任务 9、删除任务 10、编辑任务 11、联系客户 12、编辑商家账号 13、删除商家账号 14、编辑总管理员账号 15、创建商家账号 16、编辑分公司账号 17、创建分公司账号 18、删除分公司账号 19.创建总管理员账号 20.转让总管理员
     * parentUserId : 9
     * employeeid : 企业员工id（存在企业联系人时才会返回）
     * card_pic : 点卡图片
     * level : 0 无级别 级别 1,2,3,4
     */

    private String nickname;

    private String wxNickname;
    private int user_id;
    private String loginname;
    private String phone;
    private String wxHeadimgurl;
    private String headimgurl;
    private String sex;
    /**
     * The login token is kept as plain text inside the profile, so every copy of this object,
     * including a clone, carries it as well.
     */
    private String token;
    /**
     * member_status is separate from is_member. member_status is free text, while is_member is the
     * Integer whose codes are listed above, and setting one never updates the other.
     */
    private String member_status;
    private String card_name;
    /**
     * empirical, point, is_member and cost are boxed Integers, so each stays null until it is set.
     * Unboxing a null result, as in int p = getPoint(), throws NullPointerException, so check for
     * null first.
     */
    private Integer empirical;
    private Integer point;
    private String share_name;
    private String sharecode;
    private String unionId;
    private String uuid;
    /**
     * is_member is an Integer rather than an int, so "never set" (null) can be told apart from 0.
     * In the sample codes above, 0 means an expired membership.
     */
    private Integer is_member;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int is_company;
    /**
     * 是否创建企业，0否，1是
     */
    private String company_apply;
    private String country;
    private String province;
    private String city;
    private String vip_stop_date;
    /**
     * The sample above defines 0 as VIP and 1 as not VIP, the reverse of a usual true/false
     * reading. To test for a VIP, check isvip == 0.
     */
    private int isvip;
    private String company_name;
    private String contacts_name;
    private String contacts_phone;
    /**
     * Kept as the raw comma-separated string of numeric codes. Callers split it on commas and
     * compare the codes themselves; for example, "1,5,8" holds codes 1, 5 and 8.
     */
    private String activity_permissions;
    private String discounts;

    public String getMember_status() {
        return member_status;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    /**
     * A primitive int, so an absent parent id reads as 0.
     */
    private int parentUserId;
    private Integer cost;
    private String employeeid;

    private String sign_day;

    private int myExpertNum;

    public void setMyExpertNum(int myExpertNum) {
        this.myExpertNum = myExpertNum;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }

    public int getMyExpertNum() {
        return myExpertNum;
    }

    public String getSign_day() {
        return sign_day;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    /**
     * 找顾问标识
     */
    private String counselor;

    public String getCounselor() {
        return counselor;
    }

    public void setCounselor(String counselor) {
        this.counselor = counselor;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public String getCompany_apply() {
        return company_apply;
    }

    public void setCompany_apply(String company_apply) {
        this.company_apply = company_apply;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    /**
     * 交付部职务
     */
    private String teamManagementCompanyName;

    public String getTeamManagementCompanyName() {
        return teamManagementCompanyName;
    }

    public void setTeamManagementCompanyName(String teamManagementCompanyName) {
        this.teamManagementCompanyName = teamManagementCompanyName;
    }

    public String getCard_pic() {
        return card_pic;
    }

    public void setCard_pic(String card_pic) {
        this.card_pic = card_pic;
    }

    private String card_pic;
    /**
     * 成长等级
     */
    private String level;

    /**
     * Returns the text as stored, although the sample values are the numbers 0 to 4. A numeric
     * test needs Integer.parseInt, which throws NumberFormatException on null or empty input.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    //私有微信视频号信息标识信息
    private String netease;
    private int deviationId;
    public String getNetease() {
        return netease;
    }

    public int getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(int deviationId) {
        this.deviationId = deviationId;
    }

    public void setNetease(String netease) {
        this.netease = netease;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getActivity_permissions() {
        return activity_permissions;
    }

    public void setActivity_permissions(String activity_permissions) {
        this.activity_permissions = activity_permissions;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * getUserId and getUser_id both read the same user_id field and so always return the same
     * number; only setUser_id writes it.
     */
    public int getUserId() {
        return user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxHeadimgurl() {
        return wxHeadimgurl;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public Integer getEmpirical() {
        return empirical;
    }

    public void setEmpirical(Integer empirical) {
        this.empirical = empirical;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getSharecode() {
        return sharecode;
    }

    public void setSharecode(String sharecode) {
        this.sharecode = sharecode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getIs_member() {
        return is_member;
    }

    public void setIs_member(Integer is_member) {
        this.is_member = is_member;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns an empty string in place of null, so callers can display the result or call methods
     * on it without a null check. The field itself stays null; after setVip_stop_date(null), this
     * getter returns "".
     */
    public String getVip_stop_date() {
        return vip_stop_date == null ? "" : vip_stop_date;
    }

    public void setVip_stop_date(String vip_stop_date) {
        this.vip_stop_date = vip_stop_date;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

}
