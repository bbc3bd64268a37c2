/*
 * Looks up the settings screen's views in an inflated layout by resource id, stores them into
 * fields of the target fragment, and attaches listeners that call the fragment's handler methods.
 * All lookups happen in one pass in the constructor, using Butter Knife's Utils. A missing id or a
 * view of the wrong type makes Utils throw an IllegalStateException, and its message includes the
 * quoted field or method description. Each view that gets a listener is also kept in a field here,
 * so unbind can detach it later. unbind may run only once: it nulls the fragment's view fields and
 * removes every listener it attached.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Implements Butter Knife's Unbinder, so whoever created the binding can later release both the
 * fragment's view references and the listeners that point back at the fragment.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects that it already ran.
   */
  public SettingsFragment target;

  /**
   * Each field from here to scanAndSecureView keeps the view a listener was attached to. This
   * reference is separate from any fragment field, so unbind can still reach the view after the
   * fragment's fields are nulled.
   */
  public View logOutView;

  public View autoFixView;

  public View fmpView;

  public View helpCenterView;

  public View contactCustomerCareView;

  public View privacyPolicyView;

  public View tosView;

  public View antiTheftModeView;

  public View seeHiddenTilesView;

  public View shopNowView;

  public View orderStatusView;

  public View permissionsView;

  public View manageLeftBehindView;

  public View leftBehindSetupView;

  public View sendFeedbackView;

  public View faqView;

  public View contactSupportBySmsView;

  public View upgradeToPremiumView;

  public View developerOptionsView;

  /**
   * From manageAccountView onward, the views get a listener but no fragment field, so these fields
   * are the only references this binding keeps to them.
   */
  public View manageAccountView;

  public View shopNowBannerView;

  public View noticeCollectionView;

  public View creditsPageView;

  public View premiumFaqsView;

  public View smartHomeHubView;

  public View scanAndSecureView;

  /**
   * source must be the root of a layout that contains every id used below; a single missing one
   * aborts construction with an IllegalStateException before the remaining views are bound.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a fragment field and a listener, so
    // the same instance is cast, stored and wired.
    View view;
    // Pattern for field-only bindings: find the view, then cast it to the declared type, failing
    // with the quoted field name if the type does not match.
    target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    // The description names both the field and the handler method, so a missing-view error points
    // at both uses of the id.
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'logOut'");
    target.btnLogOut = Utils.castView(view, R.id.btn_log_out, "field 'btnLogOut'", TextView.class);
    logOutView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on log out
    // normally reaches logOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target. The listener
        // therefore keeps a reference to the fragment even after unbind clears this.target, which
        // is why unbind must also remove it.
        target.logOut();
      }
    });
    target.manageAccountImgAlert = Utils.castView(Utils.findRequiredView(source, R.id.manage_account_img_alert, "field 'manageAccountImgAlert'"), R.id.manage_account_img_alert, "field 'manageAccountImgAlert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_auto_fix, "field 'checkAutoFix' and method 'autoFixToggled'");
    target.checkAutoFix = Utils.castView(view, R.id.check_auto_fix, "field 'checkAutoFix'", Switch.class);
    autoFixView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new isChecked value is not passed on; castParam verifies the button is a Switch, and
        // autoFixToggled must read the state from the switch itself.
        target.autoFixToggled((Switch) Utils.castParam(button, "onCheckedChanged", 0, "autoFixToggled", 0, Switch.class));
      }
    });
    // Bound as a plain View without castView, so any view type with this id is accepted.
    target.checkAutoFixContainer = Utils.findRequiredView(source, R.id.check_auto_fix_container, "field 'checkAutoFixContainer'");
    view = Utils.findRequiredView(source, R.id.check_fmp, "field 'checkFmp' and method 'fmpToggled'");
    target.checkFmp = Utils.castView(view, R.id.check_fmp, "field 'checkFmp'", Switch.class);
    fmpView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.fmpToggled((Switch) Utils.castParam(button, "onCheckedChanged", 0, "fmpToggled", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_help_center, "field 'viewHelpCenter' and method 'launchHelpCenter'");
    // Stored uncast, so the layout may use any view type for the help center entry without
    // breaking this binding.
    target.viewHelpCenter = view;
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer_care, "field 'viewContactCustomerCare' and method 'launchContactCustomerCare'");
    target.viewContactCustomerCare = view;
    contactCustomerCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchContactCustomerCare();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "field 'viewPrivacyPolicy' and method 'launchPrivacyPolicy'");
    target.viewPrivacyPolicy = view;
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tos, "field 'viewTos' and method 'launchTos'");
    target.viewTos = view;
    tosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchTos();
      }
    });
    target.txtAppInfo = Utils.castView(Utils.findRequiredView(source, R.id.txt_app_info, "field 'txtAppInfo'"), R.id.txt_app_info, "field 'txtAppInfo'", TextView.class);
    // The anti-theft row and its progress indicator are bound for the fragment to show or hide;
    // neither gets a listener.
    target.viewAntiTheftMode = Utils.findRequiredView(source, R.id.txt_antitheft_mode, "field 'viewAntiTheftMode'");
    target.progressBarAntiTheftLoader = Utils.findRequiredView(source, R.id.progress_bar_antitheft_loader, "field 'progressBarAntiTheftLoader'");
    view = Utils.findRequiredView(source, R.id.check_antitheft_mode, "field 'checkAntiTheftMode' and method 'onStealthModeClick'");
    target.checkAntiTheftMode = Utils.castView(view, R.id.check_antitheft_mode, "field 'checkAntiTheftMode'", Switch.class);
    antiTheftModeView = view;
    // Unlike the other two switches, this one gets a click listener. onStealthModeClick runs only
    // on a click, never on setChecked, and because CompoundButton toggles itself in performClick
    // before the listener runs, the switch already shows the new state when the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onStealthModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_see_hidden_tiles, "field 'viewSeeHiddenTiles' and method 'launchHiddenNodes'");
    target.viewSeeHiddenTiles = view;
    seeHiddenTilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchHiddenNodes();
      }
    });
    // The shop-now text row and the shop-now banner further down call different handlers,
    // onECommerceButtonClick and onECommerceBannerClick.
    view = Utils.findRequiredView(source, R.id.txt_shop_now, "field 'viewShopNow' and method 'onECommerceButtonClick'");
    target.viewShopNow = Utils.castView(view, R.id.txt_shop_now, "field 'viewShopNow'", TextView.class);
    shopNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onECommerceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_status, "field 'viewOrderStatus' and method 'onOrderStatusButtonClick'");
    target.viewOrderStatus = Utils.castView(view, R.id.txt_order_status, "field 'viewOrderStatus'", TextView.class);
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOrderStatusButtonClick();
      }
    });
    target.containerSmartAlerts = Utils.findRequiredView(source, R.id.container_smart_alerts, "field 'containerSmartAlerts'");
    // Whole permissions container is the click target, so a tap anywhere in it calls
    // onSeparationAlertsPermissionsClick.
    view = Utils.findRequiredView(source, R.id.container_smart_alert_permissions, "field 'containerPermissions' and method 'onSeparationAlertsPermissionsClick'");
    target.containerPermissions = view;
    permissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSeparationAlertsPermissionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_behind_manage, "field 'txtManageLeftBehind' and method 'onManageAlertsClick'");
    target.txtManageLeftBehind = Utils.castView(view, R.id.left_behind_manage, "field 'txtManageLeftBehind'", TextView.class);
    manageLeftBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onManageAlertsClick();
      }
    });
    target.permissionWarningIcon = Utils.findRequiredView(source, R.id.ic_permission_warning, "field 'permissionWarningIcon'");
    view = Utils.findRequiredView(source, R.id.left_behind_setup, "field 'txtLeftBehindSetup' and method 'onSetupLeftHomeClick'");
    target.txtLeftBehindSetup = Utils.castView(view, R.id.left_behind_setup, "field 'txtLeftBehindSetup'", TextView.class);
    leftBehindSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSetupLeftHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_feedback, "field 'txtSendFeedback' and method 'betaSendFeedback'");
    target.txtSendFeedback = Utils.castView(view, R.id.txt_send_feedback, "field 'txtSendFeedback'", TextView.class);
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.betaSendFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_faq, "field 'txtFaq' and method 'frequentlyAskedQuestions'");
    target.txtFaq = Utils.castView(view, R.id.txt_faq, "field 'txtFaq'", TextView.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.frequentlyAskedQuestions();
      }
    });
    // Cast to LinearLayout rather than left as View, so a different container type under this id
    // fails at bind time.
    target.betaProgramContainer = Utils.castView(Utils.findRequiredView(source, R.id.beta_program_container, "field 'betaProgramContainer'"), R.id.beta_program_container, "field 'betaProgramContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_contact_support_by_sms, "field 'contactSupportBySmsContainer' and method 'launchContactSupportBySms'");
    target.contactSupportBySmsContainer = view;
    contactSupportBySmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchContactSupportBySms();
      }
    });
    target.containerSmartHome = Utils.findRequiredView(source, R.id.container_smart_home, "field 'containerSmartHome'");
    target.containerOptions = Utils.findRequiredView(source, R.id.container_options, "field 'containerOptions'");
    target.containerPremium = Utils.findRequiredView(source, R.id.premium_container, "field 'containerPremium'");
    // Field txtPremiumPeriod is filled from id txt_premium_value; renaming either side must keep
    // this pairing.
    target.txtPremiumPeriod = Utils.castView(Utils.findRequiredView(source, R.id.txt_premium_value, "field 'txtPremiumPeriod'"), R.id.txt_premium_value, "field 'txtPremiumPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_upgrade_to_premium, "field 'containerUpgradeToPremium' and method 'onUpgradeToPremiumClick'");
    target.containerUpgradeToPremium = view;
    upgradeToPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onUpgradeToPremiumClick();
      }
    });
    target.txtUpgradeToPremium = Utils.castView(Utils.findRequiredView(source, R.id.txt_upgrade_to_premium, "field 'txtUpgradeToPremium'"), R.id.txt_upgrade_to_premium, "field 'txtUpgradeToPremium'", TextView.class);
    target.containerPremiumName = Utils.findRequiredView(source, R.id.container_premium_name, "field 'containerPremiumName'");
    target.txtPremiumName = Utils.castView(Utils.findRequiredView(source, R.id.txt_premium_name, "field 'txtPremiumName'"), R.id.txt_premium_name, "field 'txtPremiumName'", TextView.class);
    target.newPremium = Utils.findRequiredView(source, R.id.new_premium, "field 'newPremium'");
    // Bound and clickable like any other row; whether it is visible is left to the fragment.
    view = Utils.findRequiredView(source, R.id.txt_developer_option, "field 'txtDeveloperOptions' and method 'onDebugOptionsClick'");
    target.txtDeveloperOptions = Utils.castView(view, R.id.txt_developer_option, "field 'txtDeveloperOptions'", TextView.class);
    developerOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDebugOptionsClick();
      }
    });
    // From here on the description mentions only a method, because these views are not stored in
    // the fragment; only the listener and the local field below refer to them.
    view = Utils.findRequiredView(source, R.id.txt_manage_account, "method 'onClickManageAccount'");
    manageAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickManageAccount();
      }
    });
    // Separate click target from viewShopNow above, with its own handler.
    view = Utils.findRequiredView(source, R.id.shop_now_banner, "method 'onECommerceBannerClick'");
    shopNowBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onECommerceBannerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notice_collection, "method 'launchNoticeOfCollection'");
    noticeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchNoticeOfCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_credits_page, "method 'launchCreditsPage'");
    creditsPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.launchCreditsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_premium_faqs, "method 'onPremiumFaqsClick'");
    premiumFaqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPremiumFaqsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_smart_home_hub, "method 'onSmartHomeHubClick'");
    smartHomeHubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSmartHomeHubClick();
      }
    });
    // Last binding; after this the fragment's fields are populated and all listeners are live.
    view = Utils.findRequiredView(source, R.id.txt_scan_and_secure, "method 'onScanAndSecureClick'");
    scanAndSecureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onScanAndSecureClick();
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called at most once, and the fragment
   * must not use its bound view fields afterward.
   */
  @Override
  public final void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the already-unbound state is recorded even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from holding views after they are released;
    // fragment code that touches these fields after unbind sees null.
    target.smartActionBar = null;
    target.btnLogOut = null;
    target.manageAccountImgAlert = null;
    target.checkAutoFix = null;
    target.checkAutoFixContainer = null;
    target.checkFmp = null;
    target.viewHelpCenter = null;
    target.viewContactCustomerCare = null;
    target.viewPrivacyPolicy = null;
    target.viewTos = null;
    target.txtAppInfo = null;
    target.viewAntiTheftMode = null;
    target.progressBarAntiTheftLoader = null;
    target.checkAntiTheftMode = null;
    target.viewSeeHiddenTiles = null;
    target.viewShopNow = null;
    target.viewOrderStatus = null;
    target.containerSmartAlerts = null;
    target.containerPermissions = null;
    target.txtManageLeftBehind = null;
    target.permissionWarningIcon = null;
    target.txtLeftBehindSetup = null;
    target.txtSendFeedback = null;
    target.txtFaq = null;
    target.betaProgramContainer = null;
    target.contactSupportBySmsContainer = null;
    target.containerSmartHome = null;
    target.containerOptions = null;
    target.containerPremium = null;
    target.txtPremiumPeriod = null;
    target.containerUpgradeToPremium = null;
    target.txtUpgradeToPremium = null;
    target.containerPremiumName = null;
    target.txtPremiumName = null;
    target.newPremium = null;
    target.txtDeveloperOptions = null;

    // Listeners are removed because each one references the fragment; leaving them would keep the
    // fragment reachable from views that may outlive it.
    logOutView.setOnClickListener(null);
    logOutView = null;
    ((CompoundButton) autoFixView).setOnCheckedChangeListener(null);
    autoFixView = null;
    ((CompoundButton) fmpView).setOnCheckedChangeListener(null);
    fmpView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    contactCustomerCareView.setOnClickListener(null);
    contactCustomerCareView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    tosView.setOnClickListener(null);
    tosView = null;
    // The anti-theft switch was wired with a click listener, so it is cleared with
    // setOnClickListener, unlike the two switches above.
    antiTheftModeView.setOnClickListener(null);
    antiTheftModeView = null;
    seeHiddenTilesView.setOnClickListener(null);
    seeHiddenTilesView = null;
    shopNowView.setOnClickListener(null);
    shopNowView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    permissionsView.setOnClickListener(null);
    permissionsView = null;
    manageLeftBehindView.setOnClickListener(null);
    manageLeftBehindView = null;
    leftBehindSetupView.setOnClickListener(null);
    leftBehindSetupView = null;
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    contactSupportBySmsView.setOnClickListener(null);
    contactSupportBySmsView = null;
    upgradeToPremiumView.setOnClickListener(null);
    upgradeToPremiumView = null;
    developerOptionsView.setOnClickListener(null);
    developerOptionsView = null;
    // These views have no fragment field, so the listener removal and the local reset below drop
    // the last references this binding holds to them.
    manageAccountView.setOnClickListener(null);
    manageAccountView = null;
    shopNowBannerView.setOnClickListener(null);
    shopNowBannerView = null;
    noticeCollectionView.setOnClickListener(null);
    noticeCollectionView = null;
    creditsPageView.setOnClickListener(null);
    creditsPageView = null;
    premiumFaqsView.setOnClickListener(null);
    premiumFaqsView = null;
    smartHomeHubView.setOnClickListener(null);
    smartHomeHubView = null;
    // After the last reset, every field of this class is null, and a later unbind call throws at
    // the target check.
    scanAndSecureView.setOnClickListener(null);
    scanAndSecureView = null;
  }
}
