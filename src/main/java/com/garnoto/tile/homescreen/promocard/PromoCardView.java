/*
 * Renders a promotional card on the home screen and turns presenter calls into UI work. The
 * constructor injects dependencies, inflates the layout, binds the child views and then attaches
 * itself to the presenter, which may log an impression right away. The view and presenter both
 * read the current promo and source from static fields on the presenter. Button and image clicks
 * pass through a debouncer and hand their action to the presenter, which calls back into the
 * methods below to open screens, dialogs or links, or to run the collapse animation.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.TileApplication;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.home.promocard.models.Actionable;
import com.garnoto.tile.home.promocard.models.PromoBanner;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.homescreen.v2.info.HomeCardListener;
import com.garnoto.tile.mvpviews.TilePromoView;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.smarthome.ui.SmartHomeActivity;
import com.garnoto.tile.utils.Debouncer;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.garnoto.tile.utils.imageloader.ImageRequester;
import com.pelsaza.utils.android.AndroidUtilsKt;

public class PromoCardView extends FrameLayout implements TilePromoView {

    /**
     * Each view field is filled by the binding class when ButterKnife.bind runs in the
     * constructor, and is set back to null by unbind.
     */
    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.txt_promo_title)
    TextView promoTitle;

    @BindView(R.id.txt_promo_description)
    TextView promoDescription;

    @BindView(R.id.txt_promo_button)
    TextView promoButton;

    @BindView(R.id.img_promo)
    ImageView promoImage;

    @BindView(R.id.btn_promo_dismiss)
    ImageView promoDismissBtn;

    @BindView(R.id.txt_banner)
    TextView banner;

    /**
     * Notified when the collapse animation ends; when it is null, the end of the animation is
     * ignored.
     */
    public HomeCardListener cardListener;
    /**
     * These three are set by injection in the constructor, before any later line or callback uses
     * them.
     */
    public PromoViewPresenter presenter;
    public ImageBackend imageBackend;
    public PurchaseLauncher purchaseLauncher;

    /**
     * Shared by the button and image handlers; hidePromoLoading sets its lastEventTime field to
     * zero.
     */
    public final Debouncer debouncer = new Debouncer();

    public PromoCardView(Context context) {
        super(context, null, 0);
        // Injection must run first, because the last line of the constructor dereferences
        // presenter.
        TileApplication.appComponent().injectPromoCardView(this);
        inflate(getContext(), R.layout.card_home_promo, this);
        // Binding has to follow inflate so the child views exist, and attaching comes last so the
        // presenter gets a fully bound view.
        ButterKnife.bind(this, this);
        presenter.onViewAttached(this);
    }

    @Override
    public void setBanner(PromoBanner banner) {
        // A null banner hides the label. An empty color string keeps the current color, and a
        // nonempty one goes through Color.parseColor, which throws IllegalArgumentException on a
        // value it can't parse.
        if (banner != null) {

            String bgColor = banner.getBackgroundColor();
            if (!TextUtils.isEmpty(bgColor)) {
                int color = Color.parseColor(bgColor);
                // The background color tints the label's compound drawables rather than setting a
                // view background.
                TextViewCompat.setCompoundDrawableTintList(this.banner, ColorStateList.valueOf(color));
            }

            String textColor = banner.getTextColor();
            if (!TextUtils.isEmpty(textColor)) {
                this.banner.setTextColor(Color.parseColor(textColor));
            }

            this.banner.setVisibility(View.VISIBLE);
            // toUpperCase uses the default locale.
            this.banner.setText(banner.getLocalizedText().toUpperCase());
        } else {
            this.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        promoTitle.setText(title);
    }

    @Override
    public void setDescription(String description) {
        promoDescription.setText(description);
    }

    @Override
    public void setButtonText(String buttonText) {
        promoButton.setText(buttonText);
        // A null or empty label also hides the button, so a promo without button text shows no
        // button.
        boolean hasButtonText = !TextUtils.isEmpty(buttonText);
        ViewUtils.setVisible(hasButtonText, promoButton);
    }

    @Override
    public void setImage(String imageUrl) {
        // Only null hides the image; an empty string is still passed to the loader.
        if (imageUrl == null) {
            promoImage.setVisibility(GONE);
            return;
        }
        promoImage.setVisibility(VISIBLE);
        imageBackend.requestUrl(imageUrl).into(promoImage, new ImageRequester.ImageLoadListener() {
            @Override
            public void onSuccess() {
                // The load finishes later, so each callback first checks canShowPromo and drops
                // the result if the promo has since been dismissed or cleared, or the user has no
                // tiles.
                if (!presenter.canShowPromo()) return;

                String mediaAction = PromoViewPresenter.currentPromo.getMedia().getAction();
                // The content description is set only when the media has an action, so the image
                // is announced as clickable in just that case.
                String clickMediaString = TextUtils.isEmpty(mediaAction) ? null :
                        getViewActivity().getString(R.string.click_media);
                promoImage.setContentDescription(clickMediaString);

                // The banner is applied only after a successful load; on error it is left as it
                // was.
                PromoBanner promoBanner = PromoViewPresenter.currentPromo.getBanner();
                setBanner(promoBanner);
            }

            @Override
            public void onError() {
                if (!presenter.canShowPromo()) return;

                promoImage.setVisibility(GONE);
            }
        });
    }

    public void setPromoCardViewListener(HomeCardListener listener) {
        cardListener = listener;
    }

    @OnClick
    public void onPromoDismissClick() {
        // The promo and source are read once and reused by both log calls around the dismissal;
        // currentPromo must be non-null here.
        PromoCard promoCard = PromoViewPresenter.currentPromo;
        String source = PromoViewPresenter.currentSource;
        PromoViewLogger logger = presenter.logger;
        // The click is logged with action "close" before the dismissal, and the dismissal is
        // logged after it. This handler does not consult the debouncer.
        logger.analyticsDelegate.logPromoCardClicked(promoCard.getPromoId(), source, promoCard.getType(),
                promoCard.getTitle(), "close");
        presenter.dismissCurrentPromo();
        logger.analyticsDelegate.logPromoCardDismissed(promoCard.getPromoId(), source, promoCard.getType(),
                promoCard.getTitle());
    }

    @OnClick
    public void onButtonClick() {
        // A click the debouncer rejects is dropped without logging; a null button actionable is
        // ignored by handleAction.
        if (!debouncer.canProceed()) return;

        Actionable button = PromoViewPresenter.currentPromo.getButton();
        presenter.handleAction(button);
    }

    @OnClick
    public void onMediaClick() {
        // Same gating as the button: a rejected click does nothing, and a null media actionable is
        // ignored.
        if (!debouncer.canProceed()) return;

        Actionable media = PromoViewPresenter.currentPromo.getMedia();
        presenter.handleAction(media);
    }

    @Override
    public Activity getViewActivity() {
        // Walks up from this view's context to its Activity. Several methods below cast the
        // result, so the host must be of the cast type.
        return AndroidUtilsKt.findActivity(this);
    }

    @Override
    public void openPromoLink(String url, String promoId) {
        // Opens the URL in the in-app web screen, passing null as the second argument to start.
        WebActivity.start(getViewActivity(), null, url);
    }

    @Override
    public void showPromoError(String link) {
        // Hands the link to the system through an ACTION_VIEW intent, so an external app opens it.
        // startActivity throws ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        getViewActivity().startActivity(intent);
    }

    @Override
    public void showPromoEmpty() {
        // The measured height is taken once, at the start. If the view has not been measured, it
        // is 0 and only the fade is visible.
        int startHeight = getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Alpha and height animate together over 375 ms. For a 300 px card, the
        // accelerate-decelerate curve gives 0.5 at the halfway point, so after about 187 ms the
        // height is 150 px.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f).setDuration(375);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        ValueAnimator heightAnimator = ValueAnimator.ofInt(startHeight, 0).setDuration(375);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(animation -> {
            // Without layout params there is nothing to resize, so only the fade runs.
            if (layoutParams == null) return;
            layoutParams.height = (int) animation.getAnimatedValue();
            // Writing the same params object back through setLayoutParams requests a new layout on
            // every frame.
            setLayoutParams(layoutParams);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, heightAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once both animators finish; the view stays at height 0 and alpha 0
                // afterwards.
                if (cardListener != null) {
                    cardListener.onCardAction();
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public void onPromoDismissed() {
        // Called for the community-find action. It asks the host MainActivity to show its
        // community-find dialog.
        MainActivity mainActivity = (MainActivity) getViewActivity();
        mainActivity.showCommunityFindDialog();
    }

    @Override
    public void onPromoClicked() {
        // Called for the renewals action. It shows a modal message with one OK button and no
        // callbacks.
        MaterialDialog dialog = new MaterialDialog(getContext(), ModalDialog.INSTANCE);
        dialog.message(R.string.not_eligible_for_retile, null, null);
        dialog.positiveButton(R.string.ok, null, null);
        dialog.show();
    }

    @Override
    public void showPromoLoading() {
        // Called for the premium action when the user is not premium. It opens the purchase screen
        // with "list_screen" and "promo_card_B".
        SignedInBaseActivity activity = (SignedInBaseActivity) getViewActivity();
        purchaseLauncher.launchPurchaseScreen(activity, "list_screen", "promo_card_B");
    }

    @Override
    public void hidePromoLoading() {
        // Reset so the next click is handled right away
        debouncer.lastEventTime = 0L;
    }

    @Override
    public void showPromoMessage(String message) {
        // Called for the checkout action. It shows the host's buy dialog with the first action
        // parameter.
        MainActivity mainActivity = (MainActivity) getViewActivity();
        mainActivity.showBuyDialog(message);
    }

    @Override
    public void showPromoCard() {
        // Called for the smart-home action. It starts the smart home screen from the host
        // activity.
        SmartHomeActivity.Companion.start(getViewActivity());
    }

    @Override
    public void hidePromoCard() {
        // Called for promo-premium when the user is not premium. It opens the purchase screen
        // through the protect variant, with null and true as the last two arguments.
        SignedInBaseActivity activity = (SignedInBaseActivity) getViewActivity();
        purchaseLauncher.launchPurchaseScreenWithProtect(activity, "list_screen", "promo_card_B", null, true);
    }
}
