/*
 * Gson model for one media file: its URL and a content type read from the key content_type.
 */
package com.garnoto.tile.community.api;

import com.google.gson.annotations.SerializedName;

public class MediaAsset {

    @SerializedName("content_type")
    private String contentType;

    private String url;

    public String getUrl() {
        return url;
    }
}
