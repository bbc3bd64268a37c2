package com.garnoto.tile.auth

import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

// Compose screens and dialogs as the tests read and press them, through their semantics.

/** The semantics of the dialog on screen (a Compose dialog has a window of its own). */
@OptIn(ExperimentalComposeUiApi::class)
internal fun dialogSemantics(): SemanticsNode? {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
    val root = generateSequence(listOf(dialog.window!!.decorView)) { views ->
        views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<ViewRootForTest>().firstOrNull() ?: return null
    root.measureAndLayoutForTest()
    return root.semanticsOwner.rootSemanticsNode
}

internal fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

internal fun clickable(node: SemanticsNode, label: String): SemanticsNode? {
    val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts) return node
    return node.children.firstNotNullOfOrNull { clickable(it, label) }
}
