/*
 * Serializable pair of lists, label and type. LabelItem is a non-static inner class with getters
 * only, so it exists only with an enclosing SourceTypeBean. TypeItem is static and has setters, so
 * it can be built on its own and filled in code. TypeItem also carries a selection flag.
 */
package com.selrovia.zhdd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SourceTypeBean implements Serializable {
    ArrayList<LabelItem> label;
    ArrayList<TypeItem> type;

    public ArrayList<LabelItem> getLabel() {
        return label;
    }

    public ArrayList<TypeItem> getType() {
        return type;
    }

    public class LabelItem implements Serializable{
        String name;
        String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class TypeItem implements Serializable{
        String name;
        String id;
        /**
         * Starts false for every new TypeItem and changes only through setCheck.
         */
        boolean isCheck = false;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
