/*
 * Shows step-by-step instructions for replacing a Tile's battery or the Tile itself, with a
 * presenter deciding what to show and a host listener taking the navigation and tracking actions.
 * onCreate copies the navigation arguments into the config and DCS data. onCreateView adds a child
 * StepByStepFragment once. onViewCreated sets up the action bar and attaches the presenter, which
 * then calls back into showState and showLegacyState. The step list's binder hands back its header
 * view through onInstructionViewHeaderCreated, which stores it as rootView; every headerBinding
 * access after that reads it, and onDestroyView clears it.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.doOnNextLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelsaza.utils.android.StepByStepFragment
import com.pelsaza.utils.android.VericalItemDivider
import com.pelsaza.utils.android.setThrottledClickListener
import com.pelsaza.utils.android.views.setStyledClickableText
import com.pelsaza.core.utils.launchers.WebLauncher
import com.garnoto.tile.R
import com.garnoto.tile.databinding.RebattInstructionsFragmentBinding
import com.garnoto.tile.databinding.RebattInstructionsHeaderBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.listeners.ActionBarListener
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.premium.postpremium.handleCustomOnBackPressed
import com.garnoto.tile.replacements.InstructionType.PARTNER_NON_RECHARGEABLE
import com.garnoto.tile.replacements.InstructionType.PARTNER_RECHARGEABLE
import com.garnoto.tile.replacements.InstructionType.REPLACE_BATTERY
import com.garnoto.tile.replacements.InstructionType.REPLACE_TILE
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shown when replacing a Tile's battery or the Tile itself.
 * It shows step by step instructions.
 */
@AndroidEntryPoint
class RebattInstructionsFragment : Hilt_RebattInstructionsFragment(),
  RebattInstructionsView {

  /**
   * Callbacks the host supplies. Most view methods below only forward to it, so
   * interactionListener must be assigned before the presenter triggers them, or the lateinit
   * access throws.
   */
  interface InteractionListener {
    /**
     * The host runs primaryAction; showReplacementFlow passes one that hides the loading layout
     * and closes.
     */
    fun showRebattConfirmationDialog(
      config: ReplacementsFragmentConfig,
      primaryAction: () -> Unit
    )

    fun onContinueClicked()
    fun trackEvent(name: String)
    fun sendDcsData(dcsData: ReplacementsDcsData)
    fun exitWithResult()
    fun onDoneClicked()
    fun close()
  }

  /**
   * Hilt fills these fields, so none of them may be read from a constructor or a property
   * initializer.
   */
  @Inject lateinit var presenter: RebattInstructionsPresenter
  @Inject lateinit var imageBackend: ImageBackend
  @Inject lateinit var lirFeatureManager: LirFeatureManager
  @Inject lateinit var subscriptionDelegate: SubscriptionDelegate
  @Inject lateinit var tilesDelegate: TilesDelegate
  @Inject lateinit var freeBatteryManager: FreeBatteryManager
  @Inject lateinit var webLauncher: WebLauncher

  /**
   * Filled in onCreate from the navigation arguments. They stay public lateinit, so reading them
   * earlier throws.
   */
  lateinit var instructionsConfig: ReplacementsFragmentConfig
  lateinit var replacementsDcsData: ReplacementsDcsData
  lateinit var interactionListener: InteractionListener

  /**
   * Header root handed back by the step list's binder; null until the binder creates it and again
   * after onDestroyView.
   */
  private var rootView: View? = null
  private val binding by viewBinding(RebattInstructionsFragmentBinding::bind)
  /**
   * Binds the header root that is shown now (a rebuilt list creates a new one), so any
   * headerBinding access before onInstructionViewHeaderCreated has stored it throws a
   * NullPointerException.
   */
  private val headerBinding get() = RebattInstructionsHeaderBinding.bind(rootView!!)
  private val args: RebattInstructionsFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The navArgs delegate reads the fragment arguments lazily, on this first access.
    this.instructionsConfig = args.replacementsFragmentConfig
    this.replacementsDcsData = args.dcsData
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Passes attachToRoot false because the fragment manager attaches the returned view itself.
    val v = inflater.inflate(R.layout.rebatt_instructions_fragment, container, false)
    with(childFragmentManager) {
      // After a recreation, or back from the back stack, the step list is still there.
      if (!isStateSaved && findFragmentByTag("com.pelsaza.utils.android.StepByStepFragment") == null) {
        // Skipping the add when state is saved avoids commit(), which throws after
        // onSaveInstanceState.
        beginTransaction()
          .add(
            R.id.stepByStepFragmentContainer,
            StepByStepFragment(),
            "com.pelsaza.utils.android.StepByStepFragment"
          )
          .commit()
      }
    }

    // System back and the action bar click (see actionBarListener) both go to
    // presenter.onActionBackButton.
    handleCustomOnBackPressed {
      presenter.onActionBackButton()
    }
    return v
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the header root with the view so no stale header is bound later.
    rootView = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    injected = true
    setupActionBar(binding.replacementsActivityActionBar)
    // Attaches with the view lifecycle, after the action bar is ready, so the presenter's work
    // follows this view rather than the fragment.
    presenter.attach(this, viewLifecycleOwner.lifecycle, replacementsDcsData, instructionsConfig)
  }

  override fun getActionBarView(): DynamicActionBarView? {
    return binding.replacementsActivityActionBar
  }

  override fun setupActionBar(actionBarView: DynamicActionBarView) {
    actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
    actionBarView.visibility = View.VISIBLE
    // Calls the presenter, which is already injected by this point in the fragment's lifecycle.
    actionBarView.setActionBarTitle(getString(presenter.getTitleResId()))
    actionBarView.addListener(actionBarListener)
  }

  /**
   * As a property initialized at construction, this listener already exists when setupActionBar
   * runs from onViewCreated.
   */
  private val actionBarListener = object : ActionBarListener {
    override fun onActionBarClicked(actionBar: DynamicActionBarView) {
      presenter.onActionBackButton()
    }
  }

  override fun showInstructions() {
    interactionListener.onContinueClicked()
  }

  override fun showLoading() {
    interactionListener.trackEvent("replacebattery-replacetile")
  }

  override fun hideLoading() {
    // Starts the ring for this Tile, then opens the brand-select screen only while attached, since
    // requireActivity throws otherwise.
    tilesDelegate.startTileRing(instructionsConfig.tileUuid)
    if (isAdded) {
      NuxBrandSelectActivity.startReplacingTile(requireActivity(), instructionsConfig.tileUuid)
    }
  }

  override fun close() {
    // Reads the header, so it requires onInstructionViewHeaderCreated to have run.
    ViewUtils.setVisibility(View.VISIBLE, headerBinding.loadingLayout.root)
  }

  override fun showPremiumUpsell(dcsData: ReplacementsDcsData) {
    interactionListener.sendDcsData(dcsData)
  }

  override fun openCustomerCare() {
    findNavController().navigateUp()
  }

  override fun openBatteryBrands() {
    interactionListener.onDoneClicked()
  }

  override fun showState(state: RebattInstructionsViewState) {
    // Legacy and BatteryInstructions with REPLACE_BATTERY get four text steps; every other handled
    // case gets a config holding only the binder. Any other state returns without touching the
    // list.
    val config = when (state) {
      is RebattInstructionsViewState.Legacy, is RebattInstructionsViewState.BatteryInstructions -> {
        if (instructionsConfig.instructionsType == REPLACE_BATTERY) {
          val steps = listOf(
            getString(R.string.rebatt_instructions_1),
            getString(R.string.rebatt_instructions_2),
            getString(R.string.rebatt_instructions_3),
            getString(R.string.rebatt_instructions_4)
          )

          // Matched to steps by index: steps 1 and 2 show an image, steps 3 and 4 none.
          val images = listOf(
            R.drawable.ic_battery_instruction_step1,
            R.drawable.ic_battery_instruction_step2,
            null, null
          )
          // Only the fourth step gets a button, whose listener is given this fragment.
          val buttons = listOf(
            null,
            null,
            null,
            StepByStepFragment.StepButton(
              RebattInstructionsClickListener(
                this
              )
            )
          )

          StepByStepFragment.Config(
            steps,
            images,
            buttons,
            RebattInstructionsViewsBinder(
              config = instructionsConfig,
              ::onClickInstructionItem,
              ::onInstructionViewHeaderCreated,
              lirFeatureManager
            )
          )
        } else {
          StepByStepFragment.Config(
            instructionsBinder = RebattInstructionsViewsBinder(
              config = instructionsConfig,
              ::onClickInstructionItem,
              ::onInstructionViewHeaderCreated,
              lirFeatureManager
            )
          )
        }
      }
      is RebattInstructionsViewState.Permissions -> {
        StepByStepFragment.Config(
          instructionsBinder = RebattInstructionsViewsBinder(
            config = instructionsConfig,
            ::onClickInstructionItem,
            ::onInstructionViewHeaderCreated,
            lirFeatureManager
          )
        )
      }
      else -> return
    }

    // Looks up the child by the same tag used in onCreateView, and skips the update when the child
    // has no context (not attached).
    childFragmentManager.findFragmentByTag("com.pelsaza.utils.android.StepByStepFragment")
      ?.let { f -> f as? StepByStepFragment }
      ?.takeIf { f -> f.context != null }
      ?.apply {
        this.config = config
        val rv = view?.findViewById<RecyclerView>(R.id.rvStepByStep)
        if (rv != null) {
          // showState can run many times, so the divider is added only when none exists; otherwise
          // dividers would stack.
          if (rv.itemDecorationCount == 0) rv.addItemDecoration(VericalItemDivider(config.horizontalPadding, requireContext()))
          // A fresh adapter is built each call from the config just assigned.
          rv.adapter = StepByStepAdapter(
            requireContext(),
            this.config ?: throw IllegalStateException("Config is null")
          )
          rv.layoutManager = GridLayoutManager(requireContext(), 1)
          // Logs the reach event once, after the list's next layout following this update.
          rv.doOnNextLayout {
            presenter.logDcsReachEvent()
          }
        }
      }
  }

  override fun showReplacementFlow(replacementsFragmentConfig: ReplacementsFragmentConfig) {
    interactionListener.showRebattConfirmationDialog(replacementsFragmentConfig) {
      ViewUtils.setVisibility(View.GONE, headerBinding.loadingLayout.root)
      interactionListener.close()
    }
  }

  /**
   * Maps each of the binder's five click ids to one presenter action.
   */
  private fun onClickInstructionItem(clickId: RebattInstructionsViewsBinder.ClickId) {
    when (clickId) {
      RebattInstructionsViewsBinder.ClickId.REPLACED_BATTERY -> presenter.onActionReplacedBattery()
      RebattInstructionsViewsBinder.ClickId.CUSTOMER_CARE ->
        presenter.onActionContactCustomerCare()
      RebattInstructionsViewsBinder.ClickId.REPLACE_TILE -> presenter.onActionReTile()
      RebattInstructionsViewsBinder.ClickId.ACTIVATION -> presenter.onHelpClicked()
      RebattInstructionsViewsBinder.ClickId.BATTERY_BRANDS -> presenter.onActionBatteryBrands()
    }
  }

  private fun onInstructionViewHeaderCreated(root: View) {
    // Must be stored first, because headerBinding dereferences rootView with !!.
    rootView = root
    headerBinding.rebattPermissions.setUp(this, false)
    headerBinding.rebattPermissions.title.setText(R.string.tile_battery_permissions)
    // Asks the presenter to redraw now that the header views exist.
    presenter.refreshViewState()
  }

  /**
   * Hides the icon and step instruction, then shows the blurb with the given text.
   */
  private fun showWarning(@StringRes desc: Int) {
    ViewUtils.setVisible(
      false, headerBinding.rebattPermissionsBlurbIcon,
      headerBinding.rebattBatteryStepInstruction
    )
    headerBinding.rebattPermissionsBlurb.visibility = View.VISIBLE
    headerBinding.rebattPermissionsBlurbText.setText(desc)
  }

  override fun showLegacyState(state: RebattInstructionsViewState) {
    when (state) {
      is RebattInstructionsViewState.Legacy -> {
        // Legacy example: not premium-protect and premium shows instructions; not premium with the
        // free-removal feature off shows the replace warning and upsell button; with it on shows
        // instructions.
        if (!subscriptionDelegate.isPremiumProtectUser()) {
          if (subscriptionDelegate.isPremium()) {
            showBatteryInstructions()
          } else {
            if (!freeBatteryManager.freeBatteryRemovalFeatureManager.isEnabled()) {
              showWarning(R.string.rebatt_instruction_replace_waring)
              ViewUtils.setVisible(
                true, headerBinding.rebattPermissionsBlurb,
                headerBinding.upsellCtaBtn
              )
              // The throttled listener ignores rapid repeat taps before opening the permission
              // screen.
              headerBinding.upsellCtaBtn.setThrottledClickListener {
                presenter.showPermissionScreen()
              }
            } else {
              showBatteryInstructions()
            }
          }
        } else {
          // Premium-protect users always see instructions for REPLACE_BATTERY; for other types a
          // needed permission gives a warning, and none finishes the activity.
          if (instructionsConfig.instructionsType == REPLACE_BATTERY) {
            showBatteryInstructions()
          } else {
            if (state.showBluetoothPermission || state.showLocationPermission) {
              showWarning(R.string.rebatt_instruction_permission_waring)
            } else {
              // The activity can be null when detached, in which case nothing happens.
              activity?.finish()
            }
          }
        }
      }
      is RebattInstructionsViewState.Permissions -> {
        // Hides loading, shows the permission warning and keeps the upsell button hidden.
        ViewUtils.setVisibility(View.GONE, headerBinding.loadingLayout.root)
        showWarning(R.string.rebatt_recovery_permission_warning)
        headerBinding.upsellCtaBtn.visibility = View.GONE
      }
      is RebattInstructionsViewState.BatteryInstructions -> {
        // REPLACE_TILE shows a warning, the three battery types show instructions, and any other
        // type leaves the header unchanged.
        when (instructionsConfig.instructionsType) {
          REPLACE_TILE -> showWarning(R.string.rebatt_recovery_replace)
          REPLACE_BATTERY -> showBatteryInstructions()
          PARTNER_NON_RECHARGEABLE -> showBatteryInstructions()
          PARTNER_RECHARGEABLE -> showBatteryInstructions()
          else -> {}
        }
      }
      is RebattInstructionsViewState.Exit -> {
        // toHome hands the result to the host; otherwise the loading layout is hidden before
        // closing, like the fallback branch.
        if (state.toHome) {
          interactionListener.exitWithResult()
        } else {
          ViewUtils.setVisibility(View.GONE, headerBinding.loadingLayout.root)
          interactionListener.close()
        }
      }
      else -> {
        ViewUtils.setVisibility(View.GONE, headerBinding.loadingLayout.root)
        interactionListener.close()
      }
    }
  }

  private fun showBatteryInstructions() {
    // Shows the blurb with icon and step instruction, unlike showWarning, which hides the latter
    // two.
    ViewUtils.setVisible(
      true, headerBinding.rebattPermissionsBlurb, headerBinding.rebattPermissionsBlurbIcon,
      headerBinding.rebattBatteryStepInstruction
    )
    headerBinding.upsellCtaBtn.visibility = View.GONE
    // Loads the product image into the icon, showing the default Tile drawable until it arrives.
    val imageRequester = imageBackend.requestUrl(instructionsConfig.imageUrl)
    imageRequester.placeholder(R.drawable.default_product_img_tile)
    imageRequester.into(headerBinding.rebattPermissionsBlurbIcon, null)

    // Formats the blurb with the product name and battery type, and makes the link string inside
    // it clickable.
    setStyledClickableText(
      requireContext(), headerBinding.rebattPermissionsBlurbText,
      getString(
        R.string.rebatt_recovery_battery,
        instructionsConfig.productFriendlyName,
        instructionsConfig.batteryType
      ),
      getString(R.string.rebatt_recovery_battery_link),
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          // Sends the link through the same handler as the binder's BATTERY_BRANDS click, so both
          // end in presenter.onActionBatteryBrands.
          onClickInstructionItem(RebattInstructionsViewsBinder.ClickId.BATTERY_BRANDS)
        }
      },
      R.color.premium_gray_text_color,
      R.attr.colorAccent, null, null, null
    )
  }
}
