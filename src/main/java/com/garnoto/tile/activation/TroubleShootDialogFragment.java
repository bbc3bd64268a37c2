/*
 * Shows a full-window troubleshooting dialog for the product type chosen in the activation flow.
 * After the view is bound and dependencies are injected, it reads the selected product group,
 * reveals a power-on hint when that product code has one, and fills up to two tip image/text pairs
 * from the group's portfolio resources. Tip text is parsed as HTML, and every link in it is
 * rewritten to open the group's troubleshoot link. Showing the dialog, clicking a link and
 * dismissing it are each logged with the selected product code, and dismissal is passed on to an
 * optional listener; a dialog recreated from saved state closes itself at once.
 */
package com.garnoto.tile.activation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.ReportIssueActivity;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.ActivateTileSamplingFeatureFlagManager;
import com.garnoto.tile.di.DaggerDialogFragment;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;

import javax.inject.Inject;

public class TroubleShootDialogFragment extends DaggerDialogFragment {

    public static final String TAG = TroubleShootDialogFragment.class.getName();

    @Inject AddTileTypeManager addTileTypeManager;
    @Inject PicassoDiskBacked picassoDiskBacked;
    @Inject RemoteLogging remoteLogging;
    @Inject ActivateTileSamplingFeatureFlagManager activateTileSamplingFeatureFlagManager;

    @BindView(R.id.image_tip_1) ImageView imageTip1;
    @BindView(R.id.txt_tip_1) TextView txtTip1;
    @BindView(R.id.image_tip_2) ImageView imageTip2;
    @BindView(R.id.txt_tip_2) TextView txtTip2;
    @BindView(R.id.image_power_on) ImageView imagePowerOn;
    @BindView(R.id.txt_power_on) TextView txtPowerOn;
    @BindView(R.id.txt_contact_support) TextView txtContactSupport;
    /**
     * Set in onViewCreated and read later by the link click handler; it stays null when no type is
     * selected.
     */
    private ProductGroup productGroup;
    /**
     * Held only in memory, so a dialog rebuilt by the system has no listener until
     * setDismissListener is called again.
     */
    private TroubleShootDismissListener dismissListener;

    public static TroubleShootDialogFragment newInstance() {
        return new TroubleShootDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131492981, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window size and animation are reapplied, and the show event
        // below is logged again each time the dialog returns to the foreground.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setWindowAnimations(2131886698);
        logEvent("DID_SHOW_TROUBLESHOOTING_SCREEN");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null bundle means the dialog is being rebuilt after its state was saved, so it
        // closes instead of showing again; that dismissal still runs onDismiss, logging the
        // try-again event and notifying any listener.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before injection, and injection must come before the next line because
        // that line reads from the injected manager.
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        productGroup = addTileTypeManager.getSelectedTileType();
        // Without a product group or its resources, no tip or power-on view is touched; only the
        // contact-support visibility below is set.
        if (productGroup != null && productGroup.portfolio_resources != null) {
            if (ProductGroup.hasPowerOnButton(productGroup.code)) {
                txtPowerOn.setVisibility(View.VISIBLE);
                imagePowerOn.setVisibility(View.VISIBLE);
            }
            loadTip(productGroup.portfolio_resources.troubleshoot_tip1_image,
                    productGroup.portfolio_resources.troubleshoot_tip1_instruction, txtTip1, imageTip1);
            loadTip(productGroup.portfolio_resources.troubleshoot_tip2_image,
                    productGroup.portfolio_resources.troubleshoot_tip2_instruction, txtTip2, imageTip2);
        }
        // Contact support is shown only while the sampling feature flag is on, independent of the
        // product group checks above.
        ViewUtils.setVisible(activateTileSamplingFeatureFlagManager.isFeatureEnabled(), new View[]{txtContactSupport});
    }

    /**
     * An image/text pair is revealed only when the image resource exists, the instruction is
     * non-empty and the image loader returns a request; in every other case both views keep
     * whatever visibility they already had.
     */
    private void loadTip(MediaResource mediaResource, String instruction, TextView txtTip, ImageView imageTip) {
        if (mediaResource != null && !TextUtils.isEmpty(instruction)) {
            RequestCreator requestCreator = picassoDiskBacked.load(mediaResource);
            if (requestCreator == null) return;
            requestCreator.into(imageTip);
            setHtmlText(txtTip, instruction);
            imageTip.setVisibility(View.VISIBLE);
            txtTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Html.fromHtml returns an immutable Spanned, so it is copied into a SpannableStringBuilder to
     * allow swapping spans, and LinkMovementMethod is what makes the replacement spans respond to
     * taps. For example, instruction text with two anchors yields two URLSpans, and both are
     * replaced.
     */
    private void setHtmlText(final TextView textView, String text) {
        Spanned result = Html.fromHtml(text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(result);
        URLSpan[] spans = stringBuilder.getSpans(0, result.length(), URLSpan.class);
        for (URLSpan span: spans) {
            linkifySpan(stringBuilder, span);
        }
        textView.setText(stringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Replaces the URL span with one that opens the product's troubleshoot link
    private void linkifySpan(SpannableStringBuilder stringBuilder, URLSpan span) {
        // The original span's range and flags are copied so the new clickable span covers exactly
        // the same text; the URL span is removed afterwards so only the new handler reacts to a
        // tap.
        int start = stringBuilder.getSpanStart(span);
        int end = stringBuilder.getSpanEnd(span);
        int flags = stringBuilder.getSpanFlags(span);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Any failure, such as a missing link or no app able to open it, shows a short
                // toast; the click is logged either way.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(productGroup.portfolio_resources.troubleshoot_link_android));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Failed to access link", Toast.LENGTH_SHORT).show();
                }
                logEvent("DID_CLICK_LINK");
            }
        };
        stringBuilder.setSpan(clickableSpan, start, end, flags);
        stringBuilder.removeSpan(span);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        logEvent("DID_CLICK_TRY_AGAIN_BUTTON");
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @OnClick public void onClickTryAgain() {
        dismiss();
    }

    /**
     * Opens the issue report screen with a fixed subject, and the dialog stays open behind it.
     */
    @OnClick public void onClickContactSupport() {
        new ReportIssueActivity.Builder().setSubject("[FEEDBACK TROUBLESHOOTER]").start(getActivity());
    }

    /**
     * The product code is looked up on each call rather than cached, and it is put in the bundle
     * even when null.
     */
    private void logEvent(String event) {
        Bundle properties = new Bundle();
        String productCode = addTileTypeManager.getSelectedProductCode();
        properties.putString("product_code", productCode);
        remoteLogging.logEvent(event, properties);
    }

    public void setDismissListener(TroubleShootDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface TroubleShootDismissListener {
        void onDismissed();
    }
}
