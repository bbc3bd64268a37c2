/*
 * Reuses the social-help dialog's content value and restyles it as an upsell in a transparent,
 * untitled window. The image is shown at once from a resource and the loading text is hidden.
 * Title, body, callout and button texts and paddings come from resources. The caller's listener
 * goes on the retile button; the close button dismisses through close(), which the injector wires.
 */
package com.garnoto.tile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;


public class Gen2UpsellDialog extends Dialog{

    TextView bodyTextView;
    TextView calloutText;
    View loadingTextView;
    TextView retileButton;
    TextView titleTextView;
    ImageView upsellImage;

    public Gen2UpsellDialog(Context context, View.OnClickListener retileButtonListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(2130903070);
        new Gen2UpsellDialog$$ViewInjector<Gen2UpsellDialog>().inject(this, getWindow().getDecorView());

        // No image is loaded later here, so the picture is made visible immediately and the
        // loading placeholder hidden below.
        upsellImage.setVisibility(View.VISIBLE);
        upsellImage.setImageResource(2130837668);
        upsellImage.setPadding(0, (int) context.getResources().getDimension(2131361839), 0, 0);

        loadingTextView.setVisibility(View.GONE);
        retileButton.setOnClickListener(retileButtonListener);
        retileButton.setText(2131558447);
        titleTextView.setText(2131558649);
        bodyTextView.setText(2131558647);
        // Using the same dimension for left and right padding keeps the body text horizontally
        // centered.
        bodyTextView.setPadding((int) context.getResources().getDimension(2131361838),
                0, (int) context.getResources().getDimension(2131361838),
                (int) context.getResources().getDimension(2131361839));
        calloutText.setVisibility(View.VISIBLE);
        calloutText.setText(2131558648);
    }

    public void close(){
        dismiss();
    }

}
