/*
 * Binds Gen2UpsellDialog's six view fields by id under a source view, and hooks the close button
 * to the dialog's close method; reset clears the fields. The ids match those used for the
 * social-help dialog, and both dialogs pass the same value to setContentView.
 */
package com.garnoto.tile.dialogs;

import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;


import com.garnoto.tile.R;

public class Gen2UpsellDialog$$ViewInjector<T extends Gen2UpsellDialog> {
  public void inject(final T target, android.view.View source) {
    View view;
    view = (View) Utils.findRequiredView(source, R.id.location_picture_view, "field 'upsellImage'");
    target.upsellImage = Utils.castView(view, R.id.location_picture_view, "field 'upsellImage'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.loading_text_view, "field 'loadingTextView'");
    target.loadingTextView = view;
    view = (View) Utils.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = Utils.castView(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.bodyTextView, "field 'bodyTextView'");
    target.bodyTextView = Utils.castView(view, R.id.bodyTextView, "field 'bodyTextView'", TextView.class);
    // button_ask is bound here as retileButton and has to be a TextView, whereas the social-help
    // injector accepts any View for the same id.
    view = (View) Utils.findRequiredView(source, R.id.button_ask, "field 'retileButton'");
    target.retileButton = Utils.castView(view, R.id.button_ask, "field 'retileButton'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.calloutText, "field 'calloutText'");
    target.calloutText = Utils.castView(view, R.id.calloutText, "field 'calloutText'", TextView.class);
    // The close button gets no field. It is looked up only to attach the listener, so its
    // description names the method rather than a field.
    view = (View) Utils.findRequiredView(source, R.id.button_close, "method 'close'");
    view.setOnClickListener(new Gen2UpsellDialog$$ViewInjector$1(this, target));
  }

  /**
   * Only the six fields are nulled.
   */
  public void reset(T target) {
    target.upsellImage = null;
    target.loadingTextView = null;
    target.titleTextView = null;
    target.bodyTextView = null;
    target.retileButton = null;
    target.calloutText = null;
  }
}
