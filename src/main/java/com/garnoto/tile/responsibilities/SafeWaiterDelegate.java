/*
 * Declares an empty interface with no methods to implement.
 */
package com.garnoto.tile.responsibilities;

public interface SafeWaiterDelegate {
}
