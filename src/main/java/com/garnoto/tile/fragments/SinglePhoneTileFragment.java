/*
 * Shows the detail screen for the user's own phone as a tile and redraws its widget and texts
 * whenever a PhoneDetailStateManager reports a new detail state. onCreateView injects dependencies
 * and then builds the interaction delegate and the state manager, but only when a tile is loaded
 * and the fragment is attached. onResume subscribes to the manager, pushes its current state
 * straight into onDetailStateChanged and hands the delegate to the host context. onPause undoes
 * the subscription and clears the host's delegate. The host context must implement
 * DetailStateDelegate.PhoneTileInteractionDelegateProvider, or the casts in these two methods
 * throw.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.PhoneDetailStateManager;
import com.garnoto.tile.managers.PhoneTileInteractionManager;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PhoneTileInteractionDelegate;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.smartviews.PhoneDetailWidget;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;

public class SinglePhoneTileFragment
  extends BaseDetailsFragment
  implements DetailStateDelegate.DetailStateListener
{
  public static final String TAG = SinglePhoneTileFragment.class.getName();
  AppRaterDelegate appRaterDelegate;
  /**
   * Runs from the link in the connecting-failed text. The isAdded check skips the call while the
   * fragment is detached. The host activity must implement SingleTileDetailsDelegate, or the cast
   * throws.
   */
  private ClickableSpan clickSpan = new ClickableSpan()
  {
    public void onClick(View paramAnonymousView)
    {
      if (SinglePhoneTileFragment.this.isAdded()) {
        ((SingleTileDetailsDelegate)SinglePhoneTileFragment.this.getActivity()).onConnectionFailedLinkClick();
      }
    }
  };
  private PhoneDetailWidget phoneDetailWidget;
  protected PhoneDetailStateManager phoneDetailStateManager;
  protected PhoneTileInteractionDelegate phoneTileInteractionDelegate;
  TileLocationListeners tileLocationListeners;
  TilesListeners tilesListeners;
  
  /**
   * Puts the tile uuid in the argument bundle under ARG_TILE_UUID. The framework keeps fragment
   * arguments when it recreates the fragment.
   */
  public static SinglePhoneTileFragment newInstance(String paramString)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("ARG_TILE_UUID", paramString);
    SinglePhoneTileFragment localFragment = new SinglePhoneTileFragment();
    localFragment.setArguments(localBundle);
    return localFragment;
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Injection must come first, because appRaterDelegate, handler, dateProvider and the other
    // fields read just below are only filled by it.
    getComponent().inject(this);
    // When tile is null or the fragment is detached, both delegates stay null, and the lifecycle
    // methods below skip the work that needs them.
    if ((this.tile != null) && (isAdded()))
    {
      BaseActivity localBaseActivity = (BaseActivity)getActivity();
      this.phoneTileInteractionDelegate = new PhoneTileInteractionManager(this.tile.getTileId(), localBaseActivity.getTilesDelegate(), this.appRaterDelegate, this.handler);
      // The manager takes the interaction delegate built on the line above, so these two
      // constructions must stay in this order.
      this.phoneDetailStateManager = new PhoneDetailStateManager(getActivity().getApplicationContext(), localBaseActivity.getTilesDelegate(), this.tile.getTileId(), this.dateProvider, this.persistenceDelegate, this.phoneTileInteractionDelegate, this.remoteControlStateMachineManager, this.locationPersistor, this.handler, this.tileLocationListeners, this.tilesListeners);
    }
    return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // The manager is null when onCreateView had no tile. Otherwise it stops listening to tile
    // updates once the view is gone.
    if (this.phoneDetailStateManager != null) {
      this.phoneDetailStateManager.unregisterFromTiles();
    }
  }
  
  /**
   * Updates the widget first, then the three text views for the given state. The values 0 and 8
   * passed to setVisibility are View.VISIBLE and View.GONE. For example, CONNECTING_FAILED shows
   * the location, puts a linked message built with clickSpan into txtLastSeenAgo and hides
   * txtInfo; the check after the switch then turns link clicks on.
   */
  public void onDetailStateChanged(String paramString, DetailStateDelegate.TileDetailState paramTileDetailState, TileStateDelegate.TileState paramTileState)
  {
    this.phoneDetailWidget.setDetailState(paramTileDetailState);
    switch (paramTileDetailState)
    {
    case CURRENT_PHONE:
      this.txtLocation.setVisibility(0);
      this.txtLocation.setText(getResources().getString(2131821205));
      this.txtLastSeenAgo.setVisibility(0);
      this.txtLastSeenAgo.setText(2131821234);
      this.txtLastSeenAgo.setContentDescription(getString(2131821132, new Object[] { this.txtLastSeenAgo.getText() }));
      this.txtInfo.setVisibility(0);
      this.txtInfo.setText(2131821277);
      break;
    case WAITING_RING_CMD_RESPONSE:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setVisibility(0);
      this.txtLastSeenAgo.setText(2131821407);
      this.txtLastSeenAgo.setContentDescription(this.txtLastSeenAgo.getText());
      this.txtInfo.setVisibility(8);
      break;
    case OOR_NEARBY:
    // Both out-of-range states, near or far, show the location and the tile's last-seen time. The
    // LOST cases below run the same steps.
    case OOR_FAR:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setVisibility(0);
      this.txtLastSeenAgo.setText(TileUtils.getLastSeenText(this.tile, this.dateProvider));
      this.txtLastSeenAgo.setContentDescription(getString(2131821132, new Object[] { this.txtLastSeenAgo.getText() }));
      this.txtInfo.setVisibility(8);
      break;
    case LOST_NEARBY:
    case LOST_FAR:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setVisibility(0);
      this.txtLastSeenAgo.setText(TileUtils.getLastSeenText(this.tile, this.dateProvider));
      this.txtLastSeenAgo.setContentDescription(getString(2131821132, new Object[] { this.txtLastSeenAgo.getText() }));
      this.txtInfo.setVisibility(8);
      break;
    case CONNECTING:
      this.progressBar.setVisibility(0);
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setText(getResources().getString(2131820806));
      this.txtLastSeenAgo.setContentDescription(this.txtLastSeenAgo.getText());
      this.txtInfo.setVisibility(8);
      break;
    case CONNECTING_FAILED:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      setTextWithLink(this.txtLastSeenAgo, getString(2131820815), getString(2131820965), this.clickSpan, 2131099996, 2131100043);
      this.txtLastSeenAgo.setContentDescription(this.txtLastSeenAgo.getText());
      this.txtInfo.setVisibility(8);
      break;
    case CONNECTED:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setVisibility(0);
      this.txtLastSeenAgo.setText(2131821448);
      this.txtLastSeenAgo.setContentDescription(getString(2131821132, new Object[] { this.txtLastSeenAgo.getText() }));
      this.txtInfo.setVisibility(8);
      break;
    case CONNECTED_AND_RINGING:
      this.txtLocation.setVisibility(0);
      setLocationText(this.tile, this.txtLocation);
      this.txtLastSeenAgo.setText(2131821419);
      this.txtLastSeenAgo.setContentDescription(this.txtLastSeenAgo.getText());
      this.txtInfo.setVisibility(8);
      break;
    // The tile no longer exists, so the host activity closes, and the early return also skips the
    // link toggle below.
    case DOESNT_EXIST:
      getActivity().finish();
      return;
    default:
      break;
    }
    // Only the connecting-failed text carries a clickable link
    if (paramTileDetailState.equals(DetailStateDelegate.TileDetailState.CONNECTING_FAILED)) {
      this.txtLastSeenAgo.enableLinkClicks();
    } else {
      this.txtLastSeenAgo.disableLinkClicks();
    }
  }
  
  public void onPause()
  {
    // The same condition that guarded construction in onCreateView: without a tile nothing was
    // registered, so there is nothing to remove.
    if ((this.phoneDetailStateManager != null) && (this.phoneTileInteractionDelegate != null))
    {
      this.phoneDetailStateManager.removeListener(this);
      this.phoneTileInteractionDelegate.onPause();
    }
    ((DetailStateDelegate.PhoneTileInteractionDelegateProvider)getContext()).setPhoneTileInteractionDelegate(null);
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    // The tile check also protects onDetailStateChanged below, which uses phoneDetailWidget;
    // setUpViews builds that widget only when tile is non-null.
    if ((this.phoneDetailStateManager != null) && (this.phoneTileInteractionDelegate != null) && (this.tile != null))
    {
      this.phoneDetailStateManager.addListener(this);
      this.phoneTileInteractionDelegate.onResume();
      if (this.mqttFeatureManager.shouldDisconnectFromMqttWhenNecessary())
      {
        String str = this.persistenceDelegate.getPhoneTileUuid();
        // A reset happens only when a phone tile uuid is stored and it names a different tile from
        // this fragment's tileUuid. A null stored uuid leaves the delegate alone.
        if ((str != null) && (!str.equals(this.tileUuid))) {
          this.phoneTileInteractionDelegate.resetPhoneTile();
        }
      }
      // Pushes the manager's current state at once, so the screen is correct on resume without
      // waiting for the next change.
      onDetailStateChanged(this.tile.getTileId(), this.phoneDetailStateManager.getDetailState(), this.phoneDetailStateManager.getTileState());
    }
    ((DetailStateDelegate.PhoneTileInteractionDelegateProvider)getContext()).setPhoneTileInteractionDelegate(this.phoneTileInteractionDelegate);
  }
  
  protected void setUpOptionalViews() {}
  
  protected void setUpViews()
  {
    this.btnMain.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        // The delegate is null when no tile was loaded, and then a tap does nothing.
        if (SinglePhoneTileFragment.this.phoneTileInteractionDelegate != null) {
          SinglePhoneTileFragment.this.phoneTileInteractionDelegate.showPhoneTileFinder();
        }
      }
    });
    if (this.tile != null) {
      this.phoneDetailWidget = new PhoneDetailWidget(this.btnMain, this.brokenCircleView, this.imgTileIcon, this.progressBar, this.statusView, this.txtTileName, this.tile.getName());
    }
    this.brokenCircleView.setConcentricFillColor(ViewUtils.getColor(getContext(), 2131099712));
  }
}
