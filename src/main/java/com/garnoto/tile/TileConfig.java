/*
 * Interface constants, implicitly public static final, fixing the production endpoint and the
 * internal LoggingManager directory base.
 */
package com.garnoto.tile;

import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.managers.LoggingManager;

public interface TileConfig {
    TileConstants.EndpointType endpointType = TileConstants.EndpointType.PRODUCTION;
    LoggingManager.DirBaseType dirBaseType = LoggingManager.DirBaseType.INTERNAL;
}
