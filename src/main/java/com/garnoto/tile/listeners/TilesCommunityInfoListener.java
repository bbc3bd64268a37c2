/*
 * Single callback fired when the community info element is clicked.
 */
package com.garnoto.tile.listeners;

public interface TilesCommunityInfoListener {
    void onCommunityInfoClicked();
}
