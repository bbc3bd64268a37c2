package com.pelsaza.core.ui

import androidx.annotation.IdRes
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the element with [tag] and exposes test tags as resource ids, so UI tests can find it the
 * way they find views.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.testTag(tag)

/**
 * Tags the element with the entry name of the view id [id] (R.id.btn_close gives "btn_close").
 */
fun Modifier.semanticsId(@IdRes id: Int): Modifier = composed {
    withTestTag(LocalContext.current.resources.getResourceEntryName(id))
}

fun Modifier.testId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.resourceId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.resourceIdTag(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.withResourceId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.withSemanticsId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.withId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.semantics(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.addTestTag(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.testTagId(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.semanticsTag(@IdRes id: Int): Modifier = semanticsId(id)

fun Modifier.semanticsTag(tag: String): Modifier = withTestTag(tag)

fun Modifier.withSemanticsTag(tag: String): Modifier = withTestTag(tag)
