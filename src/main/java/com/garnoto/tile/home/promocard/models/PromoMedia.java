/*
 * Media part of a promo card: an asset list plus an optional action run when the media is clicked.
 * It never asks for dismissal after its action. isValid requires a category and assets, checks the
 * action only when one is set, and requires every asset to pass its own isValid.
 */
package com.garnoto.tile.home.promocard.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PromoMedia implements Actionable {

    private String category;

    @SerializedName("action_params")
    private String[] actionParams;
    private String action;
    private List<PromoMediaAsset> assets;

    public List<PromoMediaAsset> getAssets() {
        return assets;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getSingleActionParam() {
        return getActionParams().length > 0 ? getActionParams()[0] : null;
    }

    @Override
    public String[] getActionParams() {
        return actionParams;
    }

    @Override
    public boolean canDismissPostAction() {
        return false;
    }

    boolean isValid() {
        if (category == null || assets == null) {
            return false;
        }
        // A media without an action is valid and does nothing when clicked.
        if (action != null && !PromoCard.isValidPromoAction(action, actionParams)) {
            return false;
        }
        for (PromoMediaAsset asset : assets) {
            if (!asset.isValid()) {
                return false;
            }
        }
        return true;
    }
}
