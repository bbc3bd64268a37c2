/*
 * Base activity that Hilt extends for NativeTransferTileActivityImpl. Its constructor arranges
 * injection on context availability, and inject fills the subclass's fields from the activity
 * component.
 */
package com.garnoto.tile.transfertile;

import com.garnoto.tile.activities.ActionBarBaseActivity;

public abstract class Hilt_NativeTransferTileActivityImpl extends ActionBarBaseActivity {
    /**
     * Makes inject run at most once, even if the context callback fires again.
     */
    public boolean injected = false;

    public Hilt_NativeTransferTileActivityImpl() {
        super();
        addOnContextAvailableListener(new Hilt_NativeTransferTileActivityImpl$1(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the injector call, and the cast fails for any subclass that
            // is not a NativeTransferTileActivityImpl.
            injected = true;
            ((NativeTransferTileActivityImpl_GeneratedInjector) generatedComponent()).injectNativeTransferTileActivityImpl((NativeTransferTileActivityImpl) this);
        }
    }
}
