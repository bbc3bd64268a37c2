/*
 * Holds a notification as plain public fields, with nested entry classes for its icon, content,
 * buttons, post-button actions and media assets, plus one helper that turns the string state into
 * an int.
 */
package com.garnoto.tile.notificationcenter.api;

public class NotificationIntermediate {
    public String uuid;
    public String type;
    public String localized_description;
    public String localized_title;
    public NotificationIconEntry icon;
    public NotificationContentEntry content;
    public NotificationButtonEntry[] menu_buttons;
    public NotificationButtonEntry[] buttons;
    public String state;
    public String action;
    public String[] action_params;
    /**
     * Boxed types, so timestamp and read may hold null, unlike the int preferred field in
     * NotificationButtonEntry.
     */
    public Long timestamp;
    public Boolean read;

    /**
     * Maps the state text to 0, 1 or 2: "1" gives 1 and "2" gives 2, while null, "0", "NONE" and
     * any other text, such as "3" or "none", all give 0, so a caller cannot tell an unrecognised
     * state from state 0.
     */
    public static int getStateInt(String state) {
        if (state == null) {
            return 0;
        }

        switch(state) {
            case "0":
                return 0;
            case "1":
                return 1;
            case "2":
                return 2;
            case "NONE":
                return 0;
            default:
                return 0;
        }
    }

    public static class NotificationButtonEntry {
        public String title;
        public String localized_title;
        public String action;
        public String[] action_params;
        public PostActionEntry post_action;
        public int preferred;
        public String color;
    }

    public static class PostActionEntry {
        public String action;
        public String localized_text;
        public String[] action_params;
    }

    public static class NotificationIconEntry {
        public PartialMediaResourceEntry image;
        public String archetype_code;
    }

    public static class PartialMediaResourceEntry {
        public PartialMediaAssetEntry[] assets;
    }

    public static class PartialMediaAssetEntry {
        public String density;
        public String platform;
        public String url;
        public String content_type;
    }

    public static class NotificationContentEntry {
        public NotificationContentDataEntry data;
        public String category;
        public String action;
        public String[] action_params;
        public String localized_title;
        public String localized_description;
    }

    public static class NotificationContentDataEntry {
        /**
         * Coordinates and accuracy are kept as strings; any numeric parsing is left to the code
         * that reads them.
         */
        public String latitude;
        public String longitude;
        public String h_accuracy;
        public PartialMediaResourceEntry media;
    }
}
