/*
 * Declares what an intro screen must show on behalf of its presenter: eleven step methods that
 * take no arguments, plus setters for a title and a message text, on top of the shared BaseMvpView
 * contract.
 */
package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;

public interface TileIntroView extends BaseMvpView {

  void showIntroStepOne();
  void showIntroStepTwo();
  void showIntroStepThree();
  void showIntroStepFour();
  void showIntroStepFive();
  void showIntroStepSix();
  void showIntroStepSeven();
  void showIntroStepEight();
  void showIntroStepNine();
  void showIntroStepTen();
  void showIntroStepEleven();
  void showIntroTitle(String title);
  void showIntroMessage(String message);

}
