/*
 * Stores a first-tile activation time in persistence and compares it with the clock to decide
 * banner eligibility. showGiftRecipientTiles saves the time, isGiftRecipientBannerEligible tests
 * it against a fixed window, and setGiftRecipientBannerVisible resets it to 0, which ends
 * eligibility until a new time is saved.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.GiftRecipientBannerDelegate;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;

import java.util.List;

public class GiftRecipientBannerManager implements GiftRecipientBannerDelegate {
    public final AccountDelegate accountDelegate;
    public final PersistenceDelegate persistenceDelegate;
    public final NodeShareHelper nodeShareHelper;
    public final DateProvider dateProvider;

    public GiftRecipientBannerManager(AccountDelegate accountDelegate, PersistenceDelegate persistenceDelegate, NodeShareHelper nodeShareHelper, DateProvider dateProvider) {
        this.accountDelegate = accountDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.nodeShareHelper = nodeShareHelper;
        this.dateProvider = dateProvider;
    }

    @Override
    public void showGiftRecipientTiles(List<Tile> list) {
        int i = 0;
        for (Tile tile : list) {
            // A tile counts only if its node type is TILE, nodeShareHelper does not report it as a
            // grantee, and the third check is false. For example, one owned TILE plus one granted
            // TILE gives a count of 1.
            if (Node.NodeType.TILE.equals(tile.getNodeType()) && !this.nodeShareHelper.isGrantee(tile.getId()) && !tile.isOfBose()) {
                i++;
            }
        }
        // Only a count of exactly 1 saves the time. A count of 0, including an empty list, or a
        // count of 2 or more leaves the stored value unchanged.
        if (i == 1) {
            this.persistenceDelegate.saveGiftBannerFirstTileActivationTime(this.dateProvider.currentTimeMillis());
        }
    }

    /**
     * Eligible for 30 days (inclusive) after the saved first-tile activation time; a cleared
     * time (0) is never eligible.
     */
    public boolean isGiftRecipientBannerEligible() {
        long firstTileActivationTime = this.persistenceDelegate.getGiftBannerFirstTileActivationTime();
        // The constant 2592000000 ms equals 30 × 24 × 3600 × 1000. A time saved at T is still
        // eligible at T + 2592000000 but not at T + 2592000001, and a current time earlier than T
        // also passes.
        return firstTileActivationTime != 0L && this.dateProvider.currentTimeMillis() - firstTileActivationTime <= 2592000000L;
    }

    @Override
    public void setGiftRecipientBannerVisible(boolean isGiftRecipient) {
        this.accountDelegate.changeGiftRecipient(isGiftRecipient);
        // Writing 0 makes isGiftRecipientBannerEligible return false until showGiftRecipientTiles
        // saves a new time.
        this.persistenceDelegate.saveGiftBannerFirstTileActivationTime(0L);
    }
}
