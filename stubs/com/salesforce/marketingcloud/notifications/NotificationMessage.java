// Stand-in for com.salesforce.marketingcloud.notifications.NotificationMessage (Salesforce
// Marketing Cloud SDK, not served by Maven Central): one push notification. B() is its url, o()
// its notification id, q() its payload (the names the callers use).
package com.salesforce.marketingcloud.notifications;

import java.util.Collections;
import java.util.Map;

public final class NotificationMessage {
    private final int notificationId;
    private final String url;
    private final Map<String, String> customKeys;
    private final Map<String, String> payload;

    public NotificationMessage(int notificationId, String url, Map<String, String> customKeys, Map<String, String> payload) {
        this.notificationId = notificationId;
        this.url = url;
        this.customKeys = customKeys == null ? Collections.emptyMap() : customKeys;
        this.payload = payload;
    }

    public String B() {
        return url;
    }

    public Map<String, String> customKeys() {
        return customKeys;
    }

    public int o() {
        return notificationId;
    }

    public Map<String, String> q() {
        return payload;
    }
}
