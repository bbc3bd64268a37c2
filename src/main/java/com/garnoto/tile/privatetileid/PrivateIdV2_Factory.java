/*
 * Creates a new PrivateIdV2 on each get call and passes it the PrivateIdHashMappingManager that
 * the stored provider yields at that moment.
 */
package com.garnoto.tile.privatetileid;

import javax.inject.Provider;

public final class PrivateIdV2_Factory implements Provider {
    public final Provider<PrivateIdHashMappingManager> privateIdHashMappingManagerProvider;

    public PrivateIdV2_Factory(Provider<PrivateIdHashMappingManager> provider) {
        this.privateIdHashMappingManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PrivateIdV2(this.privateIdHashMappingManagerProvider.get());
    }
}
