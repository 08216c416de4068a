/*
 * Collects a url string, a message string and an int code on a chained Builder, copies them into a
 * VersionData with final fields, and turns that into JSON with Gson.
 */
package com.selrovia.zhdd.model.vo.data;

import com.google.gson.Gson;

public class VersionData {

    private final String url;
    private final String updateMessage;
    private final int versionCode;

    /**
     * Gson's default configuration skips null fields, so an instance built without url has no url
     * key in the output; versionCode is always written, as 0 if never set.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    private VersionData(Builder builder) {
        this.url = builder.url;
        this.updateMessage = builder.updateMessage;
        this.versionCode = builder.versionCode;
    }

    public static final class Builder{

        private String url;
        private String updateMessage;
        private int versionCode;

        public VersionData build() {
            return new VersionData(this);
        }

        public Builder updateMessage( String updateMessage ) {
            this.updateMessage = updateMessage;
            return this;
        }

        public Builder url( String url ) {
            this.url = url;
            return this;
        }

        public Builder versionCode( int versionCode ) {
            this.versionCode = versionCode;
            return this;
        }
    }
}
