/*
 * Builds the dialog shown while a product waits for the user to authorize it. The title and
 * instructions come from the product's portfolio resources when they are present, and from string
 * resources otherwise. An image is loaded into the layout only when the asset delegate supplies a
 * request for the product code. Cancelling the dialog calls back into the BLE client and logs an
 * event, so the BLE side learns when the user backs out.
 */
package com.garnoto.tile.activation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.Product;

public class PressButtonDialogFactory {

    /**
     * Looks up the product record whose portfolio text can override the default title and
     * instructions.
     */
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final DefaultAssetDelegate defaultAssetDelegate;
    private TileBleClient tileBleClient;
    private RemoteLogging remoteLogging;

    public PressButtonDialogFactory(ProductArchetypeDelegate productArchetypeDelegate, DefaultAssetDelegate defaultAssetDelegate, TileBleClient tileBleClient, RemoteLogging remoteLogging) {
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.defaultAssetDelegate = defaultAssetDelegate;
        this.tileBleClient = tileBleClient;
        this.remoteLogging = remoteLogging;
    }

    /**
     * Each call inflates a fresh custom view, so every dialog returned has its own views and its
     * own cancel listener.
     */
    public Dialog createUserAuthorizationDialog(Context context, String productCode) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        View customViewGroup = LayoutInflater.from(context).inflate(2131493164, null);
        Product product = productArchetypeDelegate.getProductById(productCode);
        // A null product or null portfolio makes every override below fall back to the string
        // resources, so the dialog never dereferences missing product data.
        boolean hasPortfolio = product != null && product.portfolio_resources != null;
        // A null or empty portfolio title both count as absent, because TextUtils.isEmpty treats
        // the two the same.
        boolean hasCustomTitle = hasPortfolio && !TextUtils.isEmpty(product.portfolio_resources.user_authorization_title);
        String title = hasCustomTitle ? product.portfolio_resources.user_authorization_title : context.getString(2131821706);
        ((TextView) customViewGroup.findViewById(R.id.user_authorize_title_text)).setText(title);
        // Only the first entry of the instructions array is shown; a null or zero-length array
        // falls back to the default instructions string.
        boolean hasCustomInstructions = hasPortfolio && product.portfolio_resources.user_authorization_instructions != null
                && product.portfolio_resources.user_authorization_instructions.length > 0;
        String instructions = hasCustomInstructions ? product.portfolio_resources.user_authorization_instructions[0] : context.getString(2131821705);
        ((TextView) customViewGroup.findViewById(R.id.user_authorize_instructions_text)).setText(instructions);
        // When no request is returned, the image view is left untouched and keeps whatever
        // visibility the layout gives it.
        RequestCreator requestCreator = defaultAssetDelegate.getDefaultAssetRequest(productCode);
        if (requestCreator != null) {
            ImageView imageView = (ImageView) customViewGroup.findViewById(R.id.press_button_image);
            requestCreator.into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
        // The listener runs on cancel, for example back press or an outside touch, and not on a
        // plain dismiss, so programmatic dismissal does not cancel the authorization.
        builder.cancelListener((DialogInterface.OnCancelListener) dialog -> {
            tileBleClient.cancelUserAuthorization();
            remoteLogging.logEvent("DID_CANCEL_USER_AUTHORIZATION");
        });

        // The false argument keeps MaterialDialogs from wrapping the custom view in a scroll view.
        builder.customView(customViewGroup, false);
        return builder.pc();
    }
}
