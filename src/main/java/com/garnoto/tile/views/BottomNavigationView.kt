package com.garnoto.tile.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.garnoto.tile.TileApplication
import com.garnoto.tile.fragments.NotificationCenterFragment
import com.garnoto.tile.homescreen.v2.HomeFragment
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.tilesmap.TilesMapFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The tab bar of MainActivity (R.id.bottom_navigation). MainActivity gives it the fragment
 * manager and container id, selects tabs (0 to 3) and listens through listenerReference. Its tab
 * views are its children in activity_main, child i being tab i.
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

    /** A tap on a tab view selects its tab. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            getChildAt(index).setOnClickListener { selectTab(index, null) }
        }
    }

    /**
     * Makes index the selected tab, shows its screen in the container under the tag MainActivity
     * looks it up by (0 home, 1 map, 2 notifications; the extras become its arguments, e.g. tab 1's
     * "action" = "community_click") and tells the listener. Tab 3 opens the purchase screen
     * (MainActivity), so it shows nothing here and is not kept as the selected tab.
     */
    fun selectTab(index: Int, extras: Bundle?) {
        val tag = TAB_TAGS.getOrNull(index)
        if (tag != null) {
            currentIndex = index
            val shown = fragmentManager.findFragmentById(containerId)
            if (shown == null || shown.tag != tag || extras != null) {
                val fragment = when (index) {
                    0 -> HomeFragment()
                    1 -> TilesMapFragment()
                    else -> NotificationCenterFragment()
                }
                fragment.arguments = extras
                fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
            }
        }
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

    companion object {
        private val TAB_TAGS = listOf("HomeFragment", "TilesMapFragment", "NotificationCenterFragment")
    }
}
