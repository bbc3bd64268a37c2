/*
 * Re-exposes the primary, secondary and tertiary UUIDs of TileConstants, so both names refer to
 * the same values.
 */
package com.garnoto.tile.constants;

import java.util.UUID;

public interface BluetoothConstants {

    UUID primaryUuid = TileConstants.primaryUuid;
    UUID secondaryUuid = TileConstants.secondaryUuid;
    UUID tertiaryUuid = TileConstants.tertiaryUuid;
}
