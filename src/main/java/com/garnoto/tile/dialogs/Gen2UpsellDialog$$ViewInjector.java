package com.garnoto.tile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.garnoto.tile.R;

/**
 * Maps the shared layout's ids onto this dialog's fields: location_picture_view becomes
 * upsellImage and button_ask becomes retileButton.
 */
public class Gen2UpsellDialog$$ViewInjector<T extends Gen2UpsellDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.location_picture_view, "field 'upsellImage'");
    target.upsellImage = finder.castView(view, R.id.location_picture_view, "field 'upsellImage'");
    view = (View) finder.a(source, R.id.loading_text_view, "field 'loadingTextView'");
    target.loadingTextView = view;
    view = (View) finder.a(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = (View) finder.a(source, R.id.bodyTextView, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.bodyTextView, "field 'bodyTextView'");
    view = (View) finder.a(source, R.id.button_ask, "field 'retileButton'");
    target.retileButton = finder.castView(view, R.id.button_ask, "field 'retileButton'");
    view = (View) finder.a(source, R.id.calloutText, "field 'calloutText'");
    target.calloutText = finder.castView(view, R.id.calloutText, "field 'calloutText'");
    // The close button gets only a click handler and no field. Its listener therefore survives
    // reset, which has nothing of it to clear.
    view = (View) finder.a(source, R.id.button_close, "method 'close'");
    view.setOnClickListener(new Gen2UpsellDialog$$ViewInjector$1(this, target));
  }

  /**
   * Clears the fields only. The close button's listener stays attached to its view.
   */
  @Override public void reset(T target) {
    target.upsellImage = null;
    target.loadingTextView = null;
    target.titleTextView = null;
    target.bodyTextView = null;
    target.retileButton = null;
    target.calloutText = null;
  }
}
