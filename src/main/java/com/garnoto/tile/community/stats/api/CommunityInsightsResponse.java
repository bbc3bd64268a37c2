/*
 * Top-level wrapper whose public result field carries the parsed insights payload.
 */
package com.garnoto.tile.community.stats.api;

public class CommunityInsightsResponse {

    public CommunityInsights result;

}
