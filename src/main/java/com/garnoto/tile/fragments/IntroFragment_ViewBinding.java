/*
 * Binds IntroFragment's four clickable views and later releases them. The constructor lets the
 * base binding handle its views first. For each id it then finds the required view, stores it on
 * the fragment, keeps its own reference and attaches a debouncing listener that calls the matching
 * fragment method. unbind reverses these steps and lets the base class unbind last.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class IntroFragment_ViewBinding extends BaseIntroFragment_ViewBinding {
  private IntroFragment target;

  private View logInView;

  private View buyATileView;

  private View watchVideoView;

  private View endpointView;

  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a broken layout fails here rather than later.
    view = Utils.findRequiredView(source, R.id.login, "field 'viewLogIn' and method 'logIn'");
    target.viewLogIn = view;
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy_a_tile, "field 'txtBuyATile' and method 'buyMoreTiles'");
    // castView checks that the view really is a TextView before storing it in the typed field.
    target.txtBuyATile = Utils.castView(view, R.id.txt_buy_a_tile, "field 'txtBuyATile'", TextView.class);
    buyATileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyMoreTiles();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_watch_video, "field 'txtWatchVideo' and method 'watchFullVideo'");
    target.txtWatchVideo = Utils.castView(view, R.id.txt_watch_video, "field 'txtWatchVideo'", TextView.class);
    watchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchFullVideo();
      }
    });
    // The endpoint link is bound even when the debug switch is off; IntroFragment only hides it.
    view = Utils.findRequiredView(source, R.id.txt_endpoint, "field 'txtEndpoint' and method 'onEndpointClick'");
    target.txtEndpoint = Utils.castView(view, R.id.txt_endpoint, "field 'txtEndpoint'", TextView.class);
    endpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndpointClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroFragment target = this.target;
    // The first call sets target to null, so any second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLogIn = null;
    target.txtBuyATile = null;
    target.txtWatchVideo = null;
    target.txtEndpoint = null;

    logInView.setOnClickListener(null);
    logInView = null;
    buyATileView.setOnClickListener(null);
    buyATileView = null;
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    endpointView.setOnClickListener(null);
    endpointView = null;

    // The base bindings are cleared last, which is the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}
