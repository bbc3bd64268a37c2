/*
 * Screen for sharing a tile, acting as the view half of ShareTilePresenter. It shows share options
 * through ShareOptionListAdapter and forwards email edits, option clicks, the action bar's right
 * button and activity results to the presenter. It renders the presenter's outcomes as toasts,
 * button states or a finished activity. The tile uuid and name travel in fragment arguments set by
 * newInstance. Contact picks and the share chooser start for result with request codes 10 and 11,
 * which the presenter uses to clear its in-progress flag.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.garnoto.tile.fragments.ActionBarRightBtnBaseFragment;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class ShareTileFragment extends ActionBarRightBtnBaseFragment implements ShareTileView, ShareOptionListAdapter.EmailEnteredListener {

    public static final String TAG = "com.garnoto.tile.share.ShareTileFragment";

    @BindView
    ListView shareOptionListView;

    /**
     * Package-visible so the members injector can assign it; it stays null until inject runs in
     * onCreateView.
     */
    ShareTilePresenter presenter;

    private ShareOptionListAdapter adapter;

    /**
     * Fragment arguments survive recreation, unlike constructor parameters, so the uuid and name
     * are read back from them at each use.
     */
    public static ShareTileFragment newInstance(String tileUuid, String tileName) {
        ShareTileFragment fragment = new ShareTileFragment();
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        args.putString("ARG_TILE_NAME", tileName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493042, container, false);

        // The list must be bound before setupAdapter uses it, and the presenter must be injected
        // and attached before any call is made on it.
        ButterKnife.bind(this, v);

        setupAdapter();
        getComponent().inject(this);
        presenter.attachView(this);
        presenter.setTileName(getArguments().getString("ARG_TILE_NAME"));

        return v;
    }

    private void setupAdapter() {
        adapter = new ShareOptionListAdapter(getContext(), this);
        shareOptionListView.setAdapter(adapter);
    }

    @Override
    public void onRightBtnClicked(DynamicActionBarView smartActionBar) {
        String uuid = getArguments().getString("ARG_TILE_UUID");
        // The email comes straight from the adapter's input; the presenter validates it before any
        // share request.
        presenter.shareTile(uuid, adapter.getEnteredEmail());
    }

    @Override
    public void setupSearchButton(DynamicActionBarView smartActionBar) {
        getActivity().finish();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView smartActionBar) {
        smartActionBar.setVisibility(View.VISIBLE);
        smartActionBar.setActionBarListener(actionBarListener);
        smartActionBar.setActionBarTitle(getString(2131821483));
        smartActionBar.setBtnRightText(getString(2131821478));
        // Sharing starts disabled; the presenter enables it once an entered or picked email passes
        // validation.
        smartActionBar.setBtnRightEnabled(false);
    }

    @OnItemClick
    public void onShareOptionSelected(AdapterView<?> parent, final View view, final int position, long id) {
        // Only ShareOption rows act. The action is chosen by comparing the row label with
        // localized strings, so the labels must match those resources exactly.
        if (adapter.getItem(position) instanceof ShareOptionListAdapter.ShareOption) {
            ShareOptionListAdapter.ShareOption selectedItem = (ShareOptionListAdapter.ShareOption) adapter.getItem(position);
            if (getString(2131821493).equals(selectedItem.label)) {
                presenter.openContactPicker();
            } else if (getString(2131821479).equals(selectedItem.label)) {
                String tileUuid = getArguments().getString("ARG_TILE_UUID");
                presenter.shareViaLink(tileUuid);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showInvalidEmailError() {
        GeneralUtils.showToast(getContext(), 2131820876, Toast.LENGTH_LONG);
    }

    @Override
    public void showSelfShareError() {
        GeneralUtils.showToast(getContext(), 2131820681, Toast.LENGTH_LONG);
    }

    @Override
    public boolean launchContactPicker() {
        // Returns false when detached or when no app handles the pick intent. The presenter stores
        // this result as its in-progress flag, so a failed launch leaves sharing unlocked.
        if (!isAdded()) return false;

        Intent intent = new Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Request code 10 is the one the presenter treats as a contact pick and reads a URI
            // from.
            startActivityForResult(intent, 10);
        } else {
            Toast.makeText(getViewContext(), 2131820818, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void clearEmailInput() {
        presenter.clearInput();
    }

    @Override
    public void updateShareButtonState(String email) {
        presenter.updateShareButtonState(email);
    }

    @Override
    public void setEnteredEmail(String emailAddress) {
        adapter.setEmail(emailAddress);
    }

    @Override
    public void setRightButtonEnabled(boolean enabled) {
        // Presenter callbacks can arrive after the fragment is detached, so UI calls that need the
        // activity or context check isAdded first.
        if (!isAdded()) return;
        getActionBarView().setBtnRightEnabled(enabled);
    }

    @Override
    public void showShareSuccess() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), 2131821495, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlreadySharedError() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), 2131820623, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShareFailure() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), 2131821489, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), 2131821110, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showContactAlreadyAdded() {
        if (!isAdded()) return;

        // Shows the same message both inline in the list and as a toast.
        adapter.setMessage(getString(2131821498));
        Toast.makeText(getContext(), 2131821498, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishScreen() {
        if (!isAdded()) return;
        getActivity().finish();
    }

    @Override
    public void onActionBarAttached(DynamicActionBarView dynamicActionBarView) { }

    @Override
    public void shareViaIntent(String tileName, String shareLink) {
        if (!isAdded()) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(2131821102, tileName, shareLink));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(2131821140, tileName));
        shareIntent.setType("text/plain");
        // The chooser is launched only when some app handles plain-text sends; otherwise the call
        // does nothing. Request code 11 comes back through onActivityResult to the presenter.
        if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(shareIntent, getString(2131821479)), 11);
        }
    }
}
