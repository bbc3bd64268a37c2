package com.garnoto.tile.responsibilities;

/**
 * Empty interface with no methods to implement.
 */
public interface ServiceControlDelegate {
}
