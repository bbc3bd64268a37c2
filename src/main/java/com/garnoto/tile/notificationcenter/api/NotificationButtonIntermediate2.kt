/*
 * Button model parsed by a Moshi generated adapter, with snake_case JSON names on four fields. An
 * absent title or action becomes an empty string, the style PRIMARY and the params an empty list,
 * while localized_title is required.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.NotificationButton

@JsonClass(generateAdapter = true)
@Keep
data class NotificationButtonIntermediate2(
   override val title: String = "",
   @Json(name="localized_title") override val localizedTitle: String,
   @Json(name="button_style") override val buttonStyle: NotificationButton.ButtonStyle = NotificationButton.ButtonStyle.PRIMARY,
   override val action: String = "",
   @Json(name="action_params") override val actionParams: List<String> = listOf(),
   @Json(name="post_action") override val postAction: NotificationPostActionIntermediate2?
): NotificationButton
