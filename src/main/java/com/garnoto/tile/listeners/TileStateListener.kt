/*
 * Declares an empty marker interface with no members to implement.
 */
package com.garnoto.tile.listeners

interface TileStateListener
