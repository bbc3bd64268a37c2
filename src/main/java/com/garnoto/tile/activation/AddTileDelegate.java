/*
 * Requires implementers to expose one AnalyticsDelegate through a single getter.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.responsibilities.AnalyticsDelegate;

public interface AddTileDelegate {
    AnalyticsDelegate getAnalyticsDelegate();
}
