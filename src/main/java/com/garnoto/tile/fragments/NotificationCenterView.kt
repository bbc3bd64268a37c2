/*
 * Display contract the notification presenter drives: either a list of notification items or an
 * empty state.
 */
package com.garnoto.tile.fragments

import com.garnoto.tile.notificationcenter.NotificationItem

interface NotificationCenterView {
    fun showNotifications(notifications: List<NotificationItem>)
    fun showEmptyState()
}
