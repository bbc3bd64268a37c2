/*
 * Handles a tap on one button of a bound notification. The presenter's action manager runs the
 * button's action with its params and the list position, and then a DID_TAP_ON_NOTIFICATION
 * analytics event is sent. The key constants name the fields of that event's bundle.
 */
package app.notifications

import android.view.View
import com.garnoto.tile.fragments.NotificationCenterPresenter
import com.garnoto.tile.notificationcenter.GenericNotificationViewHolder
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.NotificationButton

class NotificationButtonClickListener(
        private val viewHolder: GenericNotificationViewHolder,
        private val button: NotificationButton,
        private val position: Int
) : View.OnClickListener {

    companion object {
        private const val TITLE = "title"
        private const val TYPE = "type"
        private const val ACTION = "action"
        private const val SOURCE = "source"
        private const val UUID = "uuid"
    }

    override fun onClick(v: View?) {
        // When the view holder has no click listener, nothing happens, not even analytics. The
        // listener is cast to NotificationCenterPresenter, so a listener of any other type throws
        // ClassCastException.
        viewHolder.clickListener?.also {
            val notification = viewHolder.boundNotification()

            (it as NotificationCenterPresenter).actionManager.performAction(
                    it.activity, notification, button.action, button.actionParams, position)

            val event = Dcs.createEvent("DID_TAP_ON_NOTIFICATION")

            event.bundle.put(UUID, notification.id)
            event.bundle.put(TITLE, notification.localizedHeader)
            event.bundle.put(TYPE, notification.type)
            event.bundle.put(SOURCE, "button")
            event.bundle.put(ACTION, button.title)

            event.send()
        }
    }
}
