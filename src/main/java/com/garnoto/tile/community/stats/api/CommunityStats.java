/*
 * One insight entry: a count, a text Gson reads from localized_text, and an icon; the constructor
 * can also build one directly.
 */
package com.garnoto.tile.community.stats.api;

import com.google.gson.annotations.SerializedName;

public class CommunityStats {

    /**
     * Boxed, so an entry whose JSON has no number keeps null rather than 0.
     */
    private Long number;

    @SerializedName("localized_text")
    private String text;

    private MediaIcon icon;

    public CommunityStats(Long number, String text, MediaIcon icon) {
        this.number = number;
        this.text = text;
        this.icon = icon;
    }

    public MediaIcon getIcon() {
        return icon;
    }

    public Long getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
