/*
 * Holds the typed children of a ConstraintLayout that carries two Buttons, three
 * AutoFitFontTextViews, a photo ImageView and a video TextureView. bind searches for eight IDs one
 * after another and returns a holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first ID that was missing.
 */
package com.garnoto.tile.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class TurnKeyTurnOnActivationSingleInstructionViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button bigNextButton;
    /**
     * Despite its name, this field is an AutoFitFontTextView, not a Button, so only text-view
     * methods apply to it.
     */
    public final AutoFitFontTextView continueButton;
    public final ImageView devicePhoto;
    public final TextureView deviceVideo;
    public final AutoFitFontTextView instructionText;
    public final AutoFitFontTextView linkHaveATilePlus;
    public final Button scanQrCodeButton;

    public TurnKeyTurnOnActivationSingleInstructionViewBinding(ConstraintLayout constraintLayout, Button button, AutoFitFontTextView autoFitFontTextView, ImageView imageView, TextureView textureView, AutoFitFontTextView autoFitFontTextView2, AutoFitFontTextView autoFitFontTextView3, Button button2) {
        this.root = constraintLayout;
        this.bigNextButton = button;
        this.continueButton = autoFitFontTextView;
        this.devicePhoto = imageView;
        this.deviceVideo = textureView;
        this.instructionText = autoFitFontTextView2;
        this.linkHaveATilePlus = autoFitFontTextView3;
        this.scanQrCodeButton = button2;
    }

    /**
     * Lookups run in a fixed order: bigNextBtn, continueBtn, devicePhoto, deviceVideo,
     * instruction_text, linkHaveATilePlus, mediaBarrier, scanQRCodeBtn. i is reassigned before
     * each one, so if, say, devicePhoto and deviceVideo are both absent, only devicePhoto is
     * reported.
     */
    public static TurnKeyTurnOnActivationSingleInstructionViewBinding bind(View view) {
        int i = R.id.bigNextBtn;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.continueBtn;
            AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, i);
            if (autoFitFontTextView != null) {
                i = R.id.devicePhoto;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.deviceVideo;
                    TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, i);
                    if (textureView != null) {
                        i = R.id.instruction_text;
                        AutoFitFontTextView autoFitFontTextView2 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, i);
                        if (autoFitFontTextView2 != null) {
                            i = R.id.linkHaveATilePlus;
                            AutoFitFontTextView autoFitFontTextView3 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, i);
                            if (autoFitFontTextView3 != null) {
                                i = R.id.mediaBarrier;
                                // The Barrier must be present for bind to succeed, yet it is not
                                // passed to the constructor and has no field.
                                if (((Barrier) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.scanQRCodeBtn;
                                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                    if (button2 != null) {
                                        // Arguments follow the constructor's parameter order. The
                                        // three text views go to continueButton, instructionText
                                        // and linkHaveATilePlus in that sequence, so swapping
                                        // lookups here would silently mislabel fields.
                                        return new TurnKeyTurnOnActivationSingleInstructionViewBinding((ConstraintLayout) view, button, autoFitFontTextView, imageView, textureView, autoFitFontTextView2, autoFitFontTextView3, button2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure point for all eight checks. The message uses the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
