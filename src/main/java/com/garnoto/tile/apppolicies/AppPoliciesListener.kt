/*
 * Callback for policy changes, registered through AppPoliciesDelegate.addListener.
 */
package com.garnoto.tile.apppolicies

interface AppPoliciesListener {
    fun onPoliciesChanged()
}
