// Stand-in for com.salesforce.marketingcloud.MarketingCloudConfig (Salesforce Marketing Cloud SDK,
// not served by Maven Central): the SDK's settings. The builder's one-letter setters are the names
// the callers use: j app id, f access token, u sender id, o server url, p MID, q notification
// customization, k/m/t/g feature switches.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * build ignores its Context and checks nothing, so a config without an application id or access
 * token is built here, whereas the SDK's builder rejects missing required values; the four
 * switches land in switches in k, m, t, g order.
 */
public final class MarketingCloudConfig {
    public final String applicationId;
    public final String accessToken;
    public final String senderId;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final boolean[] switches;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        senderId = b.senderId;
        marketingCloudServerUrl = b.serverUrl;
        mid = b.mid;
        notificationCustomizationOptions = b.options;
        switches = new boolean[] {b.k, b.m, b.t, b.g};
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private String serverUrl;
        private String mid;
        private NotificationCustomizationOptions options;
        private boolean k;
        private boolean m;
        private boolean t;
        private boolean g;

        public Builder j(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder f(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder u(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder o(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder p(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder q(NotificationCustomizationOptions options) {
            this.options = options;
            return this;
        }

        public Builder k(boolean value) {
            this.k = value;
            return this;
        }

        public Builder m(boolean value) {
            this.m = value;
            return this;
        }

        public Builder t(boolean value) {
            this.t = value;
            return this;
        }

        public Builder g(boolean value) {
            this.g = value;
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
