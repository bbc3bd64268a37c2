package com.bratavia.berbixverify.managers

import com.bratavia.berbixverify.datatypes.Action

/**
 * V1Manager implements this.
 */
interface BrataviaV1ActionHandler {
    /**
     * Enacts an [action]
     */
    fun handleAction(action: Action?,
                     loading: Boolean,
                     extraParams: Map<String, Any>)

    /**
     * Attempts to enact the [targetAction]. Behaves like [handleAction] in all
     * other ways.
     *
     * When an action is passed in for [previousAction], that action should be
     * stored and replayed by calling [handleAction] if the user choses to go
     * back.
     */
    fun handleActionFrom(targetAction: Action?,
                         previousAction: Action?,
                         loading: Boolean,
                         extraParams: Map<String, Any>)

}
