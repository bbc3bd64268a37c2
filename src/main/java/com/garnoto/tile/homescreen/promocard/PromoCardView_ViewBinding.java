/*
 * Binds the card's child views to its fields and wires three of them to click handlers. The
 * constructor looks up each required view in source, which throws if an id is missing or has the
 * wrong type, and stores it on the target. For the button, image and dismiss views it also keeps a
 * reference so unbind can clear their listeners. unbind undoes all of this and may run only once.
 */
package com.garnoto.tile.homescreen.promocard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PromoCardView_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as released.
     */
    public PromoCardView target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    public View promoButtonView;
    public View promoImageView;
    public View promoDismissView;

    public PromoCardView_ViewBinding(final PromoCardView target, View source) {
        this.target = target;

        target.promoTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_promo_title,
            "field 'promoTitle'"), R.id.txt_promo_title, "field 'promoTitle'", TextView.class);
        target.promoDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_promo_description,
            "field 'promoDescription'"), R.id.txt_promo_description, "field 'promoDescription'", TextView.class);
        View _viewButton = Utils.findRequiredView(source, R.id.txt_promo_button,
            "field 'promoButton' and method 'onButtonClick'");
        target.promoButton = Utils.castView(_viewButton, R.id.txt_promo_button, "field 'promoButton'", TextView.class);
        promoButtonView = _viewButton;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession; for the
        // button and image, the card's own debouncer applies on top of it.
        _viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick();
            }
        });
        View _viewMedia = Utils.findRequiredView(source, R.id.img_promo,
            "field 'promoImage' and method 'onMediaClick'");
        target.promoImage = Utils.castView(_viewMedia, R.id.img_promo, "field 'promoImage'", ImageView.class);
        promoImageView = _viewMedia;
        _viewMedia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMediaClick();
            }
        });
        View _viewBtnDismiss = Utils.findRequiredView(source, R.id.btn_promo_dismiss,
            "field 'promoDismissBtn' and method 'onPromoDismissClick'");
        target.promoDismissBtn = Utils.castView(_viewBtnDismiss, R.id.btn_promo_dismiss, "field 'promoDismissBtn'", ImageView.class);
        promoDismissView = _viewBtnDismiss;
        _viewBtnDismiss.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPromoDismissClick();
            }
        });
        target.banner = Utils.castView(Utils.findRequiredView(source, R.id.txt_banner,
            "field 'banner'"), R.id.txt_banner, "field 'banner'", TextView.class);
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card,
            "field 'card'"), R.id.card, "field 'card'", CardView.class);
    }

    @Override
    public final void unbind() {
        PromoCardView target = this.target;
        // A second call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the card's view fields are null, so any later setter or click handler that
        // touches them throws NullPointerException.
        target.promoTitle = null;
        target.promoDescription = null;
        target.promoButton = null;
        target.promoImage = null;
        target.promoDismissBtn = null;
        target.banner = null;
        target.card = null;

        // Listeners are removed before the references are dropped, so the released views no longer
        // call back into the card.
        promoButtonView.setOnClickListener(null);
        promoButtonView = null;
        promoImageView.setOnClickListener(null);
        promoImageView = null;
        promoDismissView.setOnClickListener(null);
        promoDismissView = null;
    }
}
