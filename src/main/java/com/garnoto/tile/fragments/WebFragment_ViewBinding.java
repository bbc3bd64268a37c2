package com.garnoto.tile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * Binding of WebFragment, the base of the web screens' bindings. This WebFragment binds no views
 * of its own; its subclasses' bindings bind their web views and then call up here.
 */
public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
