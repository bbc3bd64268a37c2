/*
 * ButterKnife binding for PromoCardView. The constructor looks up every annotated child by id,
 * stores it in the view's fields and wires the three click targets; unbind reverses all of it
 * once. The click targets are kept in private fields because unbind must clear their listeners
 * after the target reference is gone.
 */
package com.garnoto.tile.home.promocard;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PromoCardView_ViewBinding implements Unbinder {
  public PromoCardView_ViewBinding(final PromoCardView target, View source) {
    this.target = target;

    View view;
    // The find helpers fail immediately when an id is missing or has the wrong view type, naming
    // the quoted field or method in the message.
    target.promoTitle = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'promoTitle'", TextView.class);
    target.promoDescription = Utils.findRequiredViewAsType(source, R.id.promo_description, "field 'promoDescription'", TextView.class);
    target.promoButton = Utils.findRequiredViewAsType(source, R.id.promo_button, "field 'promoButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promo_media, "field 'promoImage' and method 'onMediaClick'");
    target.promoImage = Utils.castView(view, R.id.promo_media, "field 'promoImage'", ImageView.class);
    promoImageClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeats before the call reaches the
    // view, whose own Debouncer checks then apply on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promo_menu, "field 'menuMore' and method 'onMenuClick'");
    target.menuMore = Utils.castView(view, R.id.promo_menu, "field 'menuMore'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.promo_banner, "field 'banner'", TextView.class);
    target.bannerTip = Utils.findRequiredViewAsType(source, R.id.promo_banner_tip, "field 'bannerTip'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.promo_card, "field 'card'", CardView.class);
    // promo_button_layout has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.promo_button_layout, "method 'onButtonClick'");
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromoCardView target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoTitle = null;
    target.promoDescription = null;
    target.promoButton = null;
    target.promoImage = null;
    target.menuMore = null;
    target.banner = null;
    target.bannerTip = null;
    target.card = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which in turn
    // hold the target.
    promoImageClickView.setOnClickListener(null);
    promoImageClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }

  private PromoCardView target;

  private View promoImageClickView;

  private View menuClickView;

  private View buttonClickView;
}
