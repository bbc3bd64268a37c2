/*
 * Shows one Smart Alerts onboarding or confirmation screen in a shared layout, chosen by the setup
 * type argument from newInstance. onCreateView routes each type to showIntroLayout,
 * showSetupWithTitle, showNoTilesSetup or showConfirmation, records a screen name and sends one
 * analytics event. The host context must implement InteractionListener, which onAttach checks.
 * onResume asks the host whether to show a blocking no-eligible-tiles dialog, which is built once
 * and dismissed in onDestroy. Clicks go through IntroClickListener and DialogButtonCallback
 * objects built with this fragment and an integer code.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.garnoto.tile.R;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.utils.android.views.ViewUtilsKt;

import java.util.HashMap;

import app.analytics.ComposeUtils;

import dialogs.developer.DialogButtonCallback;

import listeners.IntroClickListener;

public class LeftHomeWithoutXIntroFragment extends Hilt_LeftHomeWithoutXIntroFragment {
  public static final int DEFAULT_CODE = 0;
  
  /**
   * Screen name chosen in onCreateView, always equal to the screen dimension sent with that case's
   * event. It stays null for an unknown setup type.
   */
  public String analyticsScreen;
  
  /**
   * Created on the first onResume that needs it and reused after that.
   */
  public MaterialDialog noEligibleTilesDialog;
  
  /**
   * The attached context, cast in onAttach. onResume calls it without a null check, so attach must
   * run first.
   */
  public InteractionListener interactionListener;
  
  @BindView(R.id.image_introducing_smart_alerts)
  ImageView imgSmartAlerts;
  
  @BindView(R.id.txt_introducing_smart_alerts_body)
  TextView txtBody;
  
  @BindView(R.id.btn_add_another_place)
  TextView txtBtnAddAnotherPlace;
  
  @BindView(R.id.btn_next)
  TextView txtBtnNext;
  
  @BindView(R.id.btn_no_thanks)
  TextView txtNoThanks;
  
  @BindView(R.id.txt_introducing_smart_alerts_subtitle)
  TextView txtSubTitle;
  
  @BindView(R.id.txt_introducing_smart_alerts_title)
  TextView txtTitle;
  
  @BindView(R.id.view_x_out)
  ImageView xOut;
  
  /**
   * Puts all four values into the arguments under the keys that onCreateView reads. Null values
   * are stored as given.
   */
  public static LeftHomeWithoutXIntroFragment newInstance(String setupType, String trustedPlaceName, String source, String tileName) {
    LeftHomeWithoutXIntroFragment fragment = new LeftHomeWithoutXIntroFragment();
    Bundle args = ComposeUtils.createBundle("ARG_SETUP_TYPE", setupType, "ARG_TRUSTED_PLACE_NAME", trustedPlaceName);
    args.putString("ARG_SOURCE", source);
    args.putString("ARG_TILE_NAME", tileName);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first, so the Hilt base has already injected the fragment before the
    // cast.
    super.onAttach(context);
    try {
      this.interactionListener = (InteractionListener)context;
    } catch (ClassCastException e) {
      // Rethrown with the context's string form so the failure names the host that lacks the
      // interface.
      throw new ClassCastException(context.toString() + " must implement InteractionListener");
    } 
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_left_home_without_x_setup, container, false);
    ButterKnife.bind(this, view);
    // getArguments() must not be null here, which holds when the fragment is built with
    // newInstance.
    String trustedPlaceName = getArguments().getString("ARG_TRUSTED_PLACE_NAME");
    String source = getArguments().getString("ARG_SOURCE");
    String tileName = getArguments().getString("ARG_TILE_NAME");
    String setupType = getArguments().getString("ARG_SETUP_TYPE");
    // ARG_SETUP_TYPE must be present, because switching on a null String throws
    // NullPointerException. The four COMPLETED types send
    // SA_DID_REACH_ONBOARDING_CONFIRMATION_SCREEN and the others send
    // SA_DID_REACH_ONBOARDING_SCREEN. Each event carries a screen dimension equal to
    // analyticsScreen, plus source.
    switch (setupType) {
      case "ADD_PLACE_COMPLETED": {
        // The place name is put into the string resource first, then Html.fromHtml turns its
        // markup into a Spanned for the body.
        showConfirmation(Html.fromHtml(getString(R.string.add_place_completed, new Object[] { trustedPlaceName })));
        this.analyticsScreen = "add_location";
        // Example: with source "settings" the event gets screen=add_location and source=settings,
        // added to the map from getBundle() before send().
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "add_location");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_NO_ELIGIBLE_TILES_SETUP": {
        // The no-tiles variant has no next button and no no-thanks link, and takes its title from
        // the second resource.
        showNoTilesSetup(R.string.sep_alert_no_eligible_tiles, R.string.your_world_not_covered_no_eligible_tiles, tileName);
        this.analyticsScreen = "no_eligible_tile";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "no_eligible_tile");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_NO_TILES_SETUP": {
        showNoTilesSetup(R.string.sep_alert_no_tiles, R.string.your_world_not_covered_no_tiles, tileName);
        this.analyticsScreen = "no_tile";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "no_tile");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_COMPLETED_ALERT": {
        showConfirmation(Html.fromHtml(getString(R.string.sep_alert_setup, new Object[] { trustedPlaceName })));
        this.analyticsScreen = "sa_setup_alert";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "sa_setup_alert");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "LYWX_SETUP_TRUSTED_PLACES": {
        // This type passes a no-thanks label, which showIntroLayout makes visible. The next line
        // hides it again, so that order must be kept.
        showIntroLayout(getString(R.string.setup_y_address_body), getString(R.string.setup_smart_alerts), new IntroClickListener(this, 0), getString(R.string.no_thanks));
        this.txtNoThanks.setVisibility(View.GONE);
        this.analyticsScreen = "setup_trusted_places";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "setup_trusted_places");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "LYWX_SETUP_COMPLETED": {
        showConfirmation(Html.fromHtml(getString(R.string.lywx_send_notification, new Object[] { trustedPlaceName })));
        this.analyticsScreen = "lywx_setup";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "lywx_setup");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_EXISTING_SETUP": {
        // The body is formatted with the tile name, and the header resource replaces the default
        // intro title.
        showSetupWithTitle(R.string.sep_alert_existing_body, R.string.sep_alert_existing_title, tileName);
        this.analyticsScreen = "turn_on_new";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "turn_on_new");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_NEW_SETUP": {
        showSetupWithTitle(R.string.sep_alert_new_body, R.string.your_world_covered, tileName);
        this.analyticsScreen = "turn_on_existing";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "turn_on_existing");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      case "SEPARATION_ALERT_COMPLETED_DONT_ALERT": {
        showConfirmation(Html.fromHtml(getString(R.string.sep_dont_alert_setup, new Object[] { trustedPlaceName })));
        this.analyticsScreen = "sa_setup_do_not_alert";
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_REACH_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B", new TileBundle());
        HashMap dimensions = event.getBundle();
        dimensions.put("screen", "sa_setup_do_not_alert");
        dimensions.put("source", source);
        event.send();
        return view;
      }
      // An unknown type leaves the layout as inflated, sends no event and leaves analyticsScreen
      // null.
      default:
        return view;
    } 
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Closes the no-eligible-tiles dialog together with the fragment.
    ViewUtilsKt.dismissSafely(this.noEligibleTilesDialog);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    // Checked on every resume, so the dialog comes back after returning to the screen for as long
    // as the host still asks for it.
    if (this.interactionListener.shouldShowNoEligibleDialog()) {
      // Built once and kept in the field, so later resumes reuse the same dialog.
      if (this.noEligibleTilesDialog == null) {
        MaterialDialog dialog = new MaterialDialog(getContext(), ModalDialog.INSTANCE);
        dialog.title(R.string.no_eligible_tiles_title, null);
        dialog.message(R.string.no_eligible_tiles, null, null);
        dialog.positiveButton(R.string.ok, null, new DialogButtonCallback(this, 1));
        // With auto-dismiss off, pressing OK does not close the dialog on its own; the
        // DialogButtonCallback handles it. cancelable(false) also blocks back press and outside
        // taps.
        dialog.noAutoDismiss();
        dialog.cancelable(false);
        this.noEligibleTilesDialog = dialog;
      } 
      // Skips show() when the dialog is already up, so it is never shown twice.
      if (!this.noEligibleTilesDialog.isShowing())
        this.noEligibleTilesDialog.show(); 
    } 
  }
  
  /**
   * body and header are string resource ids. tileName fills both format arguments of the body. The
   * title set after showIntroLayout replaces the intro title that it sets.
   */
  public final void showSetupWithTitle(int body, int header, String tileName) {
    showIntroLayout(getString(body, new Object[] { tileName, tileName }), getString(R.string.turn_on), new IntroClickListener(this, 2), getString(R.string.not_now));
    this.txtTitle.setText(header);
  }
  
  /**
   * Passes no click listener and no no-thanks text, so the link is hidden, then hides the next
   * button too. The body takes tileName once.
   */
  public final void showNoTilesSetup(int body, int header, String tileName) {
    showIntroLayout(getString(body, new Object[] { tileName }), getString(R.string.turn_on), null, null);
    this.txtTitle.setText(header);
    this.txtBtnNext.setVisibility(View.GONE);
  }
  
  /**
   * Switches the layout to the finished state. Unlike showIntroLayout, it leaves
   * txtBtnAddAnotherPlace at its layout visibility and gives it text and a listener. Next becomes
   * Done, and the close icon gets its own code.
   */
  public final void showConfirmation(Spanned text) {
    this.txtSubTitle.setVisibility(View.GONE);
    this.txtNoThanks.setVisibility(View.GONE);
    this.txtBtnNext.setText(R.string.done);
    this.imgSmartAlerts.setImageResource(R.drawable.ic_placedadded_confirmation_illustration);
    this.txtBtnNext.setOnClickListener(new IntroClickListener(this, 3));
    this.xOut.setOnClickListener(new IntroClickListener(this, 4));
    this.txtTitle.setText(R.string.all_done);
    this.txtBody.setText(text);
    this.txtBtnAddAnotherPlace.setText(R.string.add_another_location);
    this.txtBtnAddAnotherPlace.setOnClickListener(new IntroClickListener(this, 1));
  }
  
  /**
   * Fills the shared intro layout and always sets the intro title, so callers that want another
   * title set txtTitle after this call. A null onClickListener leaves the next button with no
   * action.
   */
  public final void showIntroLayout(String body, String btnText, IntroClickListener onClickListener, String noThanksText) {
    this.txtTitle.setText(R.string.introducing_smart_alerts);
    this.txtBody.setText(body);
    this.txtSubTitle.setVisibility(View.GONE);
    this.imgSmartAlerts.setImageResource(R.drawable.ic_img_feature_smartalerts);
    this.txtBtnNext.setText(btnText);
    this.txtBtnAddAnotherPlace.setVisibility(View.GONE);
    this.txtBtnNext.setOnClickListener(onClickListener);
    this.txtNoThanks.setOnClickListener(new IntroClickListener(this, 5));
    this.xOut.setOnClickListener(new IntroClickListener(this, 6));
    // A null or empty label hides the link. Otherwise the whole text is underlined, so a
    // 9-character label gets one span from 0 to 9.
    if (!TextUtils.isEmpty(noThanksText)) {
      SpannableString content = new SpannableString(noThanksText);
      content.setSpan(new UnderlineSpan(), 0, noThanksText.length(), 0);
      this.txtNoThanks.setText(content);
      this.txtNoThanks.setVisibility(View.VISIBLE);
    } else {
      this.txtNoThanks.setVisibility(View.GONE);
    } 
  }
  
  /**
   * Every method has a default, so a host overrides only what it uses. shouldShowNoEligibleDialog
   * returns false unless overridden, which keeps onResume from showing the dialog.
   */
  public interface InteractionListener {
    default void onSetupSkipped() {}
    
    default void onAddAnotherPlace(String tileId) {}
    
    default boolean shouldShowNoEligibleDialog() {
      return false;
    }
    
    default void onTurnOnSmartAlerts(String tileUuid) {}
    
    default void onSetupCompleted(String tileId) {}
    
    default void onAddPlaceRequested(String tileId) {}
    
    default void onSmartAlertsEnabled(String tileId) {}
    
    default void onTrustedPlaceSetup(String tileName) {}
  }
}
