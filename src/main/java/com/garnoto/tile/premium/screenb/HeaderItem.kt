/*
 * Marker type for header rows; it declares no members.
 */
package com.garnoto.tile.premium.screenb

interface HeaderItem
