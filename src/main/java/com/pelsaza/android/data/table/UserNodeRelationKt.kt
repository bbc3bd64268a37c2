/*
 * Helpers that classify relation modes; JvmName fixes the class name Java callers see.
 */
@file:JvmName("UserNodeRelationKt")

package com.pelsaza.android.data.table

fun UserNodeRelation.Mode.isShared(): Boolean {
    return this == UserNodeRelation.Mode.GRANTEE || this == UserNodeRelation.Mode.GRANTER
}

/**
 * Unlike isShared, this also counts INVITEE; INVITER and OWNER count as neither.
 */
fun UserNodeRelation.isSharee(): Boolean {
    return mode == UserNodeRelation.Mode.GRANTEE || mode == UserNodeRelation.Mode.INVITEE
}
