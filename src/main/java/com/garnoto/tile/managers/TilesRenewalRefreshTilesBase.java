/*
 * An empty abstract class that can be extended but not instantiated.
 */
package com.garnoto.tile.managers;

public abstract class TilesRenewalRefreshTilesBase {}
