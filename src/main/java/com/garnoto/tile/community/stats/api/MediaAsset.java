/*
 * One file of an icon: its url plus a content type that Gson reads from content_type.
 */
package com.garnoto.tile.community.stats.api;

import com.google.gson.annotations.SerializedName;

public class MediaAsset {

    private String url;

    @SerializedName("content_type")
    private String contentType;

    public String getUrl() {
        return url;
    }
}
