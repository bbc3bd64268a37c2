@file:JvmName("ObjectBoxNotificationKt")

package com.pelsaza.android.data.objectbox.table

import java.util.Comparator

/**
 * Sorts buttons by ascending index, lowest first.
 */
private val NOTIFICATION_BUTTON_COMPARATOR = Comparator
    .comparingInt<ObjectBoxNotificationButton> {
        it.index
    }
