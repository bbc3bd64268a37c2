/*
 * Supplies the platform UsageStatsManager for injection: get() takes a Context from the held
 * provider and passes it to the static method, which looks up the "usagestats" system service and
 * casts it.
 */
package com.garnoto.tile.di.modules;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class UserModule_ProvideUsageStatsManagerFactory implements Provider {
    private final Provider<Context> contextProvider;

    public UserModule_ProvideUsageStatsManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UsageStatsManager get() {
        return provideUsageStatsManager(contextProvider.get());
    }

    /**
     * If the service lookup returns null, requireNonNull throws a NullPointerException with this
     * message, so the method never returns null.
     */
    public static UsageStatsManager provideUsageStatsManager(Context context) {
        return (UsageStatsManager) Objects
                .requireNonNull(context.getSystemService("usagestats"), "Cannot return null from a non-@Nullable @Provides method");
    }
}
