package com.garnoto.tile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.garnoto.tile.R;

/**
 * Binds the dialog's four view fields by layout id. reset nulls them so the views are no longer
 * referenced.
 */
public class EnlistSocialHelpDialog$$ViewInjector<T extends EnlistSocialHelpDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.button_ask, "field 'askForHelpButton'");
    target.askForHelpButton = view;
    view = (View) finder.a(source, R.id.button_close, "field 'closeButton'");
    target.closeButton = view;
    view = (View) finder.a(source, R.id.location_picture_view, "field 'locationPictureView'");
    // Only this field needs castView, because it is typed ImageView while the others are plain
    // View.
    target.locationPictureView = finder.castView(view, R.id.location_picture_view, "field 'locationPictureView'");
    view = (View) finder.a(source, R.id.loading_text_view, "field 'loadingTextView'");
    target.loadingTextView = view;
  }

  /**
   * Clears the fields only. Listeners set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.askForHelpButton = null;
    target.closeButton = null;
    target.locationPictureView = null;
    target.loadingTextView = null;
  }
}
