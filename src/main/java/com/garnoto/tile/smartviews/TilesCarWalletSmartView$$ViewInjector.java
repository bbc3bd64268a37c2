/*
 * Butter Knife binder for TilesCarWalletSmartView: inject finds the banner views under source,
 * stores them in the target's package-private fields and wires the two click handlers, and reset
 * clears the view fields.
 */
package com.garnoto.tile.smartviews;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;

public class TilesCarWalletSmartView$$ViewInjector<T extends com.garnoto.tile.smartviews.TilesCarWalletSmartView> {
  public void inject(final T target, android.view.View source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the inflated
    // layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.relative_banner_layout, "field 'relativeBanner'");
    target.relativeBanner = (RelativeLayout) view;
    view = Utils.findRequiredView(source, R.id.txt_banner_text, "field 'txtBanner'");
    target.bannerText = (TextView) view;
    view = Utils.findRequiredView(source, R.id.imgCloseBanner, "field 'imgCloseBanner' and method 'hideBanner'");
    target.closeImage = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCloseClicked();
        }
      });
    // The whole smart view is clickable, not only the banner layout; the debouncing listener
    // ignores a click that arrives while a previous one is still being handled.
    target.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBannerClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay in place.
   */
  public void reset(T target) {
    target.relativeBanner = null;
    target.bannerText = null;
    target.closeImage = null;
  }
}
