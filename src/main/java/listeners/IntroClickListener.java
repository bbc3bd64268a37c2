package listeners;

import android.view.View;

import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment;

/**
 * Click handler for the buttons of LeftHomeWithoutXIntroFragment. The id picks the host callback;
 * each callback gets the fragment's analytics screen name.
 */
public final class IntroClickListener implements View.OnClickListener {

  private final LeftHomeWithoutXIntroFragment fragment;

  private final int id;

  public IntroClickListener(LeftHomeWithoutXIntroFragment fragment, int id) {
    this.fragment = fragment;
    this.id = id;
  }

  @Override
  public void onClick(View view) {
    LeftHomeWithoutXIntroFragment.InteractionListener listener = fragment.interactionListener;
    String screen = fragment.analyticsScreen;
    switch (id) {
      case 0:
        // "Set up trusted places" on the LYWX intro.
        listener.onAddAnotherPlace(screen);
        break;
      case 1:
        // "Add another location" on a confirmation.
        listener.onAddPlaceRequested(screen);
        break;
      case 2:
        // "Turn on" on a separation alert setup.
        listener.onTurnOnSmartAlerts(screen);
        break;
      case 3:
        // "Done" on a confirmation.
        listener.onSetupCompleted(screen);
        break;
      case 4:
      case 6:
        // The X closes a confirmation (4) or an intro (6).
        listener.onTrustedPlaceSetup(screen);
        break;
      case 5:
        // "No thanks" / "Not now".
        listener.onSmartAlertsEnabled(screen);
        break;
      default:
        break;
    }
  }
}
