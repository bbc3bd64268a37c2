package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

/**
 * Base class that provides {@link #resetState()} functionality for toggles that
 * are tied to a single event.
 */
class SingleEventToggleBase extends Toggle {

    /**
     * @param key the key for this toggle
     */
    SingleEventToggleBase(String key, UserAppDataDelegate userAppDataDelegate) {
        // Only the delegate's storage is handed to Toggle. The delegate itself is not kept.
        super(key, userAppDataDelegate.getUserAppDataRoot());
    }

    /**
     * Resets the display state and number of attempts shown
     */
    protected void resetState() {
        // Display state is cleared before the attempt count, and both are cleared together so the
        // event starts from scratch.
        saveValue(defaultValue());
    }
}
