/*
 * Binds the fragment's WebView on top of the bindings that WebFragment_ViewBinding sets up. The
 * superclass binds first in the constructor and unbinds last, so teardown runs in reverse order of
 * setup. A second unbind throws because the target is already cleared.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class InAppHelpFragment_ViewBinding extends WebFragment_ViewBinding {
  private InAppHelpFragment target;

  public InAppHelpFragment_ViewBinding(InAppHelpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InAppHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
