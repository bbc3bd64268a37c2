/*
 * Marker interface with no members, passed to notification view holders as an optional click
 * listener.
 */
package com.garnoto.tile.notificationcenter

interface NotificationClickListener
