package com.garnoto.tile.smarthome.model

/**
 * How the user's Tile account links with a smart home provider. createScene offers the scene set-up
 * (only while not linked); buttonFailurePopup shows a popup when the link button's URL cannot open.
 */
data class AccountLinkSupport(
    val supported: Boolean,
    val linked: Boolean,
    val createScene: Boolean,
    val accountNotLinkedSubtitle: String?,
    val linkingUrl: String?,
    val manageAccountUrl: String? = null,
    val buttonFailurePopup: Boolean = false
)
