/*
 * Serializable holder for a user's account data: top-level flags and texts, a nested UserBean with
 * profile fields, and a nested CompanyBean with company and poster details. The outer fields are
 * private with getters only, so in the shown code nothing outside the class assigns them; both
 * nested beans also have setters. getUser and getCompany never return null, because each creates
 * and keeps an empty nested bean on its first call. Two getters in CompanyBean turn the literal
 * string "null" into an empty string.
 */
package com.selrovia.zhdd.bean;

import java.io.Serializable;

public class MUserBean implements Serializable {
    /**
     * Null until something fills it; getCompany replaces null with an empty CompanyBean.
     */
    private CompanyBean company;
    private String shopname;
    private String adviser_headimg;
    private String adviser;//顾问

    /**
     * Like the other int flags here (member_type, issaleman, member_user_apply, is_skip,
     * user_status, is_company), an unset value reads as 0, never null.
     */
    private int issign;

    private String xcx_sjh_sq_ts;
    private String xcx_qx_sq_ts;

    private int member_type;

    public String getAdviser_headimg() {
        return adviser_headimg;
    }

    public int getMember_type() {
        return member_type;
    }

    private int  issaleman;

    public int getIssaleman() {
        return issaleman;
    }

    public String getXcx_qx_sq_ts() {
        return xcx_qx_sq_ts;
    }



    public String getIsLoding() {
        return isLoding;
    }

    private String shop_log;
    private String start_up;




    /**
     * Held as a String, unlike the int flags, so an unset value reads as null rather than 0.
     */
    private String isLoding;

    public String getShop_log() {
        return shop_log;
    }

    private int member_user_apply;

    public int getMember_user_apply() {
        return member_user_apply;
    }

    private String is_red_wine;

    public String getIs_red_wine() {
        return is_red_wine;
    }

    public int getIssign() {
        return issign;
    }



    public String getImageRootPath() {
        return imageRootPath;
    }

    /**
     * Independent of the field of the same name in CompanyBean; each bean returns its own value.
     */
    private String imageRootPath;

    private String lodingImg;

    public String getLodingImg() {
        return lodingImg;
    }

    /**
     * The first call stores a new empty CompanyBean in company, so every later call returns that
     * same object. Serializing afterwards writes the empty bean instead of null.
     */
    public CompanyBean getCompany() {
        if(company==null){
            company=new CompanyBean();
        }
        return company;
    }

    public String getMember_status_text0() {
        return member_status_text0;
    }
    private String member_status_text0;

    public String getAdviser() {
        return adviser;
    }

    public String getXcx_sjh_sq_ts() {
        return xcx_sjh_sq_ts;
    }

    public String getMember_status_text1() {
        return member_status_text1;
    }

    private String member_status_text1;

    /**
     * 分享文案
     */
    private String share_text;

    public String getShare_text() {
        return share_text;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getStart_up() {
        return start_up;
    }

    public int getIs_skip() {
        return is_skip;
    }

    private int is_skip;


    public String getMember_ware_text() {
        return member_ware_text;
    }

    private String member_ware_text;

    private String share_icon;

    public String getMorenPic() {
        return morenPic;
    }

    private String morenPic;

    public String getShare_icon() {
        return share_icon;
    }

    private String residence_time;

    public String getResidence_time() {
        return residence_time;
    }

    private String contentpic;

    private int user_status;

    public String getContentpic() {
        return contentpic;
    }

    public String getShopname() {
        return shopname;
    }

    public int getIs_company() {
        return is_company;
    }

    /**
     * Read as a plain int, so an absent value behaves as 0.
     */
    private int is_company;//1会员 0非会员

    private UserBean user;

    /**
     * Same lazy pattern as getCompany: the first call stores an empty UserBean, and later calls
     * return it.
     */
    public UserBean getUser() {
        if(user==null){
            user=new UserBean();
        }
        return user;
    }


    /**
     * A non-static inner class, so every UserBean holds a hidden reference to its enclosing
     * MUserBean. Java serialization of a UserBean therefore also writes that enclosing object.
     */
    public class UserBean implements  Serializable{

        private String token;
        private int point;
        private String nickname;
        private String headimgurl;
        private String phone;
        private String sex;
        private String city;
        private String province;
        private String country;
        private String sharecode;
        /**
         * point, cost, is_member and empirical are ints and default to 0; the other profile fields
         * are Strings and default to null.
         */
        private int cost;


        private String sign_day;
        private String card_name;
        private String discounts;
        private String card_pic;
        private String level;


        private String loginname;

        private String employeeid;
        private String uuid;
        /**
         * An int flag, kept separate from the String member_status at the end of the class.
         */
        private int is_member;

        public void setNetease(String netease) {
            this.netease = netease;
        }

        public String getNetease() {
            return netease;
        }

        private String netease;
        public void setCounselor(String counselor) {
            this.counselor = counselor;
        }

        public String getCounselor() {
            return counselor;
        }

        /**
         * 顾问
         */
        private String counselor;


        public void setEmpirical(int empirical) {
            this.empirical = empirical;
        }

        public int getEmpirical() {
            return empirical;
        }

        /**
         * 我的经验
         */
        private int empirical;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPoint() {
            return point;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public void setSharecode(String sharecode) {
            this.sharecode = sharecode;
        }

        public String getSharecode() {
            return sharecode;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getCost() {
            return cost;
        }

        public void setSign_day(String sign_day) {
            this.sign_day = sign_day;
        }

        public String getSign_day() {
            return sign_day;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setCard_pic(String card_pic) {
            this.card_pic = card_pic;
        }

        public String getCard_pic() {
            return card_pic;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public int getIs_member() {
            return is_member;
        }

        public void setMember_status(String member_status) {
            this.member_status = member_status;
        }

        public String getMember_status() {
            return member_status;
        }

        private String member_status;
    }

    /**
     * Also a non-static inner class tied to its enclosing MUserBean, with the same serialization
     * effect as UserBean.
     */
    public class CompanyBean  implements  Serializable{

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        private String province;
        private String company_name;


        private String district;

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict() {
            return district;
        }

        public void setImageRootPath(String imageRootPath) {
            this.imageRootPath = imageRootPath;
        }

        public String getImageRootPath() {
            return imageRootPath;
        }

        /**
         * Separate from MUserBean's imageRootPath, so the two can hold different values.
         */
        private String imageRootPath;

        public void setShare_phone(String share_phone) {
            this.share_phone = share_phone;
        }

        public String getShare_phone() {
            return share_phone;
        }

        private String share_phone;

        public void setHaibao_logo(String haibao_logo) {
            this.haibao_logo = haibao_logo;
        }

        public String getHaibao_logo() {
            // Replaces the literal text "null" with "" and stores it back into the field, so this
            // getter changes state. A real null is returned as null, and any other value is
            // returned unchanged.
            if("null".equals(haibao_logo)){
                haibao_logo="";
            }
            return haibao_logo;
        }

        private String haibao_logo;

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        private String contacts_phone;

        public void setShare_name(String share_name) {
            this.share_name = share_name;
        }

        public String getShare_name() {
            return share_name;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_logo() {
            return share_logo;
        }

        private String share_name;
        private String share_logo;

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        private String city;

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        private String contacts_name;

        public void setHaibao_wenan(String haibao_wenan) {
            this.haibao_wenan = haibao_wenan;
        }

        public String getHaibao_wenan() {
            return haibao_wenan;
        }

        private String haibao_wenan;//海报

        public void setHaibao_qrcode(String haibao_qrcode) {
            this.haibao_qrcode = haibao_qrcode;
        }

        public String getHaibao_qrcode() {
            // Same normalization as getHaibao_logo: "null" becomes "" and is stored, while a real
            // null passes through.
            if("null".equals(haibao_qrcode)){
                haibao_qrcode="";
            }
            return haibao_qrcode;
        }

        private String haibao_qrcode;

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getBalance() {
            return balance;
        }

        /**
         * A primitive (a money amount such as 128.5), so an absent balance reads as 0 rather than null.
         */
        private double balance;


    }
}
