/*
 * Guides the user through turning on Bluetooth and location before moving on in the intro flow.
 * For each, it shows an enable button, a spinner while enabling, or a check mark. A broadcast
 * receiver, registered in onCreateView and unregistered in onDestroyView, updates the Bluetooth
 * views from system state changes. A Handler-driven poller, started in onResume and removed in
 * onPause, refreshes the location views and the continue text color. Both the poller and the
 * continue button read the visibility of the two check marks to decide whether to move on, and a
 * static flag resumes the permission check after a trip to location settings.
 */
package com.garnoto.tile.fragments;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.IntroActivity;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.listeners.PermissionDialogReciever;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.ViewUtils;

public class PermissionsFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Passed to the hosting activity in proceedToIntro.
     */
    public static final String TAG = "com.garnoto.tile.fragments.PermissionsFragment";

    /**
     * Holds the location result of the latest poll; only the poller writes it.
     */
    private boolean locationEnabled ;
    /**
     * Set once the user taps either enable button. After that, the poller moves on by itself as
     * soon as both check marks are visible, instead of waiting for a continue tap.
     */
    private boolean enableRequested = false ;
    /**
     * Static, so it outlives this fragment instance while the user is in system settings. It is
     * set from the result of ensureLocationEnabled and cleared after the single check in onResume.
     */
    private static boolean checkLocationOnResume;

    private LocationManager locationManager;
    private BinaryActionsDialog dialog;
    private Unbinder unbinder;

    /**
     * Created in onCreateView and null before the view exists, which is why onResume, onPause and
     * the permission paths check it before posting.
     */
    private Handler handler;

    @BindView(R.id.txt_continue)
    TextView viewContinue;

    @BindView(R.id.txt_permissions_requests_title)
    TextView txtPermissionTitle;
    @BindView(R.id.txt_permissions_requests_details)
    TextView txtPermissionDetails;

    @BindView(R.id.circle_dialog_location)
    ProgressBar locationProgressCircle;
    @BindView(R.id.img_location_check)
    ImageView locationCheck;
    @BindView(R.id.enable_location_button)
    TextView locationEnableButton;

    @BindView(R.id.circle_dialog_bluetooth)
    ProgressBar bluetoothProgressCircle;
    @BindView(R.id.img_blt_check)
    ImageView bluetoothCheck;
    @BindView(R.id.enable_bluetooth_button)
    TextView bluetoothEnableButton;

    /**
     * Only STATE_OFF and STATE_ON change the views. Intermediate states such as turning on leave
     * the spinner shown by enableBluetooth in place until the adapter reports on.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The -1 default for a missing extra matches neither state, so nothing changes.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_OFF) {
                    bluetoothCheck.setVisibility(View.GONE);
                    bluetoothProgressCircle.setVisibility(View.GONE);
                    bluetoothEnableButton.setVisibility(View.VISIBLE);
                } else if (state == BluetoothAdapter.STATE_ON) {
                    bluetoothEnableButton.setVisibility(View.GONE);
                    bluetoothProgressCircle.setVisibility(View.GONE);
                    bluetoothCheck.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    // Checks location and bluetooth state every 500 ms until both are enabled
    private Runnable locationPoller = new Runnable() {
        public void run() {
            // locationManager is assigned in updateInitialState, so the location views are
            // refreshed only once the view has been set up.
            if(locationManager != null) {
                boolean isEnabled = false;
                if (LocationUtils.isLocationReady(getContext())) {
                    locationEnableButton.setVisibility(View.GONE);
                    locationProgressCircle.setVisibility(View.GONE);
                    locationCheck.setVisibility(View.VISIBLE);
                    isEnabled = true;
                } else {
                    locationProgressCircle.setVisibility(View.GONE);
                    locationCheck.setVisibility(View.GONE);
                    locationEnableButton.setVisibility(View.VISIBLE);
                }
                if (isEnabled!=locationEnabled) {
                    locationEnabled = isEnabled;
                }
            }
            // Example: with both checks visible and enableRequested true, it calls proceedToIntro
            // and returns without reposting, ending the loop. With both visible but no enable tap,
            // it only turns the continue text green and keeps polling.
            if (bluetoothCheck.getVisibility() == View.VISIBLE && locationCheck.getVisibility() == View.VISIBLE) {
                if(enableRequested) {
                    proceedToIntro();
                    return;
                } else {
                    viewContinue.setTextColor(ViewUtils.getColor(getContext(), R.color.green_semi_dark));
                }
            } else {
                viewContinue.setTextColor(ViewUtils.getColor(getContext(), R.color.gray_mid_dark));
            }
            // Reposting itself keeps the loop alive; onPause and proceedToIntro remove the pending
            // run.
            handler.postDelayed(this, 500);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_permissions, container, false);
        // Binding has to come before updateInitialState, which changes the bound views.
        unbinder = ButterKnife.bind(this, root);

        ViewUtils.applyAlpha(viewContinue, 0.5f);

        handler = new Handler();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the activity rather than on the fragment; the matching unregisterReceiver
        // call is in onDestroyView.
        getActivity().registerReceiver(bluetoothStateReceiver, filter);

        updateInitialState();

        return root;
    }

    /**
     * Sets the starting views without waiting for the first poll. Bluetooth counts as done if the
     * default adapter is on; location counts as done only if the GPS provider is enabled and
     * location permission is held. Views not switched here keep what the layout defines until the
     * poller or receiver changes them.
     */
    public void updateInitialState() {
        if(BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            bluetoothEnableButton.setVisibility(View.GONE);
            bluetoothCheck.setVisibility(View.VISIBLE);
        }

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && LocationUtils.hasLocationPermission(getContext())) {
            locationEnableButton.setVisibility(View.GONE);
            locationCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the views are unbound, so it is not left on screen after
        // the view is gone.
        ViewUtils.dismissDialog(dialog);
        getActivity().unregisterReceiver(bluetoothStateReceiver);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after returning from location settings. The flag is cleared right after, so
        // later resumes do not repeat the permission prompt.
        if(checkLocationOnResume) {
            checkLocationPermission();
            checkLocationOnResume = false;
        }
        if(handler != null) {
            // The poller restarts on every resume and first runs when the main thread next handles
            // messages.
            handler.post(locationPoller);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if(handler != null) {
            handler.removeCallbacks(locationPoller);
        }
    }

    /**
     * With both checks visible, it continues at once. Otherwise it shows a warning dialog: the
     * positive button continues anyway, and cancel restyles both enable buttons with the white
     * selector.
     */
    @OnClick void onContinueClicked(){
        if(bluetoothCheck.getVisibility() == View.VISIBLE && locationCheck.getVisibility() == View.VISIBLE) {
            proceedToIntro();
        } else {
            dialog = new BinaryActionsDialog(getActivity(), R.string.permissions_warning_title, R.string.permissions_warning_details, R.string.grant, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proceedToIntro();
                    dialog.dismiss();
                }
            }, R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setButtonEnabledStyle(bluetoothEnableButton);
                    setButtonEnabledStyle(locationEnableButton);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void proceedToIntro() {
        // A null token removes every pending callback and message, so the poller cannot fire again
        // after moving on. The cast requires the hosting activity to be an IntroActivity.
        handler.removeCallbacksAndMessages(null);
        ((IntroActivity)getActivity()).showPasswordError(TAG);
    }

    private void setButtonEnabledStyle(TextView textView) {
        textView.setTextColor(ViewUtils.getColorStateList(getContext(), R.drawable.tile_button_white_text_selector));
        textView.setBackground(ViewUtils.getDrawable(getContext(), R.drawable.tile_button_white_selector));
    }

    @OnClick public void enableBluetooth() {
        enableRequested = true;
        // enable only starts the change. The outcome arrives later through bluetoothStateReceiver,
        // which replaces the spinner shown below. The hidden button is restyled now so it has that
        // style if STATE_OFF shows it again.
        BluetoothAdapter.getDefaultAdapter().enable();
        bluetoothEnableButton.setVisibility(View.GONE);
        setButtonEnabledStyle(bluetoothEnableButton);
        bluetoothProgressCircle.setVisibility(View.VISIBLE);
    }

    @OnClick public void enableLocationServices() {
        enableRequested = true;
        // If location services are off, the user is sent to turn them on, and the permission check
        // waits for onResume through the static flag. Otherwise the permission check runs now.
        if(!LocationUtils.isLocationServiceEnabled(getContext())) {
            checkLocationOnResume = LocationUtils.ensureLocationEnabled(getContext());
        } else {
            checkLocationPermission();
        }
    }


    /**
     * With the service off, it asks again to enable it. With runtime permissions supported and
     * fine location not held, it shows an explanatory dialog and, once that is dismissed, the
     * system request with code 600. Without runtime permissions, it posts the poller straight
     * away. When permission is already held, nothing happens here and the running poller picks up
     * the state.
     */
    private void checkLocationPermission() {
        if (LocationUtils.isLocationServiceEnabled(getContext())) {
            if (GeneralUtils.supportsRuntimePermissions()) {
                if (!LocationUtils.hasLocationPermission(getContext())) {
                    String permissions = Manifest.permission.ACCESS_FINE_LOCATION;
                    GeneralUtils.showPermissionDialog(this, R.string.location_permission_dialog_title,
                            R.string.location_permission_dialog_body, R.string.grant, R.string.not_now, permissions,
                            new PermissionDialogReciever() {
                                @Override
                                public void onDialogShown(BinaryActionsDialog dialog) {
                                    // Stored in the shared field so onDestroyView can dismiss it.
                                    PermissionsFragment.this.dialog = dialog;
                                    PermissionsFragment.this.dialog.show();
                                }

                                @Override
                                public void onPermissionDialogDismissed() {
                                    String[] permissionArray = GeneralUtils.toPermissionArray(TileConstants.LOCATION_PERMISSIONS);
                                    // The request code 600 has to match the case in
                                    // onRequestPermissionsResult.
                                    requestPermissions(permissionArray, 600);
                                }

                                @Override
                                public void onPermissionResult(String permission) {
                                }
                            });
                }
            } else {
                if(handler != null) {
                    handler.post(locationPoller);
                }
            }
        } else {
            LocationUtils.ensureLocationEnabled(getContext());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 600:
                // Only a grant of ACCESS_FINE_LOCATION matters. The first one found posts the
                // poller to refresh the location views and ends the loop; a denial leaves the
                // views as they are until the next poll.
                for (int index = 0 ; index < permissions.length; index++) {
                    if (permissions[index].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        if(handler != null) {
                            handler.post(locationPoller);
                        }
                        break;
                    }
                }
                break;
        }
    }
}
