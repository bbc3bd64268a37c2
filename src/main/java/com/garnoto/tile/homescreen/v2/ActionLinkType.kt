/*
 * The kinds an ActionLinkState can carry: UNKNOWN or ADD_CONTACT_INFO.
 */
package com.garnoto.tile.homescreen.v2

enum class ActionLinkType {
    UNKNOWN,
    ADD_CONTACT_INFO
}
