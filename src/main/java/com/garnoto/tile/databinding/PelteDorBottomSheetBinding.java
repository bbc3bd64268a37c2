/*
 * Holds the pelte_dor_bottom_sheet views under a CardView root: eight nested item bindings and
 * fourteen directly found views, which are mostly AutoFitFontTextView rows, plus two FrameLayouts
 * with their status text views and a TwhLeftRightToggleView. inflate builds the tree and passes it
 * to bind, which resolves all twenty-two children in a fixed order. Each nested item is bound
 * through its own bind call as soon as its root view is found. A failure at any step stops the
 * rest, so no binding with missing parts is ever returned.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.TwhLeftRightToggleView;

/**
 * Binding for R.layout.pelte_dor_bottom_sheet.
 */
public final class PelteDorBottomSheetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the CardView type.
   */
  private final CardView rootView;

  /**
   * The eight bottSheetItem fields through bottSheetItemSmartAlertsSetup hold bindings of included
   * layouts. Their own children are reached through these objects, not through fields of this
   * class.
   */
  public final PelteDorBsItemContactBinding bottSheetItemContact;

  public final PelteDorBsItemLostBinding bottSheetItemLost;

  public final PelteDorBsItemOorBinding bottSheetItemOOR;

  public final PelteDorBsItemProtectBinding bottSheetItemProtect;

  public final PelteDorBsItemShareBinding bottSheetItemShare;

  public final PelteDorBsItemShopBinding bottSheetItemShop;

  public final PelteDorBsItemSmartAlertsBinding bottSheetItemSmartAlerts;

  public final PelteDorBottomSheetSmartAlertsSetupBinding bottSheetItemSmartAlertsSetup;

  /**
   * From here on, each field is a single view found directly under rootView, not a nested binding.
   */
  public final AutoFitFontTextView optionsLocationHistory;

  /**
   * A FrameLayout row. txtFindYourPhoneStatus is looked up separately under rootView, not taken
   * from this layout.
   */
  public final FrameLayout optionsFindYourPhone;

  public final TextView txtFindYourPhoneStatus;

  /**
   * Like optionsFindYourPhone, this FrameLayout is bound apart from its text view,
   * txtRingtoneName.
   */
  public final FrameLayout optionsChangeRingtone;

  public final TextView txtRingtoneName;

  public final AutoFitFontTextView optionsHelp;

  public final AutoFitFontTextView optionsMoreOptions;

  public final AutoFitFontTextView options2DFind;

  public final AutoFitFontTextView options2DFindV2;

  public final AutoFitFontTextView optionsArFindDiagnostics;

  public final AutoFitFontTextView optionsArDiagnosticsConfig;

  public final AutoFitFontTextView optionsArDiagnostics;

  public final AutoFitFontTextView optionsShareUwbLog;

  /**
   * Last field filled by bind, and the last lookup in its order.
   */
  public final TwhLeftRightToggleView twhTileSelector;

  /**
   * Takes twenty-three arguments in the same order as the fields. Nothing is checked, so a
   * directly built instance can hold nulls that bind would have rejected.
   */
  public PelteDorBottomSheetBinding(CardView rootView, PelteDorBsItemContactBinding bottSheetItemContact, PelteDorBsItemLostBinding bottSheetItemLost, PelteDorBsItemOorBinding bottSheetItemOOR, PelteDorBsItemProtectBinding bottSheetItemProtect, PelteDorBsItemShareBinding bottSheetItemShare, PelteDorBsItemShopBinding bottSheetItemShop, PelteDorBsItemSmartAlertsBinding bottSheetItemSmartAlerts, PelteDorBottomSheetSmartAlertsSetupBinding bottSheetItemSmartAlertsSetup, AutoFitFontTextView optionsLocationHistory, FrameLayout optionsFindYourPhone, TextView txtFindYourPhoneStatus, FrameLayout optionsChangeRingtone, TextView txtRingtoneName, AutoFitFontTextView optionsHelp, AutoFitFontTextView optionsMoreOptions, AutoFitFontTextView options2DFind, AutoFitFontTextView options2DFindV2, AutoFitFontTextView optionsArFindDiagnostics, AutoFitFontTextView optionsArDiagnosticsConfig, AutoFitFontTextView optionsArDiagnostics, AutoFitFontTextView optionsShareUwbLog, TwhLeftRightToggleView twhTileSelector) {
    this.rootView = rootView;
    this.bottSheetItemContact = bottSheetItemContact;
    this.bottSheetItemLost = bottSheetItemLost;
    this.bottSheetItemOOR = bottSheetItemOOR;
    this.bottSheetItemProtect = bottSheetItemProtect;
    this.bottSheetItemShare = bottSheetItemShare;
    this.bottSheetItemShop = bottSheetItemShop;
    this.bottSheetItemSmartAlerts = bottSheetItemSmartAlerts;
    this.bottSheetItemSmartAlertsSetup = bottSheetItemSmartAlertsSetup;
    this.optionsLocationHistory = optionsLocationHistory;
    this.optionsFindYourPhone = optionsFindYourPhone;
    this.txtFindYourPhoneStatus = txtFindYourPhoneStatus;
    this.optionsChangeRingtone = optionsChangeRingtone;
    this.txtRingtoneName = txtRingtoneName;
    this.optionsHelp = optionsHelp;
    this.optionsMoreOptions = optionsMoreOptions;
    this.options2DFind = options2DFind;
    this.options2DFindV2 = options2DFindV2;
    this.optionsArFindDiagnostics = optionsArFindDiagnostics;
    this.optionsArDiagnosticsConfig = optionsArDiagnosticsConfig;
    this.optionsArDiagnostics = optionsArDiagnostics;
    this.optionsShareUwbLog = optionsShareUwbLog;
    this.twhTileSelector = twhTileSelector;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static PelteDorBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent only lends layout parameters until addView attaches the
   * root, so attachToParent true with a null parent cannot work.
   */
  public static PelteDorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBottomSheetBinding bind(View rootView) {
    int id;
    // id always holds the ID of the view being looked up. A null result breaks out with that ID,
    // so the message names the first missing view in this order.
    missingId: {
      id = R.id.bottSheetItemContact;
      View bottSheetItemContactView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemContactView == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout. If one of them is missing,
      // that call throws its own NullPointerException naming the inner ID, before the outer id is
      // used.
      PelteDorBsItemContactBinding bottSheetItemContact = PelteDorBsItemContactBinding.bind(bottSheetItemContactView);

      id = R.id.bottSheetItemLost;
      View bottSheetItemLostView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemLostView == null) {
        break missingId;
      }
      // Each item follows the same pattern: find the include root by ID under rootView, break out
      // if it is absent, then hand it to the item type's bind.
      PelteDorBsItemLostBinding bottSheetItemLost = PelteDorBsItemLostBinding.bind(bottSheetItemLostView);

      id = R.id.bottSheetItemOOR;
      View bottSheetItemOORView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemOORView == null) {
        break missingId;
      }
      PelteDorBsItemOorBinding bottSheetItemOOR = PelteDorBsItemOorBinding.bind(bottSheetItemOORView);

      id = R.id.bottSheetItemProtect;
      View bottSheetItemProtectView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemProtectView == null) {
        break missingId;
      }
      PelteDorBsItemProtectBinding bottSheetItemProtect = PelteDorBsItemProtectBinding.bind(bottSheetItemProtectView);

      id = R.id.bottSheetItemShare;
      View bottSheetItemShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemShareView == null) {
        break missingId;
      }
      PelteDorBsItemShareBinding bottSheetItemShare = PelteDorBsItemShareBinding.bind(bottSheetItemShareView);

      id = R.id.bottSheetItemShop;
      View bottSheetItemShopView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemShopView == null) {
        break missingId;
      }
      PelteDorBsItemShopBinding bottSheetItemShop = PelteDorBsItemShopBinding.bind(bottSheetItemShopView);

      id = R.id.bottSheetItemSmartAlerts;
      View bottSheetItemSmartAlertsView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemSmartAlertsView == null) {
        break missingId;
      }
      // Seventh nested item. Its bind may throw for views inside the smart-alerts include, which
      // stops the lookups that follow.
      PelteDorBsItemSmartAlertsBinding bottSheetItemSmartAlerts = PelteDorBsItemSmartAlertsBinding.bind(bottSheetItemSmartAlertsView);

      id = R.id.bottSheetItemSmartAlertsSetup;
      View bottSheetItemSmartAlertsSetupView = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemSmartAlertsSetupView == null) {
        break missingId;
      }
      // The eighth item uses PelteDorBottomSheetSmartAlertsSetupBinding, not a PelteDorBsItem
      // type, but it is bound the same way.
      PelteDorBottomSheetSmartAlertsSetupBinding bottSheetItemSmartAlertsSetup = PelteDorBottomSheetSmartAlertsSetupBinding.bind(bottSheetItemSmartAlertsSetupView);

      // After all eight nested bindings succeed, the fourteen direct lookups start. A failure from
      // here on reports an ID from this layout, never from an included one.
      id = R.id.optionsLocationHistory;
      AutoFitFontTextView optionsLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (optionsLocationHistory == null) {
        break missingId;
      }

      id = R.id.optionsFindYourPhone;
      FrameLayout optionsFindYourPhone = ViewBindings.findChildViewById(rootView, id);
      if (optionsFindYourPhone == null) {
        break missingId;
      }

      // Searched under rootView like every other child. The search does not start from
      // optionsFindYourPhone.
      id = R.id.txtFindYourPhoneStatus;
      TextView txtFindYourPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFindYourPhoneStatus == null) {
        break missingId;
      }

      id = R.id.optionsChangeRingtone;
      FrameLayout optionsChangeRingtone = ViewBindings.findChildViewById(rootView, id);
      if (optionsChangeRingtone == null) {
        break missingId;
      }

      id = R.id.txtRingtoneName;
      TextView txtRingtoneName = ViewBindings.findChildViewById(rootView, id);
      if (txtRingtoneName == null) {
        break missingId;
      }

      id = R.id.optionsHelp;
      AutoFitFontTextView optionsHelp = ViewBindings.findChildViewById(rootView, id);
      if (optionsHelp == null) {
        break missingId;
      }

      id = R.id.optionsMoreOptions;
      AutoFitFontTextView optionsMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (optionsMoreOptions == null) {
        break missingId;
      }

      // Worked case: if options2DFind is absent, every nested item and the seven direct views
      // before it are already bound, id is R.id.options2DFind, and the seven later views are never
      // searched.
      id = R.id.options2DFind;
      AutoFitFontTextView options2DFind = ViewBindings.findChildViewById(rootView, id);
      if (options2DFind == null) {
        break missingId;
      }

      id = R.id.options2DFindV2;
      AutoFitFontTextView options2DFindV2 = ViewBindings.findChildViewById(rootView, id);
      if (options2DFindV2 == null) {
        break missingId;
      }

      id = R.id.optionsArFindDiagnostics;
      AutoFitFontTextView optionsArFindDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (optionsArFindDiagnostics == null) {
        break missingId;
      }

      id = R.id.optionsArDiagnosticsConfig;
      AutoFitFontTextView optionsArDiagnosticsConfig = ViewBindings.findChildViewById(rootView, id);
      if (optionsArDiagnosticsConfig == null) {
        break missingId;
      }

      id = R.id.optionsArDiagnostics;
      AutoFitFontTextView optionsArDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (optionsArDiagnostics == null) {
        break missingId;
      }

      id = R.id.optionsShareUwbLog;
      AutoFitFontTextView optionsShareUwbLog = ViewBindings.findChildViewById(rootView, id);
      if (optionsShareUwbLog == null) {
        break missingId;
      }

      // The final lookup. Reaching the return means all twenty-two children were found.
      id = R.id.twhTileSelector;
      TwhLeftRightToggleView twhTileSelector = ViewBindings.findChildViewById(rootView, id);
      if (twhTileSelector == null) {
        break missingId;
      }

      // The CardView cast happens last. A root of another type throws ClassCastException only
      // after every nested bind and lookup has run.
      return new PelteDorBottomSheetBinding((CardView) rootView, bottSheetItemContact, bottSheetItemLost, bottSheetItemOOR, bottSheetItemProtect, bottSheetItemShare, bottSheetItemShop, bottSheetItemSmartAlerts, bottSheetItemSmartAlertsSetup, optionsLocationHistory, optionsFindYourPhone, txtFindYourPhoneStatus, optionsChangeRingtone, txtRingtoneName, optionsHelp, optionsMoreOptions, options2DFind, options2DFindV2, optionsArFindDiagnostics, optionsArDiagnosticsConfig, optionsArDiagnostics, optionsShareUwbLog, twhTileSelector);
    }
    // Reached only through a break, so id is the outer lookup that returned null. Failures inside
    // nested binds have already thrown their own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
