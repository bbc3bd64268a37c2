/*
 * Declares an empty interface; implementers take on no methods through it.
 */
package com.garnoto.tile.responsibilities;

public interface TofuBlockUploaderDelegate {
}
