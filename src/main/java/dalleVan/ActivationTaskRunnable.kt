/*
 * Runs one of three activation steps, chosen by kind. Kind 0 turns strings into an analytics
 * scheme event and adds its JSON to a log manager. Kind 1 acts on a product-catalog lookup during
 * activation and chooses between starting the authenticated handshake, failing activation,
 * disconnecting, or posting a follow-up task. Any other kind fills the product-mismatch screen.
 * The constructors pack each step's inputs into the generic first to fifth slots and text, and
 * run() casts them back, so a slot holds a different type for each kind.
 */
package dalleVan

import app.nux.activation.NuxActivationProductTask
import com.garnoto.tile.analytics.AnalyticsBuilder
import com.garnoto.tile.analytics.PayloadAnalyticsBuilder
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Brand
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.productcatalog.api.GetProductEndpoint
import org.json.JSONException
import timber.log.Timber

class ActivationTaskRunnable private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val text: String?
) : Runnable {

    /**
     * Builds a kind 2 runnable, storing the detected product code in text and the view in fifth.
     */
    constructor(
        presenter: TurnKeyProductMismatchPresenter,
        productCodeDetected : String,
        selectedProductGroups : Array<String>,
        product: Product?,
        brand: Brand?,
        turnKeyProductMismatchView: TurnKeyProductMismatchView
    ) : this(2, presenter, selectedProductGroups, product, brand, turnKeyProductMismatchView, productCodeDetected)

    /**
     * Reorders its arguments into the primary constructor. Its third to fifth slots are typed as
     * strings, which is what kinds 0 and 1 read from them.
     */
    constructor(
        first: Any?,
        second: Any?,
        text: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth, text)

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    val manager = first as TileEventAnalyticsManager
                    val payloadBuilder = second as PayloadAnalyticsBuilder
                    // text!! throws if text is null. For kind 0, fifth is both the last argument
                    // of the scheme event and the key that picks the log manager.
                    val scheme: AnalyticsBuilder = manager.buildSchemeEvent(payloadBuilder, text!!, third as String, fourth as String, fifth as String)
                    manager.dcsLogManagerProvider.getLogManager(fifth as String)?.addLog(scheme.json.toString())
                } catch (e: JSONException) {
                    Timber.e(
                        "sendEvent e=$e",
                        *arrayOfNulls(0)
                    )
                }
            }

            1 -> {
                val response = first as GetProductEndpoint.GetProductResourceResponse
                val nuxActivationPresenter = second as NuxActivationPresenter
                val tileUuid = third as String
                val hardwareVersion = fourth as String?
                val firmwareVersion = fifth as String?


                val productCode = response.result.code
                // The product check is logged first, before the code is checked against the
                // catalog.
                nuxActivationPresenter.tileEventAnalyticsDelegate.logProductCheck(productCode, text, tileUuid, hardwareVersion, firmwareVersion, null)

                var logMessage = "[tid=$tileUuid] checkModelFromTileUuid: code=$productCode"
                Timber.i(logMessage, *arrayOfNulls(0))

                val assembly = response.result.assembly
                if (assembly != null) {
                    logMessage = "[tid=$tileUuid] Persisting assembly=$assembly"
                    Timber.d(logMessage, *arrayOfNulls(0))
                    nuxActivationPresenter.assemblyDb.saveAssembly(assembly)
                }

                nuxActivationPresenter.productCode = productCode
                // productCode!! throws when the response has no code, and by then productCode has
                // already been stored on the presenter.
                nuxActivationPresenter.productGroup = nuxActivationPresenter.productCatalog.getProductGroupByProductCode(productCode!!)
                val selectedProductGroupCodes: Array<String> = nuxActivationPresenter.selectedProductGroupCodes
                // A null productGroup never matches, because the array holds only non-null
                // strings, so an unknown code falls through to the next branch.
                if (selectedProductGroupCodes.contains(nuxActivationPresenter.productGroup?.code)) {
                    Timber.d("detected productCode matched a selected productGroup. Proceeding with activation", *arrayOfNulls(0))
                    Timber.i("models matched, starting ble service", *arrayOfNulls(0))
                    nuxActivationPresenter.launchActivationScreen(productCode)

                    // The timeout is scheduled on the presenter's handler for 30000 ms (30 s)
                    // before the handshake starts, so it is already pending while the handshake
                    // runs.
                    nuxActivationPresenter.handler.postDelayed(nuxActivationPresenter.authenticatedTimeout, 30000L)
                    nuxActivationPresenter.tileBleClient.doAuthActivationHandshake()
                } else if (nuxActivationPresenter.productGroup == null) {
                    Timber.e("Detected Product ($productCode) does not exist in our Product Catalog. Showing message and disconnect", *arrayOfNulls(0))
                    CrashlyticsLogger.log("productCode=$productCode")
                    CrashlyticsLogger.log("tileId=$tileUuid")
                    CrashlyticsLogger.log("firmwareVersion=$firmwareVersion")

                    CrashlyticsLogger.logException(Exception("DetectedProduct does not exist in our Product Catalog"))

                    // Reports the failed activation with reason product_group_not_found and the
                    // product, tile and firmware identifiers, then disconnects.
                    Dcs.createEvent("DID_FAIL_ACTIVATION", "UserAction", "A").apply {
                        bundle.put("reason", "product_group_not_found")
                        bundle.put("product_id", productCode)
                        bundle.put("tile_id", tileUuid)
                        (bundle as MutableMap<String, Any?>).put("firmware_version", firmwareVersion)
                        send()
                    }
                    nuxActivationPresenter.stopActivatingAndDisconnect()
                    nuxActivationPresenter.scanningView?.showProductNotFound(productCode)
                } else if (nuxActivationPresenter.isPartOfAssembly) {
                    Timber.d("current activationFlow is part of an assembly. Skip mismatch and disconnect", *arrayOfNulls(0))
                    nuxActivationPresenter.stopActivatingAndDisconnect()
                } else {
                    // The remaining handling is posted to the handler as a
                    // NuxActivationProductTask of kind 3 instead of running inline.
                    nuxActivationPresenter.handler.post(NuxActivationProductTask(nuxActivationPresenter, productCode, 3))
                }
            }

            else -> {

                val presenter = first as TurnKeyProductMismatchPresenter
                val selectedProductGroupCodes = this.second as Array<String>
                val detectedMismatchProduct = this.third as Product?
                val brandOfMismatchedProduct = this.fourth as Brand?
                val turnKeyProductMismatchView = this.fifth as TurnKeyProductMismatchView


                // The detected code and the selected groups are recorded before the null check, so
                // they are set even when the unknown-product path returns early.
                presenter.productCodeDetected = text
                presenter.productGroupsSelected = selectedProductGroupCodes
                if (detectedMismatchProduct == null || brandOfMismatchedProduct == null) {
                    presenter.navigator.close()

                    turnKeyProductMismatchView.showUnknownProduct()
                    return
                }

                // For a brand named "Acme" and a product named "Mate" the title is "Acme Mate".
                // The same string goes to showPartnerBrand for brands other than TILE.
                var title:String = "${brandOfMismatchedProduct.displayName} ${detectedMismatchProduct.displayName}"

                turnKeyProductMismatchView.setTitle(title)
                if("TILE" == brandOfMismatchedProduct.code){
                    turnKeyProductMismatchView.showTileBrand()
                } else {
                    turnKeyProductMismatchView.showPartnerBrand(title)
                }

                var assets: Collection<MediaAsset>? = null
                // Reading the portfolio chain may throw IllegalStateException. The catch re-reads
                // each level to log which one was missing, then rethrows the original, so no image
                // is shown and the exception leaves run().
                try {
                    assets = detectedMismatchProduct.portfolio?.fullProductPhoto?.assets
                } catch (e : IllegalStateException) {
                    if (detectedMismatchProduct.portfolio != null) {
                        if (detectedMismatchProduct.portfolio?.fullProductPhoto != null) {
                            val retriedAssets = detectedMismatchProduct.portfolio?.fullProductPhoto?.assets
                            if (retriedAssets == null) {
                                CrashlyticsLogger.logException(
                                    IllegalStateException(
                                        "portfolio.fullProductPhoto.assets cannot be null for product=${detectedMismatchProduct.code}"
                                    )
                                )
                            }
                        } else {
                            CrashlyticsLogger.logException(IllegalStateException("portfolio.fullProductPhoto cannot be null for product=${detectedMismatchProduct.code}"))
                        }
                    } else {
                        CrashlyticsLogger.logException(IllegalStateException("portfolio cannot be null for product=${detectedMismatchProduct.code}"))
                    }
                    throw e
                }
                // If the chain yields null without throwing, null assets are passed to
                // getBestUrlToUse.
                var bestUrlToUse: String? = presenter.assetUrlHelper.getBestUrlToUse(assets)
                turnKeyProductMismatchView.showProductImage(bestUrlToUse)
            }
        }
    }
}
