package com.garnoto.tile.premium.screenb;

import android.view.View;

/**
 * Click on a "learn more" or legal link of purchase screen B; the kind picks the link and the
 * adapter does the work: 0 battery replacement, 1 worry-free warranty, 2 terms and conditions.
 */
public class PremiumClickListener implements View.OnClickListener {

    private final PurchaseAdapterB adapter;
    private final int kind;

    public PremiumClickListener(PurchaseAdapterB adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.onBatteryReplacementLearnMore();
                break;
            case 1:
                adapter.onWarrantyLearnMore();
                break;
            default:
                adapter.onTermsAndConditionsClick();
                break;
        }
    }
}
