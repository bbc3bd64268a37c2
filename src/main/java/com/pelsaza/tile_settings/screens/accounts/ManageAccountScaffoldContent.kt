/*
 * Builds the full-screen manage-account Scaffold from the caller's ScaffoldState with a top bar, a
 * snackbar host and the list body. Each slot is a composableLambda keyed by its own fixed number,
 * wrapping a small function class that holds its inputs. The top bar gets the sheet state,
 * coroutine scope and navController, and the snackbar host gets the shared color state. The body
 * gets the view model, launchers and context, which flow on to every row's click handler.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel
import kotlinx.coroutines.CoroutineScope

internal class ManageAccountScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val colorState: MutableState<Color>,
    private val viewModel: ManageAccountViewModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val changeEmailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The scaffold is reused only when the masked bits equal 2 and the composer is skipping;
        // e.g. p1 = 2 can skip, while p1 = 3 gives 3 and forces composition.
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Arguments are positional: modifier, scaffold state and top bar come first, the
            // snackbar host is fifth, the body content comes just before composer, and the nulls,
            // zeros and false values fill the slots this screen does not set.
            Scaffold(
                Modifier.fillMaxSize(),
                scaffoldState,
                composableLambda(composer, 1539808831, true, ManageAccountTopBar(sheetState, scope, navController)),
                null,
                composableLambda(composer, -470412493, true, ManageAccountSnackbarHost(colorState)),
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                composableLambda(
                    composer,
                    129236920,
                    true,
                    ManageAccountContent(viewModel, navController, launcher, context, changeEmailLauncher)
                ),
                composer,
                24966,
                12582912,
                131048
            )
        }
    }
}
