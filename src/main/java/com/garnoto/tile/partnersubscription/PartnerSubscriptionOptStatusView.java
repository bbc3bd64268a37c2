/*
 * Screen contract the opt-in presenter drives: either the default wording, or wording that names a
 * product.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.presenters.BaseMvpView;

public interface PartnerSubscriptionOptStatusView extends BaseMvpView {
    void showDefaultText();
    void showProductName(String productName);
}
