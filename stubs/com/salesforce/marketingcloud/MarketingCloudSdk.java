// Stand-in for com.salesforce.marketingcloud.MarketingCloudSdk (Salesforce Marketing Cloud SDK,
// not served by Maven Central): a plain stand-in that talks to no server. o() initializes (the
// name the callers use), h() answers the instance once initialized, s() runs a listener when the
// SDK is ready; j() the notification manager, k() the push message manager, m() the registration
// manager.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {
    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> pending = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final NotificationManager notificationManager;
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.config = config;
        this.notificationManager = new NotificationManager(config.notificationCustomizationOptions);
    }

    public static void o(Context context, MarketingCloudConfig config, InitializationListener listener) {
        List<WhenReadyListener> ready;
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                instance = new MarketingCloudSdk(context, config);
            }
            sdk = instance;
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        if (listener != null) {
            listener.complete(new InitializationStatus(true, null));
        }
        for (WhenReadyListener l : ready) {
            l.ready(sdk);
        }
    }

    public static MarketingCloudSdk h() {
        synchronized (MarketingCloudSdk.class) {
            return instance;
        }
    }

    public static void s(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                pending.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public MarketingCloudConfig getMarketingCloudConfig() {
        return config;
    }

    public NotificationManager j() {
        return notificationManager;
    }

    public PushMessageManager k() {
        return pushMessageManager;
    }

    public RegistrationManager m() {
        return registrationManager;
    }
}
