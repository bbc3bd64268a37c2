/*
 * Gson model for a block of community insights: a localized title read from the JSON key
 * localized_description, and a list of statistic entries.
 */
package com.garnoto.tile.community.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityInsights {

    @SerializedName("localized_description")
    private String title;

    private List<CommunityStats> insights;

    public List<CommunityStats> getInsights() {
        return insights;
    }
    
    public String getTitle() {
        return title;
    }
    
}
