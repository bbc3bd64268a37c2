/*
 * Gson wrapper whose result field holds the insights object from the response body.
 */
package com.garnoto.tile.community.api;

public class CommunityInsightsResponse {

    public CommunityInsights result;
}
