/*
 * Binds a BaseDetailsOptionsFragment to the views of its inflated layout with ButterKnife. The
 * constructor finds each view by id, stores it in a fragment field, and attaches click listeners
 * that forward to the fragment's handler methods. The six views that carry a listener are also
 * kept in this object's own fields, so unbind can detach them later. unbind works once: it clears
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garnoto.tile.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseDetailsOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private BaseDetailsOptionsFragment target;

  /**
   * These six fields exist only so unbind can reach the clickable views after the fragment's own
   * references are cleared.
   */
  private View txtViewMapView;

  private View btnLocationHistoryView;

  private View txtShareView;

  private View txtDetailsView;

  private View txtHelpView;

  private View smartAlertParentLayoutView;

  public BaseDetailsOptionsFragment_ViewBinding(final BaseDetailsOptionsFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and its message names the field. A
    // layout that lacks any of these ids therefore fails at bind time, not later.
    target.newSmartAlerts = Utils.findRequiredView(source, R.id.new_smart_alerts, "field 'newSmartAlerts'");
    target.scrollViewOptions = Utils.findRequiredViewAsType(source, R.id.managed_tile_options_scrollview, "field 'scrollViewOptions'", ScrollView.class);
    View view;
    // One lookup serves both the typed field and the listener. castView throws if the found view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.txtViewMap, "field 'txtViewMap' and method 'goToMapView'");
    target.txtViewMap = Utils.castView(view, R.id.txtViewMap, "field 'txtViewMap'", TextView.class);
    txtViewMapView = view;
    // The debouncing listener drops rapid repeat clicks. Each click it lets through reaches
    // goToMapView on the captured fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.goToMapView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_history, "field 'btnLocationHistory' and method 'onLocationHistoryClick'");
    // Kept as a plain View, so any view type under this id is accepted without a cast.
    target.btnLocationHistory = view;
    btnLocationHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.onLocationHistoryClick();
      }
    });
    target.lblLocationHistoryNew = Utils.findRequiredView(source, R.id.lbl_location_history_new, "field 'lblLocationHistoryNew'");
    view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'shareOrUnshareTile'");
    target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextView.class);
    txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.shareOrUnshareTile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDetails, "field 'txtDetails' and method 'goToDetails'");
    target.txtDetails = Utils.castView(view, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    txtDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.goToDetails();
      }
    });
    target.txtAlerts = Utils.findRequiredViewAsType(source, R.id.txtAlerts, "field 'txtAlerts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtHelp, "field 'txtHelp' and method 'goToHelpCenter'");
    target.txtHelp = Utils.castView(view, R.id.txtHelp, "field 'txtHelp'", TextView.class);
    txtHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.goToHelpCenter();
      }
    });
    target.txtStatusAlerts = Utils.findRequiredViewAsType(source, R.id.txtStatusAlerts, "field 'txtStatusAlerts'", TextView.class);
    // A click anywhere on this parent layout is routed to launchLeftHomeWithoutX.
    view = Utils.findRequiredView(source, R.id.smart_alert_parent_layout, "field 'smartAlertParentLayout' and method 'launchLeftHomeWithoutX'");
    target.smartAlertParentLayout = view;
    smartAlertParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void cg(View clicked) {
        target.launchLeftHomeWithoutX();
      }
    });
    // GridView is checked by type, like the ScrollView and the TextViews above.
    target.shareBubbles = Utils.findRequiredViewAsType(source, R.id.grid_view_share_bubbles, "field 'shareBubbles'", GridView.class);
  }

  @Override
  public void unbind() {
    BaseDetailsOptionsFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call always stops at the guard above,
    // whatever happens below.
    this.target = null;

    target.newSmartAlerts = null;
    target.scrollViewOptions = null;
    target.txtViewMap = null;
    target.btnLocationHistory = null;
    target.lblLocationHistoryNew = null;
    target.txtShare = null;
    target.txtDetails = null;
    target.txtAlerts = null;
    target.txtHelp = null;
    target.txtStatusAlerts = null;
    target.smartAlertParentLayout = null;
    target.shareBubbles = null;

    // The anonymous listeners capture the fragment as target. Removing them stops these views from
    // keeping the fragment reachable after unbind.
    txtViewMapView.setOnClickListener(null);
    txtViewMapView = null;
    btnLocationHistoryView.setOnClickListener(null);
    btnLocationHistoryView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtDetailsView.setOnClickListener(null);
    txtDetailsView = null;
    txtHelpView.setOnClickListener(null);
    txtHelpView = null;
    smartAlertParentLayoutView.setOnClickListener(null);
    smartAlertParentLayoutView = null;
  }
}
