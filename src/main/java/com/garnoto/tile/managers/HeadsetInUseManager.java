/*
 * Registry of HeadsetInUseListener observers, built on BaseObservableListeners; their callback
 * carries no state.
 */
package com.garnoto.tile.managers;

import com.pelsaza.utils.common.BaseObservableListeners;

public class HeadsetInUseManager extends BaseObservableListeners<HeadsetInUseManager.HeadsetInUseListener> {

    public interface HeadsetInUseListener {
        void onHeadsetStateChanged();
    }
}
