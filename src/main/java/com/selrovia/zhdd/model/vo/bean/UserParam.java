/*
 * Holds a set of user profile values: self-introduction, nickname and share name, phone, avatar
 * and QR-code links, title, city, coordinates, business text and two int flags. Instances are
 * built through the nested UserParamsBuidler: each chained setter stores one value and returns the
 * same builder, and build() copies every builder field into a new UserParam. Only eight of the
 * sixteen fields have setters on UserParam itself, so the rest can be supplied only through the
 * builder.
 */
package com.selrovia.zhdd.model.vo.bean;

public class UserParam {

    /**
     * 自我简介
     */
    private String personal_profile;
    /**
     * 称呼（昵称）
     */
    private String share_name;

    private String nickname;
    /**
     * 电话号码
     */
    private String share_phone;
    /**
     * 头像链接
     */
    private String headimgurl;

    private String title;
    /**
     * 二维码链接
     */
    private String wx_code;

    private String city;

    private String posterLogo;

    /**
     * Latitude and longitude are kept as text, so nothing here checks their range or parses them.
     * A caller that needs numbers must parse them and handle malformed text.
     */
    private String latitude;

    private String longitude;

    private String main_business;
    private String newEnterpriseServices;
    private String personalProfileTitle;

    /**
     * Both flags are primitive ints, so a builder that never sets them yields 0 for each.
     */
    private int isEnterpriseServices;
    private int school_status;

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsEnterpriseServices() {
        return isEnterpriseServices;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMain_business() {
        return main_business;
    }

    public String getNewEnterpriseServices() {
        return newEnterpriseServices;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalProfileTitle() {
        return personalProfileTitle;
    }

    public String getPersonal_profile() {
        return personal_profile;
    }

    public String getPosterLogo() {
        return posterLogo;
    }

    public int getSchool_status() {
        return school_status;
    }

    public String getShare_name() {
        return share_name;
    }

    public String getShare_phone() {
        return share_phone;
    }

    public String getTitle() {
        return title;
    }

    public String getWx_code() {
        return wx_code;
    }

    public void setIsEnterpriseServices(int isEnterpriseServices) {
        this.isEnterpriseServices = isEnterpriseServices;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    public void setNewEnterpriseServices(String newEnterpriseServices) {
        this.newEnterpriseServices = newEnterpriseServices;
    }

    public void setPersonalProfileTitle(String personalProfileTitle) {
        this.personalProfileTitle = personalProfileTitle;
    }

    public void setPersonal_profile(String personal_profile) {
        this.personal_profile = personal_profile;
    }

    public void setSchool_status(int school_status) {
        this.school_status = school_status;
    }

    /**
     * The builder keeps its own copy of every field. Strings left unset arrive as null in the
     * built object, and ints left unset arrive as 0. Because build() copies values instead of
     * keeping a reference to the builder, one builder can produce several UserParam objects.
     * Changing the builder after build() leaves objects already built untouched.
     */
    public static class UserParamsBuidler {


        /**
         * 自我简介
         */
        private String personal_profile;
        /**
         * 称呼（昵称）
         */
        private String share_name;

        private String nickname;
        /**
         * 电话号码
         */
        private String share_phone;
        /**
         * 头像链接
         */
        private String headimgurl;

        private String title;
        /**
         * 二维码链接
         */
        private String wx_code;

        private int isEnterpriseServices;
        private int school_status;

        private String city;

        private String posterLogo;

        private String latitude;

        private String longitude;

        private String main_business;
        private String newEnterpriseServices;
        private String personalProfileTitle;


        /**
         * Each call creates a fresh UserParam from the builder's current values. Two calls with a
         * setter between them give two objects that differ only in that one value.
         */
        public UserParam build() {
            return new UserParam(this);
        }

        public UserParamsBuidler setCity(String city) {
            this.city = city;
            return this;
        }

        public UserParamsBuidler setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
            return this;
        }

        public UserParamsBuidler setIsEnterpriseServices(int isEnterpriseServices) {
            this.isEnterpriseServices = isEnterpriseServices;
            return this;
        }
        /**
         * Writes school_status even though the setter's name differs from the field. On the built
         * object the value is read back through getSchool_status.
         */
        public UserParamsBuidler setIsSchoolEntrance(int school_status) {
            this.school_status = school_status;
            return this;
        }
        public UserParamsBuidler setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public UserParamsBuidler setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public UserParamsBuidler setMain_business(String main_business) {
            this.main_business = main_business;
            return this;
        }

        public UserParamsBuidler setNewEnterpriseServices(String newEnterpriseServices) {
            this.newEnterpriseServices = newEnterpriseServices;
            return this;
        }

        public UserParamsBuidler setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public UserParamsBuidler setPersonalProfileTitle(String personalProfileTitle) {
            this.personalProfileTitle = personalProfileTitle;
            return this;
        }

        public UserParamsBuidler setPersonal_profile(String personal_profile) {
            this.personal_profile = personal_profile;
            return this;
        }

        public UserParamsBuidler setPosterLogo(String posterLogo) {
            this.posterLogo = posterLogo;
            return this;
        }

        public UserParamsBuidler setShare_name(String share_name) {
            this.share_name = share_name;
            return this;
        }

        public UserParamsBuidler setShare_phone(String share_phone) {
            this.share_phone = share_phone;
            return this;
        }

        public UserParamsBuidler setTitle(String title) {
            this.title = title;
            return this;
        }

        public UserParamsBuidler setWx_code(String wx_code) {
            this.wx_code = wx_code;
            return this;
        }
    }

    /**
     * Copies the sixteen builder fields one by one. A field added to both classes must also be
     * copied here, or the built object keeps its default (null or 0) for that field.
     */
    public UserParam(UserParamsBuidler buidler) {
        this.personal_profile = buidler.personal_profile;
        this.share_name = buidler.share_name;
        this.nickname = buidler.nickname;
        this.share_phone = buidler.share_phone;
        this.headimgurl = buidler.headimgurl;
        this.title = buidler.title;
        this.wx_code = buidler.wx_code;
        this.city = buidler.city;
        this.posterLogo = buidler.posterLogo;
        this.latitude = buidler.latitude;
        this.longitude = buidler.longitude;
        this.main_business = buidler.main_business;
        this.newEnterpriseServices = buidler.newEnterpriseServices;
        this.personalProfileTitle = buidler.personalProfileTitle;
        this.isEnterpriseServices = buidler.isEnterpriseServices;
        this.school_status = buidler.school_status;
    }
}
