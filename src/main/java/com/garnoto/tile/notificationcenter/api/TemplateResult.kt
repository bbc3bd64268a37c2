/*
 * Pairs a template name with its JSON text as a NotificationTemplate.
 */
package com.garnoto.tile.notificationcenter.api

import com.pelsaza.android.data.table.NotificationTemplate

data class TemplateResult(
  override val templateName: String,
  override val jsonString: String
) : NotificationTemplate
