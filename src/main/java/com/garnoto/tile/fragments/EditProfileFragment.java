/*
 * Lets the user position a picked image under a circular punch-through hole, crop the square
 * around that hole and upload it as the profile picture. newInstance stores the image file in the
 * arguments, onCreate injects the delegates and reads the file back, and onCreateView loads the
 * file into the image view and makes it draggable. done() combines the hole's position with the
 * image's dragged position to cut a bitmap from the image's drawing cache, saves it to a temporary
 * file and sends it through the account delegate, with a loading dialog shown until a callback
 * arrives. The cancel button and the action bar's right button delete the source file and go back.
 */
package com.garnoto.tile.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.PunchThroughView;

import java.io.File;
import java.util.EnumSet;

public class EditProfileFragment extends ActionBarRightBtnBaseFragment {

    public static final String TAG = EditProfileFragment.class.getName();

    private Unbinder unbinder;
    /**
     * Image passed in through newInstance; it is deleted on cancel, on the right action-bar button
     * and after a successful upload, but kept when an upload fails or the device is offline.
     */
    private File imageFile;
    /**
     * Assigned only when done() starts an upload; onDestroyView and each upload callback dismiss
     * it through ViewUtils.dismissSafely.
     */
    private Dialog loadingDialog;

    @Inject AccountDelegate accountDelegate;
    @Inject AuthenticationDelegate authenticationDelegate;

    @BindView(R.id.img_profile) ImageView imgProfile;
    @BindView(R.id.view_cancel) View viewCancel;
    @BindView(R.id.view_done) View viewDone;
    @BindView(R.id.punch_through_view) PunchThroughView punchThroughView;

    public static EditProfileFragment newInstance(File imageFile) {
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putSerializable("EXTRA_IMAGE_FILE", imageFile);
        editProfileFragment.setArguments(bundle);
        return editProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the arguments are read; the injected delegates are first used when
        // done() runs.
        getComponent().inject(this);
        imageFile = (File) getArguments().getSerializable("EXTRA_IMAGE_FILE");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Picasso loads the file asynchronously, so the image view may still be empty right after
        // this call returns.
        Picasso.with(getActivity()).load(imageFile).into(imgProfile);

        setupImageDrag();

        ViewUtils.setAlphaOnTouch(viewCancel,0.5f);
        ViewUtils.setAlphaOnTouch(viewDone,0.5f);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.dismissSafely(loadingDialog);
        // Unbinding nulls the bound view fields, so no code may touch them after this point.
        unbinder.unbind();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupImageDrag() {
        // The listener returns true for every event, which consumes ACTION_DOWN and so keeps the
        // move events of the same gesture coming to it.
        imgProfile.setOnTouchListener(new View.OnTouchListener() {

            float x, y, offsetX, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getRawX();
                        y = event.getRawY();
                        // The offsets record where inside the image the finger landed; for
                        // example, a touch at raw (300, 500) on an image at (100, 200) gives
                        // offsets (200, 300).
                        offsetX = x - imgProfile.getX();
                        offsetY = y - imgProfile.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float x = event.getRawX();
                        final float y = event.getRawY();
                        // Subtracting the offsets keeps the grab point under the finger: raw (350,
                        // 560) minus offsets (200, 300) places the image at (150, 260).
                        final float newX = x - offsetX;
                        final float newY = y - offsetY;
                        imgProfile.setX(newX);
                        imgProfile.setY(newY);

                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.view_done) public void done() {
        // Crop the square around the punch-through hole, relative to the dragged image
        int radius = punchThroughView.getHoleRadius();
        // The hole centre is relative to the punch-through view, so adding that view's position
        // gives the square's top-left corner in parent coordinates; for example, radius 100,
        // centre (300, 400) and the view at (0, 50) give x1 = 200, y1 = 350.
        int x1 = punchThroughView.getHoleCenterX() - radius + (int)punchThroughView.getX();
        int y1 = punchThroughView.getHoleCenterY() - radius + (int)punchThroughView.getY();

        // Subtracting the image's dragged position moves the corner into the image's own
        // coordinates; with the image at (150, 260) the corner becomes (50, 90).
        x1 -= (int) imgProfile.getX();
        y1 -= (int) imgProfile.getY();

        // The side of the square equals the hole's diameter, so the example ends at (250, 290).
        int x2 = x1 + radius*2;
        int y2 = y1 + radius*2;

        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // image; it is turned off again once the crop has been taken.
        imgProfile.setDrawingCacheEnabled(true);
        imgProfile.buildDrawingCache();

        Bitmap bitmap = GeneralUtils.cropBitmap(imgProfile.getDrawingCache(),
                x1,x2,y1,y2);
        imgProfile.setDrawingCacheEnabled(false);

        // The cropped bitmap is written to a temporary file at quality 100, and each of the three
        // callbacks deletes that file whatever the outcome.
        final File tempFile = FileUtils.createTempImageFile(getActivity());
        if (FileUtils.saveBitmapToFile(bitmap, tempFile, 100)) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
            accountDelegate.updateProfilePicture(authenticationDelegate.getUserUuid(),
                    tempFile, new GenericCallListener() {

                        @Override
                        public void onSuccess() {
                            // A callback can arrive after the fragment has left its activity,
                            // hence the null checks before going back or showing a toast.
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                            tempFile.delete();
                            // Only the success path also removes the source image; the failure and
                            // offline paths keep it.
                            imageFile.delete();
                            ViewUtils.dismissSafely(loadingDialog);
                        }

                        @Override
                        public void onFailure() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.unable_to_add_image, Toast.LENGTH_LONG).show();
                            }
                            tempFile.delete();
                            ViewUtils.dismissSafely(loadingDialog);
                        }

                        @Override
                        public void onNetworkUnavailable() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.offline, Toast.LENGTH_LONG).show();
                            }
                            tempFile.delete();
                            ViewUtils.dismissSafely(loadingDialog);
                        }
                    });
        } else {
            // Reached when saving the cropped bitmap fails; no dialog is shown and nothing is
            // uploaded.
            Toast.makeText(getActivity(), R.string.unable_to_add_image, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.view_cancel) public void cancel() {
        imageFile.delete();
        getActivity().onBackPressed();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        // Shows a back chevron, title text and a right button, and the next line labels that
        // button with the add string.
        dynamicActionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON));
        dynamicActionBarView.setBtnRightText(getString(R.string.add));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {
        // Unlike cancel, the chevron leaves the source image file in place.
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView dynamicActionBarView) {
        // The right action-bar button discards the source image and leaves, just as cancel does,
        // without uploading anything.
        imageFile.delete();
        getActivity().onBackPressed();
    }
}
