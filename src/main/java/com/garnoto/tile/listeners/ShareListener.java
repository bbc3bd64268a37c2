/*
 * Single callback that hands an Android Intent to its implementer for sharing.
 */
package com.garnoto.tile.listeners;

import android.content.Intent;

public interface ShareListener {

    void onShare(Intent intent);
}
