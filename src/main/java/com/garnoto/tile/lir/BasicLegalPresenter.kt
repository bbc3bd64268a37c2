/*
 * Drives the basic-protection opt-in screen: on creation it builds a list of legal items and hands
 * it to the adapter, choosing the text variant and button label from a stored agreement flag. When
 * the user opts in, it accepts the terms, starts base coverage and submits it, and sends both a
 * coverage result and a terms-acceptance failure through one handler on the main scheduler. A 409
 * conflict makes it load the existing base coverage and submit that instead. A successful
 * submission stores the agreement flag read by the next creation, and all subscriptions share one
 * composite that is cleared on destroy.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableString
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.R
import com.garnoto.tile.lir.data.CoverageLevel
import com.garnoto.tile.premium.protect.DividerItem
import com.garnoto.tile.premium.protect.LegalItem
import com.garnoto.tile.premium.protect.LegalTextItem
import com.garnoto.tile.premium.protect.LegalTitleItem
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.premium.protect.ProtectLegalView
import com.garnoto.tile.presenters.BaseLifecyclePresenter
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class BasicLegalPresenter(
    private val context: Context,
    val adapter: ProtectLegalAdapter,
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val sharedPreferences: SharedPreferences,
    private val tileSchedulers: TileSchedulers,
    private val tileId: String?
) : BaseLifecyclePresenter<BasicLegalPresenter.BasicLegalView>(), LifecycleObserver {

    interface BasicLegalView : ProtectLegalView, LirErrorView {
        fun showLoading()
        fun hideLoading()
    }

    /**
     * Filled only by the add* helpers during onCreate, in display order, then passed whole to the
     * adapter; nothing here removes entries.
     */
    private val items: MutableList<LegalItem> = ArrayList()
    /**
     * clear() rather than dispose() leaves the composite usable after ON_DESTROY.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // HTTP 409 Conflict
    private fun isConflictError(e: LirRequestResult.Error) =
        (e.error as? LirError.Http)?.code == 409

    /**
     * Logs the back action before navigating, unlike the back-press listener set in onCreate,
     * which navigates without logging.
     */
    fun onActionBack() {
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
            putString("action", "back")
        }
        lirNavigator.goBack()
    }

    /**
     * Two-step chain: only a LirCoverageResult goes on to submitCoverage with its UUID, while any
     * other result, such as an Error, is re-emitted unchanged through Observable.just so the
     * handler still sees it.
     */
    private fun startCoverage(tileId: String) {
        lirManager.startCoverage(
            tileId = tileId,
            tosAccepted = true,
            coverageLevel = CoverageLevel.BASE
        ).flatMap {
            when (it) {
                is LirRequestResult.LirCoverageResult -> lirManager.submitCoverage(it.coverage.coverageUuid)
                else -> Observable.just(it)
            }
        }.observeOn(tileSchedulers.main()).subscribe { lirRequestResult ->
            updateViewStateFromLirResult(lirRequestResult)
        }.addTo(disposables)
    }

    private fun saveTosAgreement(agreed: Boolean) {
        sharedPreferences.edit {
            putBoolean("lir_tos_agreement", agreed)
        }
    }

    /**
     * Does nothing when tileId is null. Coverage starts only after acceptTos completes; a failed
     * acceptance is wrapped as an Unspecified error so the shared handler hides the loading state
     * and shows it.
     */
    fun submitCoverage() {
        tileId?.let { id ->
            view?.showLoading()
            logTileEvent(id, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                putString("action", "opt_in")
            }
            lirManager.acceptTos(CoverageLevel.BASE).observeOn(tileSchedulers.main()).subscribeBy(
                onError = { error ->
                    updateViewStateFromLirResult(LirRequestResult.Error(LirError.Unspecified("Unable to accept Terms of Service", error)))
                },
                onComplete = {
                    startCoverage(id)
                }
            ).addTo(disposables)
        }
    }

    /**
     * Reached only from the 409 branch of the handler. The loading indicator stays visible,
     * because this path submits the base coverage that already exists rather than starting a new
     * one.
     */
    private fun submitExistingCoverage() {
        tileId?.let {
            lirManager.loadCoverage(
                tileId = it,
                coverageLevel = CoverageLevel.BASE
            ).flatMap { existingCoverage ->
                when (existingCoverage) {
                    is LirRequestResult.LirCoverageResult -> lirManager.submitCoverage(existingCoverage.coverage.coverageUuid)
                    else -> Observable.just(existingCoverage)
                }
            }.observeOn(tileSchedulers.main()).subscribe(::updateViewStateFromLirResult).addTo(disposables)
        }
    }

    /**
     * A submit result ends the flow; a 409 error retries through the existing coverage; any other
     * error hides loading and shows the error. Result types not matched here, such as a bare
     * LirCoverageResult, are ignored.
     */
    private fun updateViewStateFromLirResult(lirResult: LirRequestResult) {
        when (lirResult) {
            is LirRequestResult.LirCoverageSubmitResult -> {
                // Stored before navigating, so hasAgreedToTos returns true the next time onCreate
                // builds the screen.
                saveTosAgreement(true)
                lirNavigator.onCoverageSubmitted(true)
            }
            is LirRequestResult.Error -> if (isConflictError(lirResult)) submitExistingCoverage() else {
                view?.hideLoading()
                view?.showError(lirResult.error)
            }
        }
    }

    /**
     * These annotated methods run only while the presenter is registered as an observer of a
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearCoverageSubscriptions() {
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The logged flag and the branch below read the same preference, so both reflect the value
        // at creation.
        logTileEvent(tileId, "LIC_DID_REACH_BASIC_PROTECTION_OPT_IN_SCREEN") {
            putBoolean("agreed_to_tos_and_pp", hasAgreedToTos())
        }
        addLegalTitle()

        val registerText = context.getString(R.string.lir_registration)

        // When the user has already agreed, the button shows the plain registration text and the
        // shorter text is added. Otherwise the registration text is formatted into agree_and and
        // the full terms text is added.
        if (hasAgreedToTos()) {
            addSecondLegalText()
            view?.setPurchaseButtonText(registerText)
        } else {
            val agreeRegisterText = context.getString(R.string.agree_and, registerText)
            view?.setPurchaseButtonText(agreeRegisterText)
            addLegalText()
        }

        // Submitted after the title and the chosen text variant have been appended, so the adapter
        // gets the complete list in one call.
        adapter.submitList(items)

        lirNavigator.setBackPressedListener {
            lirNavigator.goBack()
        }
    }

    /**
     * Appends four paragraphs. Each Link names the same string resource that was substituted into
     * its paragraph's format. The terms link logs before launching, and the others open their page
     * before logging.
     */
    private fun addLegalText() {
        val tos = context.getString(R.string.terms_of_service)
        val serviceWarrantyTos = context.getString(R.string.service_warranty_tos)
        val legalText = context.getString(R.string.lir_registration_legal_1, tos, serviceWarrantyTos)
        val legalLinks = listOf(
            LegalTextItem.Link(R.string.terms_of_service) {
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "terms_of_service")
                }
                view?.launchTos()
            },
            LegalTextItem.Link(R.string.service_warranty_tos) {
                view?.openPrivacyPolicy()
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "service_warranty_terms")
                }
            }
        )
        items.add(LegalTextItem(text = SpannableString(legalText), links = legalLinks))

        val certainElements = context.getString(R.string.certain_elements)
        val certainElementsLegalText = context.getString(R.string.lir_registration_legal_2, certainElements)
        val certainElementsLinks = listOf(
            LegalTextItem.Link(R.string.certain_elements) {
                view?.openLearnMore()
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "certain elements")
                }
            }
        )
        items.add(LegalTextItem(text = SpannableString(certainElementsLegalText), links = certainElementsLinks))

        val learnMore = context.getString(R.string.learn_more_cap)
        val legalText4 = context.getString(R.string.protect_legal_4, learnMore)
        val legalText4Links = listOf(
            LegalTextItem.Link(R.string.learn_more_cap) {
                view?.openLearnMore()
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "learn more")
                }
            }
        )

        items.add(LegalTextItem(text = SpannableString(legalText4), links = legalText4Links))

        val lirLegalText4 = context.getString(R.string.basic_protect_legal_4)
        // This final paragraph has no links.
        items.add(LegalTextItem(text = SpannableString(lirLegalText4)))
    }

    /**
     * Builds one paragraph with two links, one opening the privacy policy and one opening the FAQ
     * through the navigator.
     */
    private fun addSecondLegalText() {
        val warranty = context.getString(R.string.warranty_policy)
        val faq = context.getString(R.string.lir_for_more_question)
        val legalText = context.getString(
            R.string.lir_registration_legal_4,
            warranty,
            faq
        )
        val legalLinks = listOf(
            LegalTextItem.Link(R.string.warranty_policy) {
                view?.openPrivacyPolicy()
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "service_warranty_terms")
                }
            },
            LegalTextItem.Link(R.string.lir_for_more_question) {
                lirNavigator.openFaq()
                logTileEvent(tileId, "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN") {
                    putString("action", "FAQ")
                }
            }
        )

        items.add(LegalTextItem(text = SpannableString(legalText), links = legalLinks))
    }

    /**
     * Always runs first in onCreate, so the title and divider head the list.
     */
    private fun addLegalTitle() {
        val title = context.getString(R.string.lir_registration_legal_title)
        items.add(LegalTitleItem(title))
        items.add(DividerItem())
    }

    /**
     * Returns false when the key has never been written.
     */
    fun hasAgreedToTos(): Boolean {
        return sharedPreferences.getBoolean(
            "lir_tos_agreement",
            false
        )
    }
}
