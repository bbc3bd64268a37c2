/*
 * Keeps the current subscription in memory and rebuilds it from the factory when the app starts, a
 * user logs in, policies change, a feature updates or the feature catalog changes. On a logged-in
 * start it also watches stored purchases and re-uploads the ones not yet sent, on the executor.
 * Logout only cancels the upload job. Every write goes through setSubscription, which emits on the
 * change subject only when the value differs. Callers notify the listeners separately.
 * onAppInitialize must run first, or policy and feature updates never reach refreshSubscription.
 */
package com.garnoto.tile.subscription

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesListener
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.log.TLog
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.featureflags.FeatureUpdateListener
import com.pelsaza.utils.android.TileSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.Executor

/**
 * The graph and the app lifecycle list name this class SubscriptionManager; BillingModule binds
 * SubscriptionDelegate to it under the name SubscriptionManager2. Both names are the one class.
 */
typealias SubscriptionManager2 = SubscriptionManager

/**
 * State is one nullable subscription plus the change subject, and every writer goes through
 * setSubscription.
 */
class SubscriptionManager(
    private val appPoliciesDelegate: AppPoliciesDelegate,
    private val authenticationDelegate: AuthenticationDelegate,
    private val subscriptionFeatureManager: SubscriptionFeatureManager,
    private val subscriptionFactory: SubscriptionFactory,
    private val subscriptionListeners: SubscriptionListeners,
    private val purchaseApiHelper: PurchaseApiHelper,
    private val tilePurchaseRepository: TilePurchaseRepository,
    private val jobScheduler: PostTilePurchaseJob.Scheduler,
    private val subscriptionLogger: SubscriptionLogger,
    private val executor: Executor,
    private val subscriptionApi: SubscriptionApi,
    private val tileAccountManager: TileAccountManager,
    private val tileSchedulers: TileSchedulers,
    private val subscriptionFeatureCatalogDb: SubscriptionFeatureCatalogDb
) : AppLifecycleObject, SubscriptionDelegate {

    /**
     * Null before the first logged-in start and after clear, so the getters below then return
     * false.
     */
    private var subscription: Subscription? = null

    /**
     * A single instance serves both the policy callbacks and the feature callbacks.
     */
    private val subscriptionListener = SubscriptionListener()
    /**
     * Holds the two streams started by initialize, and is cleared before they are started again.
     */
    private val disposables = CompositeDisposable()

    // Holds a value from the start, so each new observer gets one emission at once.
    private val subscriptionChangeSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault(Unit)

    override fun isTrialEligible(): Boolean = subscription?.isTrialEligible ?: false

    override fun isPremium(): Boolean = subscription?.isPremium ?: false

    override fun getSubscription(): Subscription? {
        return subscription
    }

    override fun isPremiumProtectUser(): Boolean = subscription?.isPremiumProtectUser ?: false

    /**
     * For example, premium without protect gives true, and premium with protect gives false.
     */
    override fun isUpgrade(): Boolean = isPremium() && !isPremiumProtectUser()

    override fun shouldHidePremium(): Boolean = isPremium()

    /**
     * Observers receive Unit, not the subscription, so they must call getSubscription for the
     * value.
     */
    override fun observeSubscriptionChanges(): Observable<Any> = subscriptionChangeSubject

    /**
     * Registers the shared listener with the policy delegate and the feature manager.
     */
    override fun onAppInitialize() {
        appPoliciesDelegate.addListener(subscriptionListener)
        subscriptionFeatureManager.listeners.add(subscriptionListener)
    }

    override fun onAppStart() {
        initialize()
    }

    /**
     * Login rebuilds state exactly as an app start does.
     */
    override fun onLogIn(userId: String) {
        initialize()
    }

    /**
     * When logged out, only the job is cancelled; the subscription and any running streams stay as
     * they are. The catalog stream's skip(1) ignores its first emission, so only later emissions
     * call refreshSubscription. The purchase stream logs the purchase table on each emission. Only
     * a list that holds a purchase with hasBeenUploaded false passes the filter and leads to one
     * retryFailedPurchases call.
     */
    private fun initialize() {
        if (!authenticationDelegate.isLoggedIn) {
            cancelJob()
        } else {
            jobScheduler.schedule()

            setSubscription(subscriptionFactory.create())
            // Unlike refreshSubscription, this notifies whenever the new subscription is premium,
            // even if it equals the previous one.
            if (isPremium()) {
                subscriptionListeners.notifySubscriptionChanged(subscription)
            }

            // Subscriptions of an earlier start or login are replaced, not doubled.
            disposables.clear()

            // A change of the stored feature catalog changes the subscription's features.
            subscriptionFeatureCatalogDb.observeSubscriptionFeatures()
                .skip(1)
                .subscribeOn(tileSchedulers.io2())
                .subscribe { refreshSubscription() }
                .addTo(disposables)

            // Log and resend purchases that have not been uploaded yet
            tilePurchaseRepository.tilePurchases
                .observeOn(tileSchedulers.io2())
                .doOnNext {
                    // Logs the repository's all property, not the list this stream emitted.
                    subscriptionLogger.logPurchaseDbContents("subscription_manager", tilePurchaseRepository.all)
                }
                .filter { purchases -> purchases.any { !it.hasBeenUploaded } }
                .subscribe { purchases ->
                    purchases
                        .filter { !it.hasBeenUploaded }
                        .forEach { purchase ->
                            TLog.info(className, "BillingEvent: sku=${purchase.sku} token=${purchase.token}")
                            // For an emitted list of A (uploaded) and B (not uploaded), only B is
                            // logged, followed by a single retry.
                            subscriptionLogger.logPurchase(purchase)
                        }
                    // Runs after every unuploaded purchase in the list has been logged; the upload
                    // is a blocking network call, so it runs on the executor.
                    executor.execute { retryFailedPurchases() }
                }
                .addTo(disposables)
        }
    }

    /**
     * Keeps [subscription] as the current one, then tells the listeners, so a listener that reads
     * the subscription sees the new value.
     */
    fun updateSubscription(subscription: Subscription) {
        setSubscription(subscription)
        // Listeners are told even when setSubscription found the value unchanged and the subject
        // stayed silent.
        subscriptionListeners.notifySubscriptionChanged(subscription)
    }

    private fun setSubscription(subscription: Subscription?) {
        // Compares with equals, so null to null counts as unchanged and repeated clear calls emit
        // at most once.
        val changed = this.subscription != subscription
        this.subscription = subscription
        if (changed) {
            subscriptionChangeSubject.onNext(Unit)
        }
    }

    override fun clear() {
        // Emits on the subject if a subscription was present, but does not tell the listeners.
        setSubscription(null)
    }

    override fun onLogOut() {
        // The in-memory subscription is kept; only clear resets it.
        cancelJob()
    }

    private fun refreshSubscription() {
        val previousSubscription = subscription
        setSubscription(subscriptionFactory.create())
        val newSubscription = subscription
        // Compares the whole subscription, not only the premium flag, so any difference by equals
        // causes a log entry and a notification.
        val premiumChanged = previousSubscription != newSubscription

        if (premiumChanged) {
            subscriptionLogger.logSubscriptionChanged(subscription)
            subscriptionListeners.notifySubscriptionChanged(subscription)
        }
    }

    private fun cancelJob() {
        jobScheduler.cancel()
    }

    /**
     * Listeners hear of the purchase update before the upload starts. The result "FAIL_RETRY"
     * schedules the job again, and any other result leaves the job as it is.
     */
    private fun retryFailedPurchases() {
        subscriptionListeners.notifyPurchaseUpdate()
        val nextAction = purchaseApiHelper.postPurchases()
        if ("FAIL_RETRY" == nextAction) {
            jobScheduler.schedule()
        }
    }

    /**
     * An inner class, so it can call the outer instance's refreshSubscription.
     */
    inner class SubscriptionListener : AppPoliciesListener, FeatureUpdateListener {
        override fun onPoliciesChanged() {
            refreshSubscription()
        }

        override fun onFeatureUpdated(key: String?) {
            // The key is ignored, so every feature update triggers a full refresh.
            refreshSubscription()
        }
    }
}
