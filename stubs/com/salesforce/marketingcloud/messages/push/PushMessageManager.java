// Stand-in for com.salesforce.marketingcloud.messages.push.PushMessageManager (Salesforce
// Marketing Cloud SDK, not served by Maven Central): f() tells whether a Firebase message comes
// from Marketing Cloud (its "_sid" is "SFMC"); e() takes such a message and i() the push token
// (the names the callers use). A plain stand-in: messages are kept, nothing is shown or sent.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class PushMessageManager {
    private String pushToken;
    private RemoteMessage lastMessage;

    public static boolean f(RemoteMessage message) {
        if (message == null) return false;
        Map<String, String> data = message.getData();
        return data != null && "SFMC".equals(data.get("_sid"));
    }

    public boolean e(RemoteMessage message) {
        if (!f(message)) return false;
        lastMessage = message;
        return true;
    }

    public void i(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
