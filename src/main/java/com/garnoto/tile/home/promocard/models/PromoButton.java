/*
 * A button on a promo card, used both as the main button and as overflow menu entries. Gson fills
 * the fields, and isValid requires every text field and the parameter array to be set and the
 * action to pass PromoCard.isValidPromoAction.
 */
package com.garnoto.tile.home.promocard.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PromoButton implements Actionable {
    String title;
    String action;
    @SerializedName("action_params")
    String[] actionParams;
    @SerializedName("dismiss_post_action")
    private int dismissPostAction;
    @SerializedName("localized_title")
    String localizedTitle;

    public String getTitle() {
        return title;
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
        return dismissPostAction == 1;
    }

    public String getLocalizedTitle() {
        return localizedTitle;
    }

    boolean isValid() {
        if (title == null || localizedTitle == null || action == null || actionParams == null) {
            return false;
        }
        if (!PromoCard.isValidPromoAction(action, actionParams)) {
            return false;
        }
        return true;
    }
}
