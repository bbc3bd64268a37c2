/*
 * Binds the reimbursement screen layout: an action bar, a coverage status text, included
 * coverage-detail, submit, upgrade and shop-now sections, a need-more-coverage text, a help-center
 * text and a loading overlay. inflate passes the inflated root to bind, which resolves each child
 * in a fixed order and wraps the included sections in their own bindings. bind either returns one
 * object holding all nine references or throws a NullPointerException naming the first absent
 * child. Its ids match those of LirReimburseMeFragment2Binding; here coverage_detail becomes a
 * LirCoverageDetailBinding.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_reimburse_me_fragment.
 */
public final class LirReimburseMeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final TextView coverageStatus;

  /**
   * Wraps the view found at coverage_detail via LirCoverageDetailBinding.bind, after bind has
   * checked that the view is present.
   */
  public final LirCoverageDetailBinding coverageDetail;

  public final LirCoverageDetailSubmitBinding coverageDetailSubmit;

  public final TextView needMoreCoverage;

  public final LirUpgradeBinding upgrade;

  public final LirShopNowBinding shopNow;

  public final TextView lirContactHelpCenter;

  public final LayoutLoadingBinding loadingLayout;

  public LirReimburseMeFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, TextView coverageStatus, LirCoverageDetailBinding coverageDetail, LirCoverageDetailSubmitBinding coverageDetailSubmit, TextView needMoreCoverage, LirUpgradeBinding upgrade, LirShopNowBinding shopNow, TextView lirContactHelpCenter, LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.coverageStatus = coverageStatus;
    this.coverageDetail = coverageDetail;
    this.coverageDetailSubmit = coverageDetailSubmit;
    this.needMoreCoverage = needMoreCoverage;
    this.upgrade = upgrade;
    this.shopNow = shopNow;
    this.lirContactHelpCenter = lirContactHelpCenter;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root is not attached and gets no container-derived layout
   * parameters.
   */
  public static LirReimburseMeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required when attachToParent is true. Inflating detached and adding afterwards keeps
   * the inflated root, rather than the parent, as bind's input.
   */
  public static LirReimburseMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_reimburse_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirReimburseMeFragmentBinding bind(View rootView) {
    int id;
    // Setting id ahead of each lookup lets the single throw after the block report whichever
    // lookup failed. For example, if loading_layout is missing, all eight earlier lookups pass, id
    // is R.id.loading_layout, and its resource name ends the exception message.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.coverage_status;
      TextView coverageStatus = ViewBindings.findChildViewById(rootView, id);
      if (coverageStatus == null) {
        break missingId;
      }

      id = R.id.coverage_detail;
      // Included layouts are looked up as a plain View. The null check comes before the nested
      // bind, so LirCoverageDetailBinding.bind is never handed null.
      View coverageDetailView = ViewBindings.findChildViewById(rootView, id);
      if (coverageDetailView == null) {
        break missingId;
      }
      LirCoverageDetailBinding coverageDetail = LirCoverageDetailBinding.bind(coverageDetailView);

      id = R.id.coverage_detail_submit;
      View coverageDetailSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (coverageDetailSubmitView == null) {
        break missingId;
      }
      LirCoverageDetailSubmitBinding coverageDetailSubmit = LirCoverageDetailSubmitBinding.bind(coverageDetailSubmitView);

      id = R.id.need_more_coverage;
      TextView needMoreCoverage = ViewBindings.findChildViewById(rootView, id);
      if (needMoreCoverage == null) {
        break missingId;
      }

      id = R.id.upgrade;
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }
      LirUpgradeBinding upgrade = LirUpgradeBinding.bind(upgradeView);

      id = R.id.shop_now;
      View shopNowView = ViewBindings.findChildViewById(rootView, id);
      if (shopNowView == null) {
        break missingId;
      }
      LirShopNowBinding shopNow = LirShopNowBinding.bind(shopNowView);

      id = R.id.lir_contact_help_center;
      TextView lirContactHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (lirContactHelpCenter == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      // All nine children are non-null here; the cast needs the root to be a LinearLayout.
      return new LirReimburseMeFragmentBinding((LinearLayout) rootView, dynamicActionBar, coverageStatus, coverageDetail, coverageDetailSubmit, needMoreCoverage, upgrade, shopNow, lirContactHelpCenter, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
