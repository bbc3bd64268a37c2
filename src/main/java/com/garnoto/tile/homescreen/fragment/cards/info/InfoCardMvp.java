/*
 * Contract for a generic info card: the view takes a title, icon, button text and image and can
 * re-enable clicks, while the presenter attaches a view, fills a menu and handles menu item,
 * button and media clicks.
 */
package com.garnoto.tile.homescreen.fragment.cards.info;

import android.view.Menu;

import com.garnoto.tile.presenters.BaseMvpView;

public interface InfoCardMvp {

    public static interface View extends BaseMvpView {

        void resetCardClick();

        void setTitle(int title);

        void setIcon(int resourceId);

        void setButtonText(String buttonText);

        void showImage(int resourceId, int imageDescriptionResId);
    }

    public static interface Presenter {

        void attachView(View view);

        void onItemSelected(int itemId);

        void onButtonClick();

        void onCreateMenu(Menu menu);

        void onMediaClick();
    }
}
