/*
 * Groups analytics enums: how a tile was shared, which tip was shown, and a two-value direction
 * marker. The first two pair each constant with a display string.
 */
package com.garnoto.tile.constants;

public interface AnalyticConstants {

    enum SharingMethod {

        EMAIL("Email"),
        CONTACTS("Contacts"),
        LINK("Link"),
        FACEBOOK("Facebook");

        /**
         * Display label reported for the method; for example, FACEBOOK gives Facebook through
         * getName().
         */
        private String name;

        SharingMethod(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Each tip carries a camel-case label that matches its constant, such as RING_PHONE with
     * RingPhone.
     */
    enum TileTip {

        UNDEFINED("Undefined"),
        SHARE_TILE("ShareTile"),
        WALK_AROUND("WalkAround"),
        GET_DIRECTIONS("GetDirections"),
        HANG_TIGHT("HangTight"),
        RING_PHONE("RingPhone"),
        TURN_ON_LOST_MODE("TurnOnLostMode"),
        RING_FROM_OTHER_DEVICE("RingFromOtherDevice"),
        BLUETOOTH_AND_LOCATION_DISABLED("BluetoothAndLocationDisabled"),
        BLUETOOTH_DISABLED("BluetoothDisabled"),
        LOCATION_DISABLED("LocationDisabled"),
        NETWORK_ERROR("NetworkError"),
        SOMEONE_ELSE_CONNECTED("SomeoneElseConnected"),
        OTHER_DEVICE_CONNECTED("OtherDeviceConnected"),
        REPLACE_TILE_ALMOST_OUT_OF_POWER("ReplaceTileAlmostOutOfPower"),
        REPLACE_TILE_OUT_OF_POWER("ReplaceTileOutOfPower"),
        UPGRADE_GEN_2("UpgradeGen2"),
        TURN_OFF_LOST_MODE("TurnOffLostMode"),
        LOCATION_UNKNOWN("LocationUnknown");

        private String name;

        TileTip(String name) {
            this.name = name;
        }

    }

    /**
     * Two bare constants, CMD and RSP, which carry no label string, unlike the other enums.
     */
    enum ToaDirection {
        CMD,
        RSP
    }

}
