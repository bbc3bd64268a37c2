package com.garnoto.tile.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.garnoto.tile.TileApplication
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The tab bar of MainActivity (R.id.bottom_navigation). MainActivity gives it the fragment
 * manager and container id, selects tabs (0 to 3) and listens through listenerReference. Only the
 * members MainActivity uses are here: its layout, tab views and which fragment each tab shows are
 * not known from the callers.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface BottomNavigationListener {
        fun onBottomNavigationItemSelected(index: Int)
    }

    @Inject
    lateinit var notificationCenterDelegate: NotificationCenterDelegate

    lateinit var fragmentManager: FragmentManager

    var containerId: Int = 0

    var listenerReference: WeakReference<BottomNavigationListener>? = null

    /**
     * The selected tab.
     */
    var currentIndex: Int = 0
        private set

    private var upsellVisibilityValue: Int = VISIBLE

    private var labelVisibilityValue: Int = VISIBLE

    private var notificationCountValue: Int = 0

    init {
        if (!isInEditMode) {
            TileApplication.appComponent().injectBottomNavigationView(this)
        }
    }

    /**
     * Makes index the selected tab and tells the listener. The extras are meant for the tab's
     * screen (tab 1 gets "action" = "community_click"); showing that screen is not written.
     */
    fun selectTab(index: Int, extras: Bundle?) {
        currentIndex = index
        listenerReference?.get()?.onBottomNavigationItemSelected(index)
    }

    fun setUpsellVisibility(visibility: Int) {
        upsellVisibilityValue = visibility
    }

    fun setLabelVisibility(visibility: Int) {
        labelVisibilityValue = visibility
    }

    fun setNotificationCount(count: Int) {
        notificationCountValue = count
    }
}
