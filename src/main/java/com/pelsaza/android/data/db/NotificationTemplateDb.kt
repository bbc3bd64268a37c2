/*
 * Contract for notification templates: syncing from a list, looking one up by name, and clearing.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.NotificationTemplate

interface NotificationTemplateDb {
    fun syncTemplates(notificationTemplates: List<NotificationTemplate>)

    fun getTemplate(templateName: String): NotificationTemplate?

    fun clear()
}
