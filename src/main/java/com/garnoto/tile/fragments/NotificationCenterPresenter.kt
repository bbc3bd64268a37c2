/*
 * Presents the notification center. On each resume it subscribes to the delegate's notification
 * stream and pairs every notification with its product-catalog archetype. On the main thread it
 * then shows either the list or the empty state. The subscription is added to the presenter's
 * disposables.
 */
package com.garnoto.tile.fragments

import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.notificationcenter.ActionManager
import com.garnoto.tile.notificationcenter.NotificationClickListener
import com.garnoto.tile.notificationcenter.NotificationItem
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers

class NotificationCenterPresenter(
    val activity: FragmentActivity,
    val tileSchedulers: TileSchedulers,
    val notificationCenterDelegate: NotificationCenterDelegate,
    val productCatalog: ProductCatalog,
    val actionManager: ActionManager
) : BaseLifecyclePresenter<NotificationCenterView>(), NotificationClickListener {

    override fun onResume() {
        // If the delegate returns no observable, the ?. chain skips every step and nothing is
        // subscribed.
        notificationCenterDelegate.getNotificationsObservable()
            ?.map { notifications ->
                notifications.map { notification ->
                    val archetype =
                        productCatalog.getArchetypeByCode(notification.icon?.archetypeCode)
                    // The archetype is looked up by the icon's code, which may itself be null when
                    // the notification has no icon.
                    NotificationItem(notification, archetype)
                }
            }
            ?.observeOn(tileSchedulers.mainThread())
            ?.subscribe { notificationItems ->
                if (notificationItems.isEmpty()) {
                    // The view is nullable, so results that arrive while no view is attached are
                    // dropped.
                    view?.showEmptyState()
                } else {
                    view?.showNotifications(notificationItems)
                }
            }
            ?.also { disposables.add(it) }
    }
}
