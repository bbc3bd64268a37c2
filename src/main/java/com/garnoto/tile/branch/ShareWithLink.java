/*
 * Creates Branch share links for a tile and accepts incoming shares. createLink puts a random link
 * ID, the tile ID, a token and an expiry time into a BranchUniversalObject and logs the share. It
 * then gets a short URL either at once or through Branch's callback, and both paths end in the
 * ShareWithLink$1 adapter. acceptShare reads the token under the single registered key and sends
 * it to the API, with this object as the callback; a success resyncs tiles and tile states, and a
 * failure is only logged.
 */
package com.garnoto.tile.branch;

import android.content.Context;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.api.StringResponse;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.StringUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.PrefHelper;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class ShareWithLink extends BaseBranchFeature implements TileCallback {
   /**
    * Holds exactly one key, "token", added in the constructor; acceptShare reads index 0, so this
    * list must not be emptied.
    */
   public final ArrayList<String> keys = new ArrayList<>();
   public final ApiHelper apiHelper;
   public final NodeCache nodeCache;
   public final TileLocationRepository locationRepository;
   public final TileEventAnalyticsDelegate analyticsDelegate;
   public final TileClock clock;

   public ShareWithLink(ApiHelper apiHelper, NodeCache nodeCache, TileLocationRepository locationRepository, TileEventAnalyticsDelegate analyticsDelegate, TileClock clock) {
      this.apiHelper = apiHelper;
      this.nodeCache = nodeCache;
      this.locationRepository = locationRepository;
      this.analyticsDelegate = analyticsDelegate;
      this.clock = clock;
      this.keys.add("token");
   }

   @Override
   public final ArrayList<String> getKeys() {
      return this.keys;
   }

   @Override
   public final void createLink(Context context, ShareWithLinkProperties shareLinkProps, String tileId, final BranchManager.BranchLinkListener listener) {
      String token = shareLinkProps.token;
      String inviteeFirstName = shareLinkProps.title;
      // links expire after three days
      long expirationTimestamp = this.clock.currentTimeMillis() + 259200000L;
      // A fresh random ID per link, used both as the canonical identifier and as the
      // branch_link_id metadata.
      UUID branchLinkId = UUID.randomUUID();
      BranchUniversalObject branchUniversal = new BranchUniversalObject();
      branchUniversal.setCanonicalIdentifier(branchLinkId.toString());
      // The title slot carries the tile ID; the invitee name from the properties' title goes only
      // to the analytics event.
      branchUniversal.setTitle(tileId);
      branchUniversal.addContentMetadata("branch_link_id", branchLinkId.toString());
      branchUniversal.addContentMetadata("feature_name", "share_with_link");
      branchUniversal.addContentMetadata("requires_signed_in_user", String.valueOf(true));
      branchUniversal.addContentMetadata("requires_verified_user", String.valueOf(true));
      branchUniversal.addContentMetadata("expiration_timestamp", String.valueOf(expirationTimestamp));
      branchUniversal.addContentMetadata("token", token);
      LinkProperties linkProperties = new LinkProperties();
      // Logged before any URL exists, so the share event is recorded even if link creation later
      // fails.
      this.analyticsDelegate.logShareEvent(StringUtils.sanitize(inviteeFirstName), branchUniversal.getCanonicalIdentifier());
      ShareWithLink$1 linkCreateListener = new ShareWithLink$1(listener);
      PrefHelper prefHelper = PrefHelper.getInstance(context);
      // With this Branch preference set, the short URL is fetched at once and passed to the
      // adapter with a null error. Otherwise generation runs through Branch's callback, which
      // delivers either the URL or the error.
      if (prefHelper.getBool("bnc_tracking_state")) {
         linkCreateListener.onLinkCreate(branchUniversal.getShortUrl(context, linkProperties), null);
      } else {
         branchUniversal.generateShortUrl(context, linkProperties, linkCreateListener);
      }

   }

   @Override
   public final void acceptShare(Map<String, String> branchLinkIdpParams) {
      // If the token key is missing, get returns null and that null is sent to the API unchanged.
      String token = branchLinkIdpParams.get(this.keys.get(0));
      this.apiHelper.acceptTileShare(token, this);
   }

   @Override
   public final void onSuccess(int statusCode, Object response) {
      // Casts the response to StringResponse; a response of any other type throws
      // ClassCastException here.
      String desc = ((StringResponse)response).result;
      Timber.i("Accepted branch link to " + desc, new Object[0]);
      // After acceptance, the user's tiles and then the tile states are resynced; the null
      // argument is passed as is.
      this.nodeCache.syncUserTiles2(null);
      this.locationRepository.syncTileStates();
   }

   @Override
   public final void onFailure(int statusCode, String errorMessage) {
      // Failures are only logged; nothing is retried or reported back to whoever called
      // acceptShare.
      Timber.e("Couldn't accept branch link: " + errorMessage, new Object[0]);
   }

   @Override
   public final void onError(String errorMessage) {
      // Same handling as onFailure, but without a status code.
      Timber.e("Couldn't accept branch link: " + errorMessage, new Object[0]);
   }

   /**
    * Mutable carrier for createLink: the token goes into link metadata, and the title only into
    * the share analytics event.
    */
   public static class ShareWithLinkProperties {
      public String token;
      public String title;
   }
}
