// Stand-in for com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
// (Salesforce Marketing Cloud SDK, not served by Maven Central): how the SDK builds a
// notification. b() takes the builder to use (the name the callers use).
package com.salesforce.marketingcloud.notifications;

public final class NotificationCustomizationOptions {
    public final NotificationManager.NotificationBuilder notificationBuilder;

    private NotificationCustomizationOptions(NotificationManager.NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public static NotificationCustomizationOptions b(NotificationManager.NotificationBuilder notificationBuilder) {
        return new NotificationCustomizationOptions(notificationBuilder);
    }
}
