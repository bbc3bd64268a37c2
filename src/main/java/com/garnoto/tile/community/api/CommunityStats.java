/*
 * Holds one community statistic: a count, localized text and an icon, filled by Gson or built
 * through the constructor.
 */
package com.garnoto.tile.community.api;

import com.google.gson.annotations.SerializedName;

public class CommunityStats {

    /**
     * Boxed Long, so it stays null if the JSON omits it.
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

    public Long getNumber() {
        return number;
    }
    
    public String getText() {
        return text;
    }

    public MediaIcon getIcon() {
        return icon;
    }
}
