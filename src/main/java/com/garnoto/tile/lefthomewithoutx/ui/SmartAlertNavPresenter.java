/*
 * Chooses which smart-alert screen the attached controller shows and handles its button and back
 * events. The first screen comes from a requested type or, when the type is null, from whether
 * setup is completed and a home trusted place exists. showScreen or restoreScreenType fills
 * screenType and wasNotEligible, and the later handlers read both to decide between finishing and
 * navigating.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;
import com.garnoto.tile.presenters.BaseMvpPresenter;

public class SmartAlertNavPresenter extends BaseMvpPresenter<SmartAlertNavController> {

    private final LeftHomeWithoutXManager leftHomeWithoutXManager;
    private LeftHomeWithoutXEligibleTileProvider eligibleTileProvider;
    /**
     * Type given to showScreen or restoreScreenType; null means the screen was picked from manager
     * state. The action handlers compare it with the literal screen names.
     */
    private String screenType;
    /**
     * True once the intro path was taken, which makes back press navigate back instead of
     * finishing. showScreen only ever sets it and never clears it.
     */
    private boolean wasNotEligible;

    public SmartAlertNavPresenter(LeftHomeWithoutXManager leftHomeWithoutXManager,
                                  LeftHomeWithoutXEligibleTileProvider eligibleTileProvider) {
        this.leftHomeWithoutXManager = leftHomeWithoutXManager;
        this.eligibleTileProvider = eligibleTileProvider;
    }

    /**
     * Every show call here passes false, whereas the click and action handlers pass true. An
     * unknown non-null type shows nothing but is still stored.
     */
    public void showScreen(String type) {
        screenType = type;
        if (type != null) {
            if ("EDIT_HOME_ADDRESS".equals(type)) {
                view.showEditHomeAddress(false);
            } else if ("MANAGE_ALERTS".equals(type)) {
                view.showManageAlerts(false);
            }
        } else {
            // Example: setup not completed and no home trusted place gives the intro without an
            // address and sets wasNotEligible; setup completed with no home place gives the edit
            // screen instead.
            if (!leftHomeWithoutXManager.isSetupCompleted()) {
                wasNotEligible = true;
                if (leftHomeWithoutXManager.hasHomeTrustedPlace()) {
                    view.showIntroWithHomeAddress();
                } else {
                    view.showIntroWithoutHomeAddress();
                }
            } else {
                if (leftHomeWithoutXManager.hasHomeTrustedPlace()) {
                    view.showManageAlerts(false);
                } else {
                    view.showEditHomeAddress(false);
                }
            }
        }
    }

    public boolean hasNoEligibleTiles() {
        return eligibleTileProvider.getTilePairs().isEmpty();
    }

    public void onDismissed() {
        view.finish();
    }

    public void onEditHomeAddressClicked() {
        view.showEditHomeAddress(true);
    }

    public void onCloseClicked() {
        view.finish();
    }

    /**
     * Unlike onCloseClicked, this tells the manager that setup is done before finishing.
     */
    public void onSkipClicked() {
        leftHomeWithoutXManager.onSetupComplete();
        view.finish();
    }

    /**
     * Finishes only when the screen was opened directly as MANAGE_ALERTS; from any other entry,
     * null included, it moves on to the manage-alerts screen.
     */
    public void onManageAlertsAction() {
        if ("MANAGE_ALERTS".equals(screenType)) {
            view.finish();
        } else {
            view.showManageAlerts(true);
        }
    }

    public void onBackPressed() {
        if (wasNotEligible) {
            view.navigateBack();
        } else {
            view.finish();
        }
    }

    /**
     * Finishes only when opened directly as EDIT_HOME_ADDRESS; otherwise it goes to the
     * manage-alerts screen.
     */
    public void onEditHomeAddressAction() {
        if ("EDIT_HOME_ADDRESS".equals(screenType)) {
            view.finish();
        } else {
            view.showManageAlerts(true);
        }
    }

    /**
     * Rebuilds state without showing anything. wasNotEligible is recomputed, so it is true only
     * for a null type with setup still incomplete, the same case in which showScreen would set it.
     */
    public void restoreScreenType(String type) {
        screenType = type;
        wasNotEligible = (type == null && !leftHomeWithoutXManager.isSetupCompleted());
    }
}
