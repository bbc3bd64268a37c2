/*
 * Links a user to a node and to another user, with the user's role in that link given as a Mode.
 */
package com.pelsaza.android.data.table

interface UserNodeRelation {
    val id: String
    val userId: String
    val nodeId: String
    val otherUserId: String
    val mode: Mode
    val lastModifiedTimestamp: Long

    enum class Mode {
        GRANTEE,
        GRANTER,
        INVITEE,
        INVITER,
        OWNER,
        UNKNOWN;

        companion object {
            /**
             * Matches the enum name exactly and is case-sensitive; null or unrecognized strings
             * give UNKNOWN.
             */
            fun from(string: String?) = values().singleOrNull { it.name == string } ?: UNKNOWN
        }
    }
}
