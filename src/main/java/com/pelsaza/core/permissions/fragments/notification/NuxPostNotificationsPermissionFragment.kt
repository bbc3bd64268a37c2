/*
 * Shows a Compose screen for the post-notifications permission and tells the host activity when
 * the step is done. Allow makes the helper request the permission, while Skip finishes at once.
 * onResume finishes whenever the permission is granted, which covers a grant made through that
 * request.
 */
package com.pelsaza.core.permissions.fragments.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.pelsaza.core.permissions.PostNotificationsPermissionHelper
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NuxPostNotificationsPermissionFragment : Hilt_NuxPostNotificationsPermissionFragment() {

    @Inject
    lateinit var postNotificationsPermissionHelper: PostNotificationsPermissionHelper

    /**
     * Null when the activity does not implement the listener, so every done call is then dropped.
     */
    private val interactionListener by lazy {
        activity as? NuxPostNotificationsPermissionInteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireActivity()).apply {
            setContent {
                tileAndroidTheme {
                    NuxPostNotificationsPermissionScreen(::handleOnScreenEvent)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // This runs on every resume while the permission is granted, so done can be reported more
        // than once.
        if (postNotificationsPermissionHelper.isPermissionGranted()) {
            interactionListener?.onNotificationPermissionDone()
        }
    }

    private fun handleOnScreenEvent(event: NuxPostNotificationsPermissionScreenEvent) {
        when (event) {
            NuxPostNotificationsPermissionScreenEvent.Allow -> {
                // Reports nothing itself; if the permission is denied, the screen stays until
                // Skip.
                postNotificationsPermissionHelper.requestPermission(requireActivity())
            }

            NuxPostNotificationsPermissionScreenEvent.Skip -> interactionListener?.onNotificationPermissionDone()
        }
    }
}
