package com.pelsaza.changeemail.presentation.activities

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.R
import org.robolectric.Shadows.shadowOf

// The change-email pages as the tests read and press them, through their semantics.

/** The change-email page on screen, a ComposeView. */
internal fun page(screen: ChangeEmailActivity): ComposeView =
    (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

/** The action [of] the node tagged [tag] (its semantics id) or of a node inside it. */
internal fun <T> action(root: SemanticsNode, tag: String, of: (SemanticsNode) -> T?): T =
    nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.let { tagged -> nodes(tagged).firstNotNullOf(of) }

internal fun <T> action(page: ComposeView, tag: String, of: (SemanticsNode) -> T?): T =
    action(semantics(page), tag, of)

/** Types [text] into the field tagged [tag] on the page. */
internal fun type(page: ComposeView, tag: String, text: String) =
    action(page, tag) { it.config.getOrNull(SemanticsActions.SetText) }.action!!.invoke(AnnotatedString(text))

/** The page's semantics. */
@OptIn(ExperimentalComposeUiApi::class)
internal fun semantics(page: ComposeView): SemanticsNode = (page.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode

/**
 * Runs the main looper's tasks a batch at a time until [value] gives one (up to 30 s). The code
 * page's field takes focus and scrolls itself into view frame after frame under Robolectric, so
 * the looper never idles once the page shows and waitFor's idle would not return.
 */
internal fun <T> pumpFor(value: () -> T?): T {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}
