/*
 * Injection entry point that the ringtone activity's inject casts its component to.
 */
package com.garnoto.tile.tileringtone;

public interface TileRingtoneActivity_GeneratedInjector {
    void inject(TileRingtoneActivity tileRingtoneActivity);
}
