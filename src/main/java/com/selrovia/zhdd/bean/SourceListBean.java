/*
 * Serializable page of items: an image root path, a list of SourceItemBean entries and a count
 * kept as a String. The fields are package-private with getters only, so any field never assigned
 * reads as null, including the list itself. Each SourceItemBean is a non-static inner class, so it
 * is tied to an enclosing SourceListBean and is serialized along with it.
 */
package com.selrovia.zhdd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SourceListBean implements Serializable {
    String imageRootPath;
    ArrayList<SourceItemBean> list;
    /**
     * A String, not a number, so callers must parse it before using it as a count.
     */
    String listCount;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<SourceItemBean> getList() {
        return list;
    }

    public String getListCount() {
        return listCount;
    }

    public class SourceItemBean implements Serializable {
        String typeids;
        int id;
        String filetype;
        String describe;
        String url;
        String name;

        public String getFiletype() {
            return filetype;
        }

        public String getInserttime() {
            return inserttime;
        }

        public String getPic_bre() {
            return pic_bre;
        }

        public String getPinglun() {
            return pinglun;
        }

        String inserttime;
        String pic_bre;
        String pinglun;

        public String getName() {
            return name;
        }

        public String getTypeids() {
            return typeids;
        }

        public int getId() {
            return id;
        }


        public String getDescribe() {
            return describe;
        }

        public String getUrl() {
            return url;
        }

        public int getShare_num() {
            return share_num;
        }

        /**
         * The only int fields are id and share_num; both read as 0 when unset.
         */
        int share_num;
    }
}
