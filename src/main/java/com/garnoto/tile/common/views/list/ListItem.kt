/*
 * Declares an empty marker interface, letting unrelated types share one type.
 */
package com.garnoto.tile.common.views.list

interface ListItem
