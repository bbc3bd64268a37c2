/*
 * Describes one promo card as Gson parses it from JSON, along with the string constants for
 * dismissal durations, action names and openScreen targets that the presenter switches on. isValid
 * checks the card and, through their own isValid methods, its banner, media, button and menu
 * buttons. isValidPromoAction holds the per-action parameter rules shared with PromoButton and
 * PromoMedia.
 */
package com.garnoto.tile.home.promocard.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

@Keep
public class PromoCard {

    // Hide permanently vs temporarily
    public static final String HIDE_PERMANENTLY = "permanent";
    public static final String HIDE_TEMPORARILY = "temporary";

    public @interface PromoCardDuration {
    }

    // Actions.
    public static final String ACTION_OPEN_URL          = "openUrl";
    public static final String ACTION_OPEN_URL_EXTERNAL = "openUrlInExternalBrowser";
    public static final String ACTION_OPEN_SCREEN       = "openScreen";
    public static final String ACTION_DISMISS_PROMO     = "dismissPromo";

    // Possible types.
    public static final String TYPE_PREMIUM = "Premium";

    // Screen names.
    public static final String ACTION_PARAM_RENEWALS      = "renewals";
    public static final String ACTION_PARAM_COMMUNITY_FIND = "community-find";
    public static final String ACTION_PARAM_PREMIUM       = "premium";

    /**
     * Exposed as getPromoId and sent as the id when the card is dismissed.
     */
    String uuid;
    String title;
    @SerializedName("localized_title")
    String localizedTitle;
    @SerializedName("localized_description")
    String localizedDescription;
    String type;
    PromoButton button;
    PromoBanner banner;
    String position;
    private PromoMedia media;
    @SerializedName("menu_buttons")
    List<PromoButton> menuButtons;

    public String getPromoId() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when the card has no media; otherwise the media's asset list.
     */
    public List<PromoMediaAsset> getAssets() {
        return media != null ? media.getAssets() : null;
    }

    public PromoButton getButton() {
        return button;
    }

    public String getButtonText() {
        // An empty string rather than null when there is no button, so the view always gets text.
        return button != null ? button.getLocalizedTitle() : "";
    }

    public List<PromoButton> getMenuButtons() {
        return menuButtons;
    }

    public String getLocalizedTitle() {
        return localizedTitle;
    }

    public String getType() {
        return type;
    }

    public String getLocalizedDescription() {
        return localizedDescription;
    }

    public PromoBanner getBanner() {
        return banner;
    }

    public PromoMedia getMedia() {
        return media;
    }

    /**
     * The first failing check returns false; the optional parts (banner, media, button, menu
     * buttons) are checked only when present.
     */
    boolean isValid() {
        // A card with any position value is rejected outright, before the required fields are
        // looked at.
        if (position != null) {
            return false;
        }
        if (uuid == null || title == null || localizedTitle == null || localizedDescription == null ||
                type == null) {
            return false;
        }
        if (banner != null && !banner.isValid()) {
            return false;
        }
        if (media != null && !media.isValid()) {
            return false;
        }
        if (button != null && !button.isValid()) {
            return false;
        }
        if (menuButtons != null) {
            for (PromoButton menuButton : menuButtons) {
                if (!menuButton.isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    static boolean isValidPromoAction(String action, String[] actionParams) {
        if (action == null) {
            return false;
        }
        // The screen names accepted for openScreen, matching the three cases PromoViewPresenter
        // handles.
        List<String> validScreenNames = Arrays.asList(ACTION_PARAM_RENEWALS,
                ACTION_PARAM_COMMUNITY_FIND, ACTION_PARAM_PREMIUM);
        switch (action) {
            case ACTION_OPEN_URL:
                // openUrl needs two parameters with a non-empty second: {"a", "b"} passes, while
                // {"a"} and {"a", ""} fail; the first may be null.
                if (actionParams == null || actionParams.length < 2 ||
                        actionParams[1] == null || actionParams[1].length() == 0) {
                    return false;
                }
                break;
            case ACTION_OPEN_URL_EXTERNAL:
                // openUrlInExternalBrowser needs a non-null, non-empty first parameter.
                if (actionParams == null || actionParams.length < 1 ||
                        actionParams[0] == null || actionParams[0].length() == 0) {
                    return false;
                }
                break;
            case ACTION_OPEN_SCREEN:
                // openScreen's first parameter must be one of the listed names; any extra
                // parameters are ignored.
                if (actionParams == null || actionParams.length < 1 ||
                        !validScreenNames.contains(actionParams[0])) {
                    return false;
                }
                break;
            case ACTION_DISMISS_PROMO:
                // dismissPromo takes no parameters, so even a null array passes.
                break;
            default:
                return false;
        }
        return true;
    }

}
