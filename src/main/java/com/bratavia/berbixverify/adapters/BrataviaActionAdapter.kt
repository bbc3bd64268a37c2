/*
 * Converts colon-separated action strings from JSON into Action objects for fields marked with
 * BrataviaAction, and writes them back using the action's toString. Parsing never throws. A null
 * string gives UNKNOWN, a string with the wrong shape gives MALFORMED, and an unrecognized action
 * name gives UNKNOWN. Some action names also build a subclass from an argument in the third part.
 */
package com.bratavia.berbixverify.adapters

import com.bratavia.berbixverify.datatypes.Action
import com.bratavia.berbixverify.datatypes.ActionType
import com.bratavia.berbixverify.datatypes.CaptureAction
import com.bratavia.berbixverify.datatypes.FetchAction
import com.bratavia.berbixverify.datatypes.PickFileAction
import com.bratavia.berbixverify.datatypes.ScreenAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BrataviaActionAdapter {

    @BrataviaAction
    @FromJson
    fun fromJson(actionStringOptional: String?): Action {
        if (actionStringOptional == null) {
            return Action(actionType = ActionType.UNKNOWN)
        }
        try {
            // split has no limit, so every colon cuts, and only the first three parts are ever
            // read. For example, P:N:x:y gives four parts, the argument is x, and y is ignored.
            val actionString = actionStringOptional.split(":")
            if (actionString.size < 2) {
                return Action(actionType = ActionType.MALFORMED)
            }
            // The first part must equal the ACTION type's string; otherwise the value is MALFORMED
            // even if the second part names a known action.
            if (ActionType.ACTION.actionType != actionString[0]) {
                return Action(actionType = ActionType.MALFORMED)
            }
            return when (actionString[1]) {
                ActionType.SCREEN.actionType -> {
                    // SCREEN, CAPTURE and PICK_FILE need an argument in the third part; without
                    // one they are MALFORMED rather than built with a missing value.
                    if (actionString.size < 3) {
                        return Action(actionType = ActionType.MALFORMED)
                    }
                    ScreenAction(actionString[2])
                }
                ActionType.SUBMIT.actionType -> {
                    Action(actionType = ActionType.SUBMIT)
                }
                ActionType.FETCH.actionType -> {
                    // FETCH is the only case that accepts a missing argument, passing null to
                    // FetchAction.
                    FetchAction(actionString.getOrNull(2))
                }
                ActionType.CAPTURE.actionType -> {
                    if (actionString.size < 3) {
                        return Action(actionType = ActionType.MALFORMED)
                    }
                    CaptureAction(actionString[2])
                }
                ActionType.PICK_FILE.actionType -> {
                    if (actionString.size < 3) {
                        return Action(actionType = ActionType.MALFORMED)
                    }
                    PickFileAction(actionString[2])
                }
                ActionType.DISMISS.actionType -> {
                    Action(actionType = ActionType.DISMISS)
                }
                ActionType.COMPLETE.actionType -> {
                    Action(actionType = ActionType.COMPLETE)
                }
                ActionType.NONE.actionType -> {
                    Action(actionType = ActionType.NONE)
                }
                else -> {
                    Action(actionType = ActionType.UNKNOWN)
                }
            }
        } catch (e: Exception) {
            // Any exception while splitting or building an action is returned as MALFORMED instead
            // of reaching Moshi.
            return Action(actionType = ActionType.MALFORMED)
        }
    }

    /**
     * A null action is written as null; otherwise the text comes from the action's toString.
     */
    @ToJson
    fun toJson(@BrataviaAction action: Action?): String? {
        return action?.toString()
    }
}
