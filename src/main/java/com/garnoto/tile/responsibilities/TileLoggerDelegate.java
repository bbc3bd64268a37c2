/*
 * Single-method sink that takes one string per log call.
 */
package com.garnoto.tile.responsibilities;

public interface TileLoggerDelegate {

    void log(String value);

}
