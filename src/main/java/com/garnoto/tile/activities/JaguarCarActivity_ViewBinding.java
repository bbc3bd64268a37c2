/*
 * Wires JaguarCarActivity's bound view fields and click methods to the views under a given root.
 * The constructor looks up each id, casts where a specific type is needed, and attaches debouncing
 * click listeners that call the matching activity method. unbind reverses all of it exactly once.
 */
package com.garnoto.tile.activities;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class JaguarCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this is what makes a second unbind throw.
   */
  private JaguarCarActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View statusButtonView;

  private View tilesButtonView;

  private View refreshButtonView;

  private View tileIconView;

  private View closeButtonView;

  public JaguarCarActivity_ViewBinding(final JaguarCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent instead of returning null, and the description
    // string names the field in that error.
    target.mainCarContent = Utils.findRequiredView(source, R.id.mainCarContent, "field 'mainCarContent'");
    target.loadingCarContent = Utils.findRequiredView(source, R.id.loadingCarContent, "field 'loadingCarContent'");
    // The AsType lookups also fail when the view is not of the requested class.
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.carDashboardNavBar = Utils.findRequiredViewAsType(source, R.id.carDashboardNavBar, "field 'carDashboardNavBar'", FrameLayout.class);
    target.navbarSwitcher = Utils.findRequiredViewAsType(source, R.id.navbar_switcher, "field 'navbarSwitcher'", LinearLayout.class);
    // One lookup serves both the field and the click handler; castView then checks it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.status_navbar_button, "field 'statusTextViewSwitchButton' and method 'statusNavBarClicked'");
    target.statusTextViewSwitchButton = Utils.castView(view, R.id.status_navbar_button, "field 'statusTextViewSwitchButton'", TextView.class);
    statusButtonView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.statusNavBarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiles_navbar_button, "field 'tilesTextviewSwitchButton' and method 'tilesNavBarClicked'");
    target.tilesTextviewSwitchButton = Utils.castView(view, R.id.tiles_navbar_button, "field 'tilesTextviewSwitchButton'", TextView.class);
    tilesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tilesNavBarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshButton, "field 'refreshButton' and method 'refreshButtonClicked'");
    target.refreshButton = view;
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on because the activity rotates that exact view.
        target.refreshButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tile_title, "field 'tileIcon' and method 'tileIconClicked'");
    target.tileIcon = view;
    tileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tileIconClicked();
      }
    });
    // The essentials text is bound for visibility changes only and gets no click listener.
    target.essentialTextView = Utils.findRequiredView(source, R.id.essentialsTextView, "field 'essentialTextView'");
    view = Utils.findRequiredView(source, R.id.nav_close_button, "field 'closeSettingButton' and method 'closeButtonClicked'");
    target.closeSettingButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JaguarCarActivity target = this.target;
    // Reading the target, checking it and clearing it before anything else makes any second unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCarContent = null;
    target.loadingCarContent = null;
    target.loadingBar = null;
    target.viewPager = null;
    target.carDashboardNavBar = null;
    target.navbarSwitcher = null;
    target.statusTextViewSwitchButton = null;
    target.tilesTextviewSwitchButton = null;
    target.refreshButton = null;
    target.tileIcon = null;
    target.essentialTextView = null;
    target.closeSettingButton = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // detached activity.
    statusButtonView.setOnClickListener(null);
    statusButtonView = null;
    tilesButtonView.setOnClickListener(null);
    tilesButtonView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    tileIconView.setOnClickListener(null);
    tileIconView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
