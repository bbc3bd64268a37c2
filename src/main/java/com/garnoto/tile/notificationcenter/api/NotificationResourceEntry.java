/*
 * Holds a notifications fetch result: notifications with uuid, string data map and state/read
 * metadata, plus a templates map and badge count.
 */
package com.garnoto.tile.notificationcenter.api;

import java.util.Map;

public class NotificationResourceEntry {
    public Notification[] notifications;
    public Map<String, String> templates;
    public int badge;

    public static class Notification {
        public String uuid;
        public Map<String, String> data;
        public Metadata metadata;
    }

    public static class Metadata {
        public String state;
        public boolean read;
    }
}
