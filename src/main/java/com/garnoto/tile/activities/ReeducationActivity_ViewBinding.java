/*
 * ButterKnife binding that finds the pager, indicator, continue and close views and stores them in
 * the activity's fields. It wires clicks on continue to nextPage and clicks on close to
 * onBackPressed. The two clickable views are kept in this object so unbind can detach their
 * listeners.
 */
package com.garnoto.tile.activities;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ReeducationActivity_ViewBinding implements Unbinder {
  private ReeducationActivity target;

  /**
   * Held only so unbind can remove the listener this binding installed.
   */
  private View continueButtonView;

  private View closeTextView;

  public ReeducationActivity_ViewBinding(final ReeducationActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.cpi, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // One lookup serves both the field and the click listener; the message names both in case the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueButton' and method 'nextPage'");
    target.continueButton = Utils.castView(view, R.id.continue_btn, "field 'continueButton'", TextView.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it is
    // handling, so a fast double tap calls nextPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeText' and method 'onBackPressed'");
    target.closeText = Utils.castView(view, R.id.close_btn, "field 'closeText'", TextView.class);
    closeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ReeducationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.continueButton = null;
    target.closeText = null;

    // Removing the listeners drops their references to the activity along with the field
    // references cleared above.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    closeTextView.setOnClickListener(null);
    closeTextView = null;
  }
}
