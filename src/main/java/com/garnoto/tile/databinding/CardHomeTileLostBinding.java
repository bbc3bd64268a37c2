/*
 * Typed access to card_home_tile_lost: a CardView with the tile thumbnail and container, title,
 * status and address texts, nearby and last-location texts, a map screenshot, progress and
 * disconnected indicators, a more menu, and an nwf container with its divider and link text.
 * inflate creates the layout and passes its root to bind. bind looks up all nineteen child views
 * in a fixed order and throws naming the first missing ID. The root appears twice: as rootView,
 * returned by getRoot, and as the card field. The tile_container include is wrapped in its own
 * LayoutNodeTileContainerBinding.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.TileThumbnailView;

/**
 * Binding for R.layout.card_home_tile_lost.
 */
public final class CardHomeTileLostBinding implements ViewBinding {
  private final CardView rootView;

  public final AutoFitFontTextView btnFind;

  public final ImageView iconPanic;

  public final AppCompatImageView imgMaximize;

  public final ImageView menuMore;

  public final ProgressBar progressBar;

  public final TileThumbnailView tileIcon;

  public final AutoFitFontTextView title;

  public final AutoFitFontTextView txtAddress;

  public final AutoFitFontTextView txtStatus;

  /**
   * Not a child view: bind sets it to the root itself, so card and getRoot() are the same CardView
   * object.
   */
  public final CardView card;

  /**
   * Keeps the binding built from the included tile_container view rather than the view itself.
   */
  public final LayoutNodeTileContainerBinding tileContainer;

  public final TextView nearbyText;

  public final TextView lastLocationText;

  public final View statusContainer;

  public final View progressView;

  public final View disconnectedIcon;

  public final TileMapScreenshotImageView mapScreenshot;

  public final View nwfContainer;

  public final View nwfDivider;

  public final TextView nwfLinkText;

  /**
   * Stores the views it is given without checking them. Building one directly skips bind's
   * missing-view checks, so every argument has to come from the same inflated card_home_tile_lost
   * tree.
   */
  public CardHomeTileLostBinding(CardView rootView, AutoFitFontTextView btnFind, ImageView iconPanic, AppCompatImageView imgMaximize, ImageView menuMore, ProgressBar progressBar, TileThumbnailView tileIcon, AutoFitFontTextView title, AutoFitFontTextView txtAddress, AutoFitFontTextView txtStatus,
      CardView card, LayoutNodeTileContainerBinding tileContainer, TextView nearbyText, TextView lastLocationText, View statusContainer, View progressView, View disconnectedIcon, TileMapScreenshotImageView mapScreenshot, View nwfContainer, View nwfDivider, TextView nwfLinkText) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.iconPanic = iconPanic;
    this.imgMaximize = imgMaximize;
    this.menuMore = menuMore;
    this.progressBar = progressBar;
    this.tileIcon = tileIcon;
    this.title = title;
    this.txtAddress = txtAddress;
    this.txtStatus = txtStatus;
    this.card = card;
    this.tileContainer = tileContainer;
    this.nearbyText = nearbyText;
    this.lastLocationText = lastLocationText;
    this.statusContainer = statusContainer;
    this.progressView = progressView;
    this.disconnectedIcon = disconnectedIcon;
    this.mapScreenshot = mapScreenshot;
    this.nwfContainer = nwfContainer;
    this.nwfDivider = nwfDivider;
    this.nwfLinkText = nwfLinkText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardHomeTileLostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false, so it, not parent, is returned and bound.
   * attachToParent true then adds it to parent, which must be non-null.
   */
  public static CardHomeTileLostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home_tile_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardHomeTileLostBinding bind(View rootView) {
    int id;
    // id is set before each of the nineteen lookups, so a break leaves it on the failing ID. For
    // example, if menu_more is absent the block ends there, and progress_bar and every later ID
    // are never looked up.
    missingId: {
      id = R.id.btn_find;
      AutoFitFontTextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.icon_panic;
      ImageView iconPanic = ViewBindings.findChildViewById(rootView, id);
      if (iconPanic == null) {
        break missingId;
      }

      id = R.id.img_maximize;
      AppCompatImageView imgMaximize = ViewBindings.findChildViewById(rootView, id);
      if (imgMaximize == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tile_icon;
      TileThumbnailView tileIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AutoFitFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_address;
      AutoFitFontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_status;
      AutoFitFontTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // There is no lookup for the card: the root is cast and reused. A root that is not a
      // CardView fails here with a ClassCastException before the remaining children are checked.
      CardView card = (CardView) rootView;

      id = R.id.tile_container;
      View tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }
      // tile_container is located as a plain View and handed to
      // LayoutNodeTileContainerBinding.bind; that result is what the field keeps.
      LayoutNodeTileContainerBinding binding_tileContainer = LayoutNodeTileContainerBinding.bind(tileContainer);

      id = R.id.nearby_text;
      TextView nearbyText = ViewBindings.findChildViewById(rootView, id);
      if (nearbyText == null) {
        break missingId;
      }

      id = R.id.last_location_text;
      TextView lastLocationText = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationText == null) {
        break missingId;
      }

      // statusContainer, progressView and disconnectedIcon are typed only as View, so callers need
      // a cast for any widget-specific method.
      id = R.id.status_container;
      View statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.disconnected_icon;
      View disconnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedIcon == null) {
        break missingId;
      }

      id = R.id.map_screenshot;
      TileMapScreenshotImageView mapScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (mapScreenshot == null) {
        break missingId;
      }

      // The three nwf views come last in the order, so a layout missing one of them fails only
      // after every other child was found.
      id = R.id.nwf_container;
      View nwfContainer = ViewBindings.findChildViewById(rootView, id);
      if (nwfContainer == null) {
        break missingId;
      }

      id = R.id.nwf_divider;
      View nwfDivider = ViewBindings.findChildViewById(rootView, id);
      if (nwfDivider == null) {
        break missingId;
      }

      id = R.id.nwf_link_text;
      TextView nwfLinkText = ViewBindings.findChildViewById(rootView, id);
      if (nwfLinkText == null) {
        break missingId;
      }

      // rootView is passed twice: once cast for the root field, and once as the already cast card.
      return new CardHomeTileLostBinding((CardView) rootView, btnFind, iconPanic, imgMaximize, menuMore, progressBar, tileIcon, title, txtAddress, txtStatus,
          card, binding_tileContainer, nearbyText, lastLocationText, statusContainer, progressView, disconnectedIcon, mapScreenshot, nwfContainer, nwfDivider, nwfLinkText);
    }
    // Turns the failing int ID into its package:id/entry resource name, for example ending in
    // id/nwf_link_text when that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
