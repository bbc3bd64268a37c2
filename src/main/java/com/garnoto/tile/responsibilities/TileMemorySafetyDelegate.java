/*
 * Reports whether enough memory is available for a file of the given size.
 */
package com.garnoto.tile.responsibilities;

public interface TileMemorySafetyDelegate {
    boolean hasEnoughMemory(long filesize);
}
