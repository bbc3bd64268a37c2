/*
 * Intro screen for partner sign-up. It inflates its layout, binds its views and attaches the
 * shared intro presenter to itself, and it routes back clicks to the host activity's back
 * handling.
 */
package com.garnoto.tile.partnernux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseIntroFragment;
import com.garnoto.tile.mvpviews.TileIntroView;

public class PartnerNuxSignUpFragment extends BaseIntroFragment implements TileIntroView {

  public static final String TAG = "com.garnoto.tile.partnernux.PartnerNuxSignUpFragment";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.p_fragment_partner_nux_sign_up, container, false);
    ButterKnife.bind(this, view);

    // The presenter is attached only after the views are bound, so any view call it makes finds
    // the bound fields.
    introViewPresenter.attachView(this);
    return view;
  }


  @OnClick
  public void onBackClicked(){
    // isAdded skips clicks that arrive after the fragment has left its activity, when getActivity
    // would give null and onBackPressed would throw.
    if (isAdded()) {
      getActivity().onBackPressed();
    }
  }
}
