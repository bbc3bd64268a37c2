/*
 * Drives the coverage registration web form for one tile. On create it works out the tile's setup
 * type, fetches the form URL and passes it to the view. The web page then reports completion
 * through postMessage. Every asynchronous result goes through one dispatcher in the companion
 * object. For a non-partner tile, a completed form leads to a photo upload, then coverage
 * submission, then a node refresh and navigation out of the flow. All subscriptions share one
 * disposable bag. formFillMode must be assigned before ON_CREATE because every analytics event
 * reads it.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.replacements.web.TileWebMessageHandler
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.log.TLog
import com.pelsaza.core.replacements.TileWebMessage
import com.pelsaza.core.replacements.TileWebMessageProcessor
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.common.LocaleWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * Tag for the dispatcher's log call, kept outside the companion so it needs no instance.
 */
private val className = LirRegistrationFormPresenter::class.java.name

class LirRegistrationFormPresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val context: Context,
    private val schedulers: TileSchedulers,
    private val nodeRepository: NodeRepository,
    private val uiHandler: Handler,
    private val localeWrapper: LocaleWrapper,
    private val startFlow: StartFlow,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    private val subscriptionDelegate: SubscriptionDelegate
) : BaseLifecyclePresenter<LirRegistrationFormView>(),
    TileWebMessageHandler {

    private companion object {
        /**
         * Single handler for every LirManager result. A form URL is shown, a finished photo upload
         * starts submission, a submission result logs, refreshes nodes and leaves the flow, and an
         * error goes to the view. The presenter is passed in explicitly because companion members
         * have no instance.
         */
        fun updateViewStateFromLirResult(self: LirRegistrationFormPresenter, result: LirRequestResult) {
            when (result) {
                is LirRequestResult.RegistrationFormUrl -> {
                    TLog.e(className, "seamless url received")
                    self.view?.showRegistrationForm(result.registrationFormUrl)
                }
                is LirRequestResult.LirCoverageSubmitResult -> {
                    self.logRegistration("LIC_DID_REACH_WEBVIEW_PREMIUM_PROTECT_DETAILS_CONFIRMATION_PAGE") {
                        it.put("tile_type", self.tileType)
                    }
                    self.state = State.SUBMIT_COMPLETED
                    // Refresh is started before exitFlow, which may finish or leave this screen.
                    self.nodeRepository.refresh()
                    self.exitFlow(false)
                }
                is LirRequestResult.UploadPhotoComplete -> {
                    // In the non-partner chain, the end of the upload is what starts coverage
                    // submission.
                    self.submitLirCoverage()
                }
                is LirRequestResult.Error -> {
                    self.view?.showError(result.userPresentableError)
                }
            }
        }
    }

    /**
     * Progress marker. FORM_COMPLETED is set when the page reports success during set up, and
     * SUBMIT_COMPLETED once coverage is submitted or edits are done.
     */
    enum class State {
        INIT,
        FORM_COMPLETED,
        SUBMIT_COMPLETED
    }
    enum class FormFillMode {
        SET_UP, // user is going through the set up flow
        EDIT_DETAILS // user is editing details
    }

    /**
     * Must be set by whoever creates the presenter before ON_CREATE; reading this lateinit
     * property earlier throws.
     */
    lateinit var formFillMode: FormFillMode
    /**
     * Assigned only in displayLirRegistrationForm and only when tileId is non-null, yet
     * postMessage reads it in set-up mode.
     */
    lateinit var partnerType: SetUpType
    private val compositeDisposable = CompositeDisposable()
    private var state = State.INIT
    /**
     * It starts non-null, so a tile id left unset still passes the null checks below. Setting it
     * to null skips fetching, uploading and submitting.
     */
    var tileId: String? = ""

    /**
     * Derived from partnerType on create for the dismiss-cancel event, and empty until then.
     */
    var tileType = ""

    /**
     * The parser is created only when the first web message arrives.
     */
    private val webMessageProcessor by lazy { TileWebMessageProcessor() }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearDisposableBag() {
        compositeDisposable.e()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun displayLirRegistrationForm() {
        // Copies the mutable property to a local so the non-null smart cast holds.
        val id = tileId
        if (id != null) {
            partnerType = lirManager.getSetUpType(id)
            if (partnerType == SetUpType.Partner) {
                tileType = "partner_product"
            } else if (partnerType == SetUpType.NonPartner) {
                tileType = "tile"
            }

            // Sends the current locale with the request. The dispatcher then shows the returned
            // URL or an error.
            val disposable = lirManager.fetchRegistrationForm(id, localeWrapper.currentLocale())
                .y(schedulers.main())
                .subscribe(Consumer {
                    updateViewStateFromLirResult(this, it)
                }, Functions.e, Functions.EMPTY_ACTION, Functions.d)
            compositeDisposable.add(disposable)
            // Logged on every create with no extra fields, while the fetch is still pending.
            logRegistration("LIC_DID_REACH_WEBVIEW_PREMIUM_PROTECT_DETAILS") { }
        }
    }

    /**
     * Entry point for messages from the web page. Registration and edit completion are handled
     * alike, and the work is posted to uiHandler so state changes and navigation run on that
     * handler's thread.
     */
    override fun postMessage(json: String) {
        when (webMessageProcessor.parse(json)) {
            TileWebMessage.LirRegistrationCompleted, TileWebMessage.LirEditCompleted -> {
                uiHandler.post {
                    when (formFillMode) {
                        FormFillMode.SET_UP -> {
                            state = State.FORM_COMPLETED
                            when (partnerType) {
                                // Non-partner tiles upload the locally saved photo before
                                // submission. If the file is not found, nothing further happens
                                // here.
                                SetUpType.NonPartner -> {
                                    val id = tileId
                                    if (id != null) {
                                        val photoFile = FileUtils.getFile(context, "lir_temp_img")
                                        photoFile?.let {
                                            // the temporary photo is removed once the upload ends
                                            lirManager.uploadNodePhoto(photoFile, id)
                                                .m(Action {
                                                    photoFile.delete()
                                                })
                                                .subscribe(Consumer {
                                                    updateViewStateFromLirResult(
                                                        this,
                                                        it
                                                    )
                                                }, Functions.e, Functions.EMPTY_ACTION, Functions.d)
                                                .addTo(compositeDisposable)
                                        }
                                    }
                                }
                                // Partner products need no photo and submit coverage directly.
                                SetUpType.Partner -> {
                                    submitLirCoverage()
                                }
                            }
                        }
                        // Edits need no submission here, so the flow ends as soon as the page
                        // reports success.
                        FormFillMode.EDIT_DETAILS -> {
                            state = State.SUBMIT_COMPLETED
                            exitFlow(false)
                        }
                    }
                }
            }
            else -> TODO("Unknown web message")
        }
    }

    /**
     * Submits the current premium subscription as coverage for the tile. The dispatcher's success
     * branch then logs, refreshes nodes and exits.
     */
    private fun submitLirCoverage() {
        val id = tileId
        if (id != null) {
            val disposable = lirManager.submitCoverage(
                id,
                LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION
            )
                .y(schedulers.main())
                .subscribe(Consumer {
                    updateViewStateFromLirResult(
                        this,
                        it
                    )
                }, Functions.e, Functions.EMPTY_ACTION, Functions.d)
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Deletes any leftover temporary photo and hides loading, then picks a destination. In set up,
     * a dismissed flow finishes. Otherwise TileSelectionMode finishes, PremiumProtect goes back,
     * and any other start flow continues with the tile id. Editing always goes back.
     */
    private fun exitFlow(userDismissedFlow: Boolean) {
        val tempImgFile = FileUtils.getFile(context, "lir_temp_img")
        tempImgFile?.delete()
        view?.hideLoading()
        when (formFillMode) {
            FormFillMode.SET_UP -> {
                if (userDismissedFlow) {
                    navigator.finishFlow()
                } else {
                    if (startFlow === StartFlow.TileSelectionMode) {
                        navigator.finishFlow()
                    } else if (startFlow == StartFlow.PremiumProtect) {
                        navigator.goBack()
                    } else {
                        navigator.continueFlow(startFlow, tileId)
                    }
                }
            }
            FormFillMode.EDIT_DETAILS -> {
                navigator.goBack()
            }
        }
    }

    /**
     * Builds one analytics event with user type, tile type, subscription tier and discovery point,
     * then runs block last to add its own fields. For example, SET_UP with Partner and
     * PremiumProtect gives user_type set_up, tile_type partner_product and discovery_point ods.
     * Both lateinit modes must be set before this is called.
     */
    private fun logRegistration(eventName: String, block: (DcsEvent) -> Unit) {
        val userType = when (formFillMode) {
            FormFillMode.SET_UP -> "set_up"
            FormFillMode.EDIT_DETAILS -> "edit_details"
        }

        // This local shadows the tileType property and maps the setup type the same way.
        val tileType = when (partnerType) {
            SetUpType.Partner -> "partner_product"
            SetUpType.NonPartner -> "tile"
        }

        logTileEvent(tileId, eventName) {
            it.put("user_type", userType)
            it.put("tile_type", tileType)
            it.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            // Start flows not listed here get a blank discovery point.
            val discoveryPoint = when (startFlow) {
                StartFlow.PremiumProtect -> "ods"
                StartFlow.PostPurchasePremiumProtect -> "post_purchase"
                StartFlow.PostActivationPremiumProtect -> "activation"
                StartFlow.TileSelectionMode -> "info_card"
                else -> ""
            }
            it.put("discovery_point", discoveryPoint)
            block(it)
        }
    }
}
