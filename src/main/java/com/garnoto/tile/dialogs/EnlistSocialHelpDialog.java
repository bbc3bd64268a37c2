/*
 * Shows an untitled dialog with a transparent window, an ask button, a close button and a picture
 * area that starts behind a loading text. The constructor sets the content, binds the views
 * through the generated injector, requests a location image from EnlistSocialHelpManager and wires
 * both buttons to caller-supplied listeners. The image arrives through onImageReady, which swaps
 * the loading text for the picture.
 */
package com.garnoto.tile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;


import com.garnoto.tile.listeners.ImageReadyListener;
import com.garnoto.tile.managers.EnlistSocialHelpManager;
import com.garnoto.tile.utils.ViewUtils;

public class EnlistSocialHelpDialog extends Dialog implements ImageReadyListener {


    View askForHelpButton;
    View closeButton;
    ImageView locationPictureView;
    View loadingTextView;

    public EnlistSocialHelpDialog(Context context, View.OnClickListener helpListener, View.OnClickListener closeListener, String tileId, String ringId, EnlistSocialHelpManager socialHelpManager) {
        super(context);
        // Android requires window features to be requested before setContentView, so this comes
        // first; the transparent background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(2130903070);


        // Injection searches the decor view, so it must follow setContentView; until it runs,
        // every view field is null.
        new EnlistSocialHelpDialog$$ViewInjector<EnlistSocialHelpDialog>().inject(this, getWindow().getDecorView());

        // Request the location image; it is delivered to onImageReady
        socialHelpManager.loadLocationImage(this);

        setClickListeners(helpListener, closeListener);
    }

    @Override
    public void onImageReady(Bitmap mapBitmap) {
        // The loading text is hidden and the picture revealed in the same call that sets the
        // bitmap.
        loadingTextView.setVisibility(View.GONE);
        locationPictureView.setVisibility(View.VISIBLE);
        locationPictureView.setImageBitmap(mapBitmap);
    }

    private void setClickListeners(View.OnClickListener onClickListener, View.OnClickListener closeButtonListener){
        askForHelpButton.setOnClickListener(onClickListener);
        closeButton.setOnClickListener(closeButtonListener);
        // getDimension returns a float pixel value and the cast truncates it, so 12.75 becomes 12.
        // The same value then enlarges the close button's touch area on all four sides.
        int padding = (int) getContext().getResources().getDimension(2131361950);
        ViewUtils.expandTouchArea(closeButton, padding, padding, padding, padding);
    }

}
