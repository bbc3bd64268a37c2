/*
 * Hosts the redeem-premium screen. start launches it from any Context. onCreate inflates the
 * layout, binds the action bar field and places a new RedeemPremiumFragment in the container. The
 * base activity reads the bar and the title through the two overrides.
 */
package com.garnoto.tile.premium.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class RedeemPremiumActivity extends ActionBarBaseActivity {

    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RedeemPremiumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_premium);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so smartActionBar is already set. It passes the container
        // id, a new fragment and that fragment's TAG, then commits.
        dE().dK().a(R.id.fragmentContainer, RedeemPremiumFragment.newInstance(), RedeemPremiumFragment.TAG).commit();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.redeem_premium_title);
    }
}
