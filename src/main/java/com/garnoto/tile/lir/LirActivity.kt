/*
 * Runs a multi-screen flow inside a navigation host fragment, reading a node id, a StartFlow and a
 * DcsSource from its launch intent before anything else. onCreate gives the nav controller and
 * this activity to the injected LirNavigator, binds the presenter to the lifecycle, and then sets
 * up the progress bar and skip button for the flow. The overridden host and view methods show
 * dialogs, open the purchase, email or web screens, and finish. Both finishWithResult and the
 * default back path return the node id with RESULT_OK.
 */
package com.garnoto.tile.lir

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.changeemail.presentation.activities.ChangeEmailActivity
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.launchUrl
import com.pelsaza.utils.kotlin.toJson2
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityLirBinding
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.garnoto.tile.lir.di.LirMetaDataProvider
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.premium.postpremium.PostPremiumFlow
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import dagger.MembersInjector
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class LirActivity :

    Hilt_LirActivity(),
    LirView,
    LirNavigatorHost,
    NodeIdProvider,
    LirMetaDataProvider,
    LirErrorView{

    /**
     * Set in onCreate from the intent's JSON extra; it is lateinit, so reading it before onCreate
     * throws.
     */
    override lateinit var startFlow: StartFlow
    @Inject
    lateinit var lirNavigator: LirNavigator
    private lateinit var navController: NavController
    /**
     * Required: onCreate throws if the extra is missing. It is returned by getNodeId and in every
     * result intent.
     */
    private lateinit var nodeId: String
    override lateinit var dcsSource: DcsSource

    @Inject
    lateinit var presenter: LirPresenter

    @Inject
    lateinit var postPremiumLanucher: PostPremiumLauncher

    @Inject
    lateinit var tileWebUrlProvider: TileWebUrlProvider

    @Inject
    lateinit var purchaseLauncher: PurchaseLauncher

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    /**
     * Created eagerly so that bindErrorView and showError can both forward to the same instance.
     */
    val errorViewMixin = LirErrorViewMixin()

    /**
     * Inflated on first read, which is setContentView in onCreate unless something reads it
     * earlier; NONE skips locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLirBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the skip confirmation, so a second showLirStatus or a START_SUBMIT state can dismiss
     * the one already showing.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Built once and reused, so every later call shows the same dialog with the same checkout URL.
     */
    private var eCommerceDialog: ECommerceWebDialog? = null

    /**
     * Read from the intent and defaults to false. It gates the progress bar and is passed on to
     * the post-premium flow.
     */
    private var eligibleProgressBar: Boolean = false

    companion object {
        private const val EXTRA_NODE_ID = "EXTRA_NODE_ID"
        const val DEFAULT_VALUE = 0
        private const val DCS_SOURCE_SCREEN = "com.garnoto.tile.lir.screen"

        /**
         * Puts nodeId, the flag and startFlow as JSON into the extras, and source only when it is
         * non-null. A null nodeId or null source leaves its extra absent, and onCreate then
         * throws.
         */
        fun start(
            context: Context,
            nodeId: String?,
            startFlow: StartFlow,
            source: DcsSource? = DcsSource.Ods,
            eligibleProgressBar: Boolean,
            requestCode: Int? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, LirActivity::class.java).apply {
                putExtras(
                    bundleOf(EXTRA_NODE_ID to nodeId)
                        .apply {
                            // These keys must match the ones onCreate reads back.
                            putBoolean("eligible_progress_bar", eligibleProgressBar)
                            putString(
                                "com.pelsaza.dcs.extra.screen", startFlow.toJson2()
                            )
                            if (source != null) {
                                putString(DCS_SOURCE_SCREEN, source.toJson2())
                            }
                        }
                )
            }
            // A caller's result launcher gets the flow's result (as ReplacementsActivity.start).
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
                return
            }
            // Order of choice: a result launcher first, then startActivityForResult when there is
            // a requestCode and an Activity context; otherwise a plain startActivity, which
            // returns no result.
            requestCode?.let {
                if (context is Activity) {
                    context.startActivityForResult(intent, it)
                } else {
                    context.startActivity(intent)
                }
            } ?: context.startActivity(intent)
        }
    }

    /**
     * Asks the user to confirm a skip. "Yes" runs the skip listener with mode 0 and a null view,
     * and "Cancel" tells the presenter. Touching outside does not close the dialog.
     */
    override fun showLirStatus() {
        dialog?.dismiss()
        dialog = MaterialDialog(this, ModalDialog).show {
            title(R.string.are_you_sure)
            message(R.string.lir_skip_dialog_body)
            positiveButton(R.string.yes) {
                it.dismiss()
                LirSkipClickListener(this@LirActivity, 0).onClick(null)
            }
            negativeButton(R.string.cancel) {
                it.dismiss()
                presenter.onActionSkipCancel()
            }
            cancelOnTouchOutside(false)
        }
    }

    /**
     * PostActivationPremiumProtect enters at ACTIVATION and every other flow at WELCOME_SCREEN.
     * Each one launches SmartAlertSetUp with the nodeId argument, then finishes without calling
     * setResult.
     */
    override fun startLirFlow(startFlow: StartFlow, nodeId: String?) {
        val entryScreen = when (startFlow) {
            StartFlow.PostActivationPremiumProtect -> EntryScreen.ACTIVATION
            else -> EntryScreen.WELCOME_SCREEN
        }
        postPremiumLanucher.launchPostPremiumFlow(
            this,
            target = entryScreen,
            flow = PostPremiumFlow.SmartAlertSetUp,
            nodeId, eligibleProgressBar,
        )
        finish()
    }

    fun noOp() {}

    /**
     * Dismisses any visible instance before showing it again. The dialog is only built when none
     * exists yet.
     */
    fun showECommerceDialog() {
        eCommerceDialog?.dismiss()
        if (eCommerceDialog == null) {
            val checkoutUrl = tileWebUrlProvider.getCheckoutUrl(
                "lir_shopnow",
            )
            eCommerceDialog = ECommerceWebDialog(
                this,
                checkoutUrl,
                getString(R.string.buy),
                "lir_shopnow",
                false
            )
        }
        eCommerceDialog?.show()
    }

    fun getActionBarView(): DynamicActionBarView {
        return binding.smartActionBar
    }

    fun openPurchase() {
        purchaseLauncher.launchPurchaseScreen(this, "lir_details_screen", "lir_details")
    }

    fun openChangeEmail() {
        startActivity(Intent(this, ChangeEmailActivity::class.java))
    }

    /**
     * START_SUBMIT closes the confirmation and hides the progress row and skip button.
     * SUBMIT_COMPLETED shows them again, relabels skip as "next" and points it at
     * finishWithResult, replacing the listener set by updateButtons. Any other state changes
     * nothing.
     */
    override fun onStateChanged(state: State) {
        if (state == State.START_SUBMIT) {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            ViewUtils.setVisible(false, binding.lirProgressBar.rootLayout, binding.lirProgressBar.skipButton)
        }
        if (state == State.SUBMIT_COMPLETED) {
            ViewUtils.setVisible(true, binding.lirProgressBar.rootLayout, binding.lirProgressBar.skipButton)
            binding.lirProgressBar.skipButton.text = getString(R.string.next)
            binding.lirProgressBar.skipButton.setOnClickListener {
                finishWithResult()
            }
        }

    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit,
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun getScreenName(): String {
        return ""
    }

    fun getToastView(): FrameLayout = binding.frameToast.rootLayout

    override fun getNodeId(): String = nodeId

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    /**
     * Finishes without calling setResult, so the caller gets no node id back.
     */
    override fun finishLir() {
        finish()
    }

    /**
     * The coverage details screen's change-email link ends here (LirFragmentClickListener 0).
     */
    override fun openLirHelp() {
        openChangeEmail()
    }

    override fun openLirLaunch() {
        openPurchase()
    }

    override fun openUrl(url: String) {
        this@LirActivity.launchUrl(url)
    }

    /**
     * The caller reads the node id under the EXTRA_NODE_ID key.
     */
    override fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_NODE_ID, nodeId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A dismiss callback from the navigator takes over back handling completely, so no result is
     * set here. Otherwise it returns RESULT_OK with the node id and then runs the default back
     * behavior.
     */
    override fun onBackPressed() {
        val onDismissCallback = lirNavigator.onDismissCallback
        if (onDismissCallback != null) {
            onDismissCallback()
        } else {
            val intent = Intent()
            intent.putExtra(EXTRA_NODE_ID, nodeId)
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate. Injected fields such as presenter and
        // lirNavigator are used only after it, since Hilt injects them there.
        nodeId = intent.getStringExtra(EXTRA_NODE_ID) ?: throw IllegalArgumentException("Required value was null.")
        // Malformed JSON is logged and turned into null, which falls through to the same
        // IllegalArgumentException as a missing extra.
        startFlow = intent.extras?.getString("com.pelsaza.dcs.extra.screen")?.let {
            try {
                Gson().fromJson(it, StartFlow::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        } ?: throw IllegalArgumentException("Required value was null.")
        dcsSource = intent.extras?.getString(DCS_SOURCE_SCREEN)?.let {
            try {
                Gson().fromJson(it, DcsSource::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        } ?: throw IllegalArgumentException("Required value was null.")
        eligibleProgressBar = intent.extras?.getBoolean("eligible_progress_bar") ?: false
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Uses the interface defaults for view and onError.
        bindErrorView(lirErrorViewInjector, this.lifecycle)
        // Wires the navigator's host, lifecycle observer and nav controller before the presenter
        // is bound.
        with(lirNavigator) {
            host = this@LirActivity
            lifecycle.addObserver(lifecycleObserver)
            this.navController = this@LirActivity.navController
        }
        presenter.bind(this, lifecycle)
        // Reads the presenter's startFlow, not the field. For example,
        // PostActivationPremiumProtect with the flag set and a free battery available gives
        // updateButtons(true, true). PostPurchasePremiumProtect under the same conditions gives
        // (true, false), and any other flow gives (false, false).
        when (presenter.startFlow) {
            StartFlow.PostActivationPremiumProtect -> {
                updateButtons(eligibleProgressBar && presenter.freeBatteryManager.isFreeBatteryAvailable(), true)
            }
            StartFlow.PostPurchasePremiumProtect -> {
                updateButtons(eligibleProgressBar && presenter.freeBatteryManager.isFreeBatteryAvailable(), false)
            }
            else -> {
                updateButtons(false, false)
            }
        }
    }

    /**
     * progress=true hides the action bar holder and shows the progress container. false makes the
     * container INVISIBLE, so it keeps its space, and hides the back button. next=true also hides
     * the action bar and binds skip to mode 1. The last line always shows or hides the root and
     * skip button to match next, so (true, false) leaves both hidden.
     */
    fun updateButtons(progress: Boolean, next: Boolean) {
        if (progress) {
            binding.actionBarHolder.visibility = View.GONE
            ViewUtils.setVisible(true, binding.lirProgressBar.progressBarContainer)
        } else {
            binding.lirProgressBar.progressBarContainer.visibility = View.INVISIBLE
            ViewUtils.setVisible(false, binding.lirProgressBar.backButton)
        }
        if (next) {
            binding.actionBarHolder.visibility = View.GONE
            binding.lirProgressBar.skipButton.setOnClickListener(LirSkipClickListener(this, 1))
        }
        ViewUtils.setVisible(next, binding.lirProgressBar.rootLayout, binding.lirProgressBar.skipButton)
    }
}
