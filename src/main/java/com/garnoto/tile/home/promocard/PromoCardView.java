/*
 * Custom home-screen view that renders one promo card and forwards each user action to
 * PromoViewPresenter. Construction injects the presenter, inflates the layout, binds the child
 * views, sizes the card and attaches itself to the presenter, in that order. The presenter then
 * drives the display through the TilePromoView methods here (title, description, button text,
 * image, banner) and asks for navigation, dialogs or the collapse animation. Taps reach the
 * presenter only after passing a Debouncer, and the host learns of removal through
 * PromoCardViewListener.
 */
package com.garnoto.tile.home.promocard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.home.promocard.models.PromoBanner;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.homescreen.HomeUtils;
import com.garnoto.tile.mvpviews.TilePromoView;
import com.garnoto.tile.premium.PurchaseActivity;
import com.garnoto.tile.utils.Debouncer;
import com.garnoto.tile.utils.ViewUtils;

public class PromoCardView extends ConstraintLayout implements PopupMenu.OnDismissListener,
        PopupMenu.OnMenuItemClickListener, TilePromoView {

    public static final String TAG = "com.garnoto.tile.home.promocard.PromoCardView";

    @BindView(R.id.promo_title)
    TextView promoTitle;

    @BindView(R.id.promo_description)
    TextView promoDescription;

    @BindView(R.id.promo_button)
    TextView promoButton;

    @BindView(R.id.promo_media)
    ImageView promoImage;

    @BindView(R.id.promo_menu)
    ImageView menuMore;

    @BindView(R.id.promo_banner)
    TextView banner;

    @BindView(R.id.promo_banner_tip)
    ImageView bannerTip;

    @BindView(R.id.promo_card)
    CardView card;

    /**
     * Filled by injection at the start of init; package-private so PromoCardView_MembersInjector
     * can assign it.
     */
    PromoViewPresenter promoViewPresenter;

    /**
     * Created on the first menu tap and reused afterwards; its items are rebuilt on each opening.
     */
    PopupMenu popupMenu;

    private PromoCardViewListener promoCardViewListener;
    /**
     * clickDebouncer is shared by the button and the image, so those two taps are gated together;
     * menuDebouncer gates only the overflow menu and is reset when the popup closes. The presenter
     * can reset both through resetDebouncers.
     */
    private Debouncer clickDebouncer = new Debouncer();
    private Debouncer menuDebouncer = new Debouncer();

    public PromoCardView(Context context) {
        this(context, null);
    }

    public PromoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first because attachView below needs the presenter; inflate must run
        // before ButterKnife.bind so the bound ids exist, and configureLayout reads the bound
        // card.
        TileApplication.getAppComponent().inject(this);
        inflate(getContext(), R.layout.view_promo_card, this);
        ButterKnife.bind(this);
        configureLayout();
        promoViewPresenter.attachView(this);
    }

    /**
     * Card width is the home card width minus the maximum elevation; height is the split padding
     * minus the margin and one and a half elevations. Example: width 1000, elevation 8, padding
     * 200, margin 16 gives a hidden part of 12 and a card of 992 by 172 pixels. The int casts
     * truncate, so an elevation of 7.5 counts as 7 for width but 11 for the hidden part.
     */
    private void configureLayout() {
        int margin = (int) getResources().getDimension(R.dimen.home_view_margin);
        int maxCardElevation = (int) card.getMaxCardElevation();
        int hiddenHeight = (int) (card.getMaxCardElevation() * 1.5);
        float paddingHeight = getResources().getDimension(R.dimen.global_padding_split_half);
        int cardWidth = getCardWidth() - maxCardElevation;
        int cardHeight = (int) (paddingHeight - margin - hiddenHeight);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        card.setLayoutParams(layoutParams);
        // Lets children draw into this layout's padding area.
        setClipToPadding(false);
    }

    public void setPromoCardViewListener(PromoCardViewListener promoCardViewListener) {
        this.promoCardViewListener = promoCardViewListener;
    }

    public void showPromoCard(PromoCard promoCard, String source) {
        promoViewPresenter.showPromoCard(promoCard, source);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return promoViewPresenter.onMenuItemClick(getViewContext(), item);
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Resetting here lets the menu open again once the popup has closed.
        menuDebouncer.reset();
    }

    @OnClick(R.id.promo_button_layout)
    public void onButtonClick() {
        if (!clickDebouncer.canProceed())
            return;
        promoViewPresenter.onButtonClick();
    }

    @OnClick(R.id.promo_media)
    public void onMediaClick() {
        if (!clickDebouncer.canProceed())
            return;
        promoViewPresenter.onMediaClick();
    }

    @OnClick(R.id.promo_menu)
    void onMenuClick() {
        if (!menuDebouncer.canProceed())
            return;
        // Reusing the popup means old items must be cleared before the presenter repopulates them;
        // the listeners are reassigned on every opening.
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getContext(), menuMore);
        } else {
            popupMenu.getMenu().clear();
        }
        promoViewPresenter.populateMenu(popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.setOnDismissListener(this);
        popupMenu.show();
    }

    @Override
    public void animateOut() {
        // Fades alpha to 0 while shrinking the height from the measured height to 0, both over 375
        // ms and played together. Each frame writes the animated int into the same LayoutParams
        // object and reapplies it, so a 300-pixel card steps down from 300 to 0. A listener, if
        // one is set, is told only when the set ends.
        int initialHeight = getMeasuredHeight();
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f).setDuration(375);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeight, 0).setDuration(375);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.height = (int) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, heightAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (promoCardViewListener != null) {
                    promoCardViewListener.onPromoCardAnimatedOut();
                }
            }
        });
        set.start();
    }

    /**
     * Menu and renewals navigation both require the view's context to be a MainActivity; the cast
     * throws ClassCastException otherwise.
     */
    @Override
    public void showMainMenu() {
        ((MainActivity) getContext()).showMainMenu();
    }

    @Override
    public void showRenewals() {
        ((MainActivity) getContext()).launchRenewals();
    }

    @Override
    public void openWebPage(String url, String title) {
        WebActivity.start(getContext(), url, title);
    }

    @Override
    public void openUrl(String url) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void resetDebouncers() {
        clickDebouncer.reset();
        menuDebouncer.reset();
    }

    /**
     * Requires a SignedInBaseActivity context and always tags the purchase with list_screen
     * alongside the given screen name.
     */
    @Override
    public void openPurchaseScreen(String screenName) {
        PurchaseActivity.start((SignedInBaseActivity) getContext(), "list_screen", screenName);
    }

    @Override
    public void setImage(String media) {
        // A null media URL hides the image and leaves the banner untouched.
        if (media == null) {
            promoImage.setVisibility(GONE);
            return;
        }
        promoImage.setVisibility(VISIBLE);
        // Picasso loads asynchronously, so both callbacks first check that the presenter still
        // holds a card before touching the view.
        Picasso.with(getContext()).load(media).into(promoImage, new Callback() {
            @Override
            public void onSuccess() {
                if (!promoViewPresenter.hasPromoCard()) {
                    return;
                }
                // The image gets a click description only when its media has a non-empty action,
                // and the banner is applied only after the image loads; a failed load hides the
                // image and skips the banner.
                String action = promoViewPresenter.getPromoCard().getMedia().getAction();
                promoImage.setContentDescription(TextUtils.isEmpty(action) ? null : getViewContext().getString(R.string.promo_card_image_click_action));
                setBanner(promoViewPresenter.getPromoCard().getBanner());
            }

            @Override
            public void onError() {
                if (!promoViewPresenter.hasPromoCard()) {
                    return;
                }
                promoImage.setVisibility(GONE);
            }
        });
    }

    @Override
    public void showErrorDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.error_title)
                .content(R.string.promo_card_error)
                .show();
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
        // The button text is inserted into a string resource and rendered as HTML; a null or empty
        // text hides the button.
        String text = getViewContext().getString(R.string.promo_card_button_text, buttonText);
        promoButton.setText(Html.fromHtml(text));
        ViewUtils.setVisible(!TextUtils.isEmpty(buttonText), promoButton);
    }

    @Override
    public void setBanner(PromoBanner banner) {
        // Both colors are optional, and an empty or null value leaves the view's current color in
        // place. Color.parseColor accepts forms like #FF8800 or #80FF8800 and throws
        // IllegalArgumentException on anything it cannot parse.
        if (banner != null) {
            String bannerCustomColor = banner.getBackgroundColor();
            if (!TextUtils.isEmpty(bannerCustomColor)) {
                int color = Color.parseColor(bannerCustomColor);
                this.banner.setBackgroundColor(color);
                // MULTIPLY tints the tip drawable with the banner color so the two pieces match.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                bannerTip.getDrawable().setColorFilter(colorFilter);
            }

            String bannerTextColor = banner.getTextColor();
            if (!TextUtils.isEmpty(bannerTextColor)) {
                int textColor = Color.parseColor(bannerTextColor);
                this.banner.setTextColor(textColor);
            }
            this.banner.setVisibility(View.VISIBLE);
            this.banner.setText(banner.getLocalizedText());
            // The tip is shown with the banner. With no banner, both views are removed from
            // layout.
            bannerTip.setVisibility(View.VISIBLE);
        } else {
            this.banner.setVisibility(View.GONE);
            bannerTip.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    private int getCardWidth() {
        return HomeUtils.getCardWidth(getContext(), 2);
    }

    /**
     * Called once per completed animateOut, from the animator set's end callback.
     */
    public interface PromoCardViewListener {

        void onPromoCardAnimatedOut();
    }
}
