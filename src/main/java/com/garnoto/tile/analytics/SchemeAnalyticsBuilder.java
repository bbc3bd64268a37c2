/*
 * Adds nothing to AnalyticsBuilder and uses only the JSON object it inherits.
 */
package com.garnoto.tile.analytics;

public class SchemeAnalyticsBuilder extends AnalyticsBuilder {
}
