/*
 * Callback contract that receives a PhoneTileStates value when a phone tile's state changes.
 */
package com.garnoto.tile.listeners;

import com.garnoto.tile.managers.PhoneTileStatesManager.PhoneTileStates;

public interface PhoneTileStateListener {
	public void onPhoneTileStateChanged(PhoneTileStates state);
}
