/*
 * Binds EnlistSocialHelpDialog's four view fields to views found by id under a source view, and
 * reset clears them again.
 */
package com.garnoto.tile.dialogs;

import butterknife.internal.Utils;
import android.widget.ImageView;

import android.view.View;


import com.garnoto.tile.R;

public class EnlistSocialHelpDialog$$ViewInjector<T extends EnlistSocialHelpDialog> {
  public void inject(final T target, android.view.View source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent under source,
    // so a layout lacking any of these four views breaks injection.
    view = (View) Utils.findRequiredView(source, R.id.button_ask, "field 'askForHelpButton'");
    target.askForHelpButton = view;
    view = (View) Utils.findRequiredView(source, R.id.button_close, "field 'closeButton'");
    target.closeButton = view;
    view = (View) Utils.findRequiredView(source, R.id.location_picture_view, "field 'locationPictureView'");
    // locationPictureView is the one field cast, because the other three are plain View; castView
    // names the field if the found view is not an ImageView.
    target.locationPictureView = Utils.castView(view, R.id.location_picture_view, "field 'locationPictureView'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.loading_text_view, "field 'loadingTextView'");
    target.loadingTextView = view;
  }

  public void reset(T target) {
    // Nulling the fields drops the dialog's references to its views.
    target.askForHelpButton = null;
    target.closeButton = null;
    target.locationPictureView = null;
    target.loadingTextView = null;
  }
}
