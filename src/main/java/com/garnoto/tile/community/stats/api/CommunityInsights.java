/*
 * Holds a parsed insights payload: a list of stat entries and a title that Gson fills from the
 * JSON key localized_description.
 */
package com.garnoto.tile.community.stats.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityInsights {

    private List<CommunityStats> insights;

    @SerializedName("localized_description")
    private String title;

    public List<CommunityStats> getInsights() {
        return insights;
    }

    public String getTitle() {
        return title;
    }

}
