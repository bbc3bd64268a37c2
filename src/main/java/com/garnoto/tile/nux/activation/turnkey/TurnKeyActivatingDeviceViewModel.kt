/*
 * Turns a scanned QR code into one activation command, published on a StateFlow. initialize
 * launches a coroutine that checks the URL prefix and the id length, then fetches the tag's
 * product code and compares its product group with the expected code before activating the tag. A
 * failed check sets its own command and returns NoOp, so the awaited result doesn't overwrite it.
 * Uncaught exceptions become NetworkFailure for IOException and ErrorActivationFailed otherwise.
 */
package com.garnoto.tile.nux.activation.turnkey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnoto.tile.tag.TagActivationResult
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.coroutines.awaitWithMinimumDelay
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TurnKeyActivatingDeviceViewModel(
    tagManager: TagManagerImpl,
    private val productCatalog: ProductCatalog,
) : ViewModel() {

    private val tagManager: TagManager = tagManager
    /**
     * Starts at Initialized, and each step replaces the value, so collectors see only the latest
     * command.
     */
    private val commandState = MutableStateFlow<QrViewCommand>(QrViewCommand.Initialized)
    val command: StateFlow<QrViewCommand> = commandState

    /**
     * Handles exceptions from fetchTagName, the catalog lookup or activateTag, which reach the
     * root launch through its async child.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IOException) {
            commandState.value = QrViewCommand.NetworkFailure
        } else {
            commandState.value = QrViewCommand.ErrorActivationFailed
        }
    }

    /** Sets the command directly, as a failed step does (the fragment uses it for missing arguments). */
    fun dispatchCommand(command: QrViewCommand) {
        commandState.value = command
    }

    fun initialize(qrCode: String, productCode: String) {
        viewModelScope.launch(exceptionHandler) {
            val qrCodeJob = async { processQrCode(qrCode, productCode) }
            // A NoOp result means processQrCode has already published a failure, so nothing more
            // is set.
            awaitWithMinimumDelay(qrCodeJob, 3000L).let { command ->
                if (command != QrViewCommand.NoOp) {
                    commandState.value = command
                }
            }
        }
    }

    private suspend fun processQrCode(qrCode: String, turnKeyProductCode: String): QrViewCommand {
        val isLongUrl = qrCode.startsWith(
            prefix = "https://c.scanlink.example/t/",
            ignoreCase = true
        )
        val isShortUrl = qrCode.startsWith(
            prefix = "https://c.scanlink.example/s/",
            ignoreCase = true
        )

        // The prefix match ignores case, so an upper-case scheme or host also passes.
        if (!isLongUrl && !isShortUrl) {
            commandState.value = QrViewCommand.InvalidQrCode
            return QrViewCommand.NoOp
        }

        // The tile ID is whatever follows the URL prefix and must be 16 or 17 characters long
        val tileId = if (isLongUrl) {
            qrCode.drop("https://c.scanlink.example/t/".length)
        } else {
            qrCode.drop("https://c.scanlink.example/s/".length)
        }
        // For example, a 45-character long URL minus its 29-character prefix leaves 16 characters
        // and passes, while 46 characters leave 17 and also pass.
        val isCorrectTileId = tileId.length == 16 || tileId.length == 17
        if (!isCorrectTileId) {
            commandState.value = QrViewCommand.InvalidIdInQrCode
            return QrViewCommand.NoOp
        }

        val productCode = tagManager.fetchTagName(tileId)
        val productGroupOfScannedTag = productCatalog.getProductGroupByProductCode(productCode)
        // A null or blank product code publishes ErrorProductCodeFetch instead of going on to the
        // group check.
        if (productCode.isNullOrBlank()) {
            commandState.value = QrViewCommand.ErrorProductCodeFetch
            return QrViewCommand.NoOp
        }

        // The expected code is compared with the scanned tag's group code. When no group is found,
        // null never equals the String, so this branch runs and the mismatch command carries an
        // empty group code.
        if (turnKeyProductCode != productGroupOfScannedTag?.code) {
            commandState.value = QrViewCommand.ProductCodeMismatch(
                productCode,
                productGroupOfScannedTag?.code ?: ""
            )
            return QrViewCommand.NoOp
        }

        // Success carries the id returned by activateTag, not the parsed one. Conflict maps to
        // ErrorAlreadyAssociated, and every other result maps to ErrorActivationFailed.
        return when (val result = tagManager.activateTag(tileId)) {
            is TagActivationResult.Success -> {
                QrViewCommand.Success(
                    result.tileId,
                    productCode
                )
            }
            is TagActivationResult.Conflict -> QrViewCommand.ErrorAlreadyAssociated
            else -> QrViewCommand.ErrorActivationFailed
        }
    }
}
