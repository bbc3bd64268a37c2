/*
 * Fills one option row inside a ConstraintLayout: a single-line title at the row's start, and a
 * value area to its right that holds a nested constraint layout. OptionItemRowStartLink constrains
 * the title. OptionItemRowReferenceLink, linked to the title's end, constrains the value area. The
 * nested layout keeps its own scope, measurer and remeasure flag across recompositions through
 * remember. Its content comes from OptionItemRowLambda11ConstraintLayoutContent with the same
 * items.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import com.pelsaza.core.ui.withSemanticsTag
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems.OptionItems

internal class OptionItemRowConstraintLayout(
    scope: ConstraintLayoutScope,
    onClick: () -> Unit,
    items: OptionItems
) {

    val scope1 = scope
    val onClick1 = onClick
    val items1 = items

    /**
     * The suppression covers the deprecated MultiMeasureLayout call below.
     */
    @Suppress("DEPRECATION")
    @Composable
    operator fun invoke() {
        // reset drops references made in an earlier composition, so createRefs starts fresh on
        // each pass.
        scope1.reset()
        val (title, value) = scope1.createRefs()
        val modifier = with(scope1) {
            Modifier.withSemanticsTag(items1.info.tag)
                .constrainAs(title, OptionItemRowStartLink)
        }
        val text = stringResource(items1.info.titleRes)
        Text(
            text = text,
            modifier = modifier,
            fontSize = 16.sp,
            maxLines = 1
        )
        val reference = title
        // Keyed on the title reference, so the constraint block is rebuilt only when that
        // reference changes.
        val valueConstraints = remember(reference) {
            OptionItemRowReferenceLink(
                reference
            )
        }
        val modifier1 = with(scope1) {
            Modifier
                .constrainAs(value, valueConstraints)
        }
        val measurer = remember { Measurer() }
        // This is a separate scope for the nested layout and shadows the scope1 property; the
        // title and value refs stay in the outer scope.
        val scope1 = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        // Measure policy and helpers-changed callback of the nested constraint layout
        val measurePolicyPair =
            ConstraintLayoutKt.b(scope1, remeasureRequesterState, measurer)
        val measurePolicy = measurePolicyPair.first
        val onHelpersChanged = measurePolicyPair.second
        // The same measurer feeds both the measure policy and the semantics block, so both work
        // from one nested layout state.
        MultiMeasureLayout(
            modifier = modifier1.semantics(
                mergeDescendants = false,
                properties = OptionItemRowLambda11SemanticsLambda(
                    measurer
                )
            ),
            content = {
                OptionItemRowLambda11ConstraintLayoutContent(
                    scope1,
                    onHelpersChanged,
                    items1
                )()
            },
            measurePolicy = measurePolicy
        )
    }
}
