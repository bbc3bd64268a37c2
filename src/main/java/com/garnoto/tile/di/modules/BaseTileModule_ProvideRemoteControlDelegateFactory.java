/*
 * Returns the RemoteControlManager from its provider unchanged, so this binding yields exactly
 * what that provider yields. The only added step is the null check, which turns a null manager
 * into a NullPointerException with the @Provides message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.remotering.RemoteControlManager;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseTileModule_ProvideRemoteControlDelegateFactory implements Provider {
    public final Provider<RemoteControlManager> remoteControlManagerProvider;

    public BaseTileModule_ProvideRemoteControlDelegateFactory(Provider<RemoteControlManager> provider) {
        this.remoteControlManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        RemoteControlManager remoteControlManager = this.remoteControlManagerProvider.get();
        Objects.requireNonNull(remoteControlManager, "Cannot return null from a non-@Nullable @Provides method");
        return remoteControlManager;
    }
}
