/*
 * Declares TileInfoProvider as an interface with no members.
 */
package com.pelsaza.core.tiles

interface TileInfoProvider
