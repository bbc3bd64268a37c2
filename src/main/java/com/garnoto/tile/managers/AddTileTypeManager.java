/*
 * Holds the selection state for adding a tile: the chosen product group, the product resolved from
 * the server, the tile UUID to update, and the two listeners. Product groups come from
 * productArchetypeDelegate and are split by tile_manufactured. addTile fetches product data for a
 * model id, and onProductFetched compares the product's group code with the selected group. On a
 * mismatch, when at least two groups exist, the add-type listener is asked to show a dialog;
 * otherwise the BLE service is started. Callers set the group with setSelectedProductGroup before
 * addTile so that the comparison can happen.
 */
package com.garnoto.tile.managers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garnoto.tile.R;
import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.endpoints.GetProductEndpoint;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.listeners.TileActivationListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AddTileTypeDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddTileTypeManager implements AddTileTypeDelegate {

    public static final String TAG = AddTileTypeManager.class.getName();

    private AddTileTypeListener addTileTypeListener;
    private TileActivationListener tileActivationListener;
    /**
     * Set only by setSelectedProductGroup. It can stay null, and the getters below then fall back
     * to defaults.
     */
    private ProductGroup selectedProductGroup;
    /**
     * Set only by onProductFetched and cleared to null when the user chooses to stay in the
     * mismatch dialog.
     */
    private Product selectedProduct;
    /**
     * Set by selectArchetypeById and used by activateTile as the tile to update.
     */
    private String tileUuid;
    private Context context;
    private TilesApi tilesApi;
    private TilesDelegate tilesDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final AnalyticsDelegate analyticsDelegate;
    private final MediaResourceDelegate mediaResourceDelegate;

    public AddTileTypeManager(Context context, TilesApi tilesApi, TilesDelegate tilesDelegate,
                              ProductArchetypeDelegate productArchetypeDelegate, AnalyticsDelegate analyticsDelegate,
                              MediaResourceDelegate mediaResourceDelegate) {
        this.context = context;
        this.tilesApi = tilesApi;
        this.tilesDelegate = tilesDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.mediaResourceDelegate = mediaResourceDelegate;
    }

    @Override
    public void selectArchetypeById(String tileUuid) {
        this.tileUuid = tileUuid;
    }

    public String getTileUuid() {
        return tileUuid;
    }

    @Override
    public List<ArchetypeGroup> getArchetypeGroups() {
        // Passes selectedProduct as is, which is null until a product has been fetched and
        // resolved.
        return productArchetypeDelegate.getArchetypeGroups(selectedProduct);
    }

    @Override
    public void activateTile(String name, SuperArchetype archetype, GenericCallListener genericCallListener) {
        // Only view type 1 is treated as an Archetype and updated, and only when tileUuid is
        // non-empty. In any other case nothing happens and genericCallListener receives no call.
        if (archetype.getViewType() == 1) {
            Archetype archetypeObj = (Archetype) archetype;
            if (!TextUtils.isEmpty(tileUuid)) {
                tilesDelegate.updateTile(tileUuid, name, null, archetypeObj.getId(), genericCallListener);
            }
        }
    }

    @Override
    public String getSelectedProductName() {
        // The fallback order is product name, then "Original" when no group is selected, then the
        // group name. For example, with no product and a group named "G", the result is "G". The
        // null check goes through getSelectedProductGroup, so it logs an error whenever no group
        // is selected.
        return (selectedProduct != null) ? selectedProduct.display_name : getSelectedProductGroup() == null ? "Original" : selectedProductGroup.display_name;
    }

    @Override
    public String getSelectedArchetypeName() {
        // A product's own group code wins. Otherwise the selected group's code is used, or
        // "ORIGINAL" (uppercase, unlike the display-name fallback) when none is set.
        if (selectedProduct != null) {
            ProductGroup productGroup = productArchetypeDelegate.getProductGroupByProductCode(selectedProduct.code);
            if (productGroup != null) {
                return productGroup.code;
            }
        }
        return getSelectedProductGroup() == null ? "ORIGINAL" : selectedProductGroup.code;
    }

    @Override
    public Product getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public Archetype getSelectedArchetype() {
        return productArchetypeDelegate.getSelectedArchetype();
    }

    @Override
    public List<ProductGroup> getProductGroups() {
        // Keeps the groups with tile_manufactured false, in delegate order. Each call queries the
        // delegate again.
        List<ProductGroup> groups = new ArrayList<>();
        for (ProductGroup group : getProductGroups2()) {
            if (!group.tile_manufactured) {
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public List<ProductGroup> getFilteredProductGroups() {
        // The complement of getProductGroups: only groups with tile_manufactured true.
        List<ProductGroup> groups = new ArrayList<>();
        for (ProductGroup group : getProductGroups2()) {
            if (group.tile_manufactured) {
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public boolean hasSelectedProduct() {
        // True when at least one non-manufactured group exists. selectedProduct is not looked at.
        return !getProductGroups().isEmpty();
    }

    public List<ProductGroup> getProductGroups2() {
        return productArchetypeDelegate.getAllProductGroups();
    }

    public void setAddTileTypeListener(AddTileTypeListener addTileTypeListener) {
        MasterLog.debug(TAG, "add tileTypeListener ");
        this.addTileTypeListener = addTileTypeListener;
    }

    public void removeTileTypeListener() {
        MasterLog.debug(TAG, "remove tileTypeListener");
        addTileTypeListener = null;
    }

    @Override
    public void addActivationListener(TileActivationListener tileActivationListener) {
        MasterLog.debug(TAG, "add tileActivationListener " + TAG);
        this.tileActivationListener = tileActivationListener;
    }

    @Override
    public void clearSelection() {
        // Only the activation listener is dropped. selectedProduct, selectedProductGroup and
        // tileUuid keep their values.
        MasterLog.debug(TAG, "remove tileActivationListener " + TAG);
        tileActivationListener = null;
    }

    @Override
    public void setSelectedProductGroup(ProductGroup productGroup) {
        // The log reads productGroup.code, so a null argument throws before anything is stored or
        // any listener is notified.
        MasterLog.debug(TAG, "position " + productGroup.code);
        this.selectedProductGroup = productGroup;
        notifyProductGroupSelected(selectedProductGroup);
    }

    @Override
    public void resetTypeState() {
        // Only forwards to onPartnerProductRowSelected when a listener is set; no fields are
        // reset.
        MasterLog.debug(TAG, "partner product row selected");
        if (addTileTypeListener != null) {
            addTileTypeListener.onPartnerProductRowSelected();
        }
    }

    @Override
    public void addTile(String modelId, String timestamp, String auth, String signature) {
        MasterLog.debug(TAG, "tileUuid sent to server = " + modelId);
        // The request is signed with the timestamp, auth and signature supplied by the caller.
        tilesApi.getProductData(modelId, timestamp, auth, signature, new Callback<GetProductEndpoint.GetProductResourceResponse>() {
            @Override
            public void success(GetProductEndpoint.GetProductResourceResponse getProductResourceResponse, Response response) {
                // A response without a result ends the flow the same way a network failure does,
                // but without the toast.
                if (getProductResourceResponse.result != null) {
                    onProductFetched(getProductResourceResponse.result.code);
                } else {
                    stopActivationFlow();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure shows a short retry toast and then stops the activation flow.
                Toast.makeText(context, R.string.retry_connecting_to_server, Toast.LENGTH_SHORT).show();
                stopActivationFlow();
            }
        });
    }

    private void stopActivationFlow()
    {
        MasterLog.debug(TAG, "Stopping Activing Flow and disconnecting");
        // Tracks the stop under the current archetype name, then builds the BLE service intent
        // with true. startBleService and the continue branch pass false instead.
        analyticsDelegate.trackActivationStopped(getSelectedArchetypeName());
        context.startService(BleUtils.buildBleServiceIntent(context, true));
    }

    private void onProductFetched(String modelNumber) {
        // A product with no code stops the flow before any lookup.
        if(modelNumber == null)
        {
            stopActivationFlow();
        }
        else {
            ProductGroup productGroup = productArchetypeDelegate.getProductGroupByProductCode(modelNumber);
            // Overwrites selectedProduct even when the code matches no product, leaving it null.
            selectedProduct = productArchetypeDelegate.getProductByCode(modelNumber);
            // A model number that belongs to no known group is compared as "GEN2".
            String archetypeName = (productGroup != null ? productGroup.code : "GEN2");

            // Example: selected group code "X", fetched code "GEN2" and three groups known leads
            // to the dialog. With one known group, no selected group or equal codes,
            // startBleService runs directly. The group list is queried twice here.
            if (selectedProductGroup != null && getProductGroups2() != null && getProductGroups2().size() >= 2
                    && !archetypeName.equals(selectedProductGroup.code)) {
                // If no add-type listener is set, only an error is logged. The flow is neither
                // stopped nor continued.
                if (addTileTypeListener != null) {
                    addTileTypeListener.showProductMismatchDialog(selectedProductGroup.display_name,
                            selectedProduct != null ? selectedProduct.display_name : modelNumber,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Staying with the selected group clears the fetched product
                                    // and stops the flow.
                                    MasterLog.debug(TAG, "remain at " + selectedProductGroup.display_name + " activation");
                                    addTileTypeListener.dismissMismatchDialog();
                                    selectedProduct = null;
                                    stopActivationFlow();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MasterLog.debug(TAG, "continue to " + modelNumber + " activation");
                                    addTileTypeListener.dismissMismatchDialog();
                                    // Continuing starts activation only while the activating tile
                                    // is connected, reporting the fetched model number with the
                                    // selected group's code. Otherwise only the stop is tracked
                                    // and no service intent is sent.
                                    if(tilesDelegate.isActivatingTileConnected()) {
                                        if (tileActivationListener != null) {
                                            tileActivationListener.onActivationStarted(modelNumber, selectedProductGroup.code);
                                        }
                                        context.startService(BleUtils.buildBleServiceIntent(context, false));
                                    } else {
                                        MasterLog.error(TAG, "Activating Tile Disconnected and dialog was not dismissed");
                                        analyticsDelegate.trackActivationStopped(getSelectedArchetypeName());
                                    }
                                }
                            });
                } else {
                    MasterLog.error(TAG, "Model number does not match any known Tile types or tilelistener is null");
                }
            } else {
                // The codes match or no mismatch check applies, so activation proceeds without a
                // prompt.
                startBleService(modelNumber);
            }
        }
    }

    private void startBleService(String modelNumber) {
        MasterLog.debug(TAG, "models matched, starting ble service");
        // The listener is told before the service is started and may be null, in which case only
        // the service starts.
        if (tileActivationListener != null) {
            tileActivationListener.onBleServiceStarted(modelNumber);
        }
        context.startService(BleUtils.buildBleServiceIntent(context, false));
    }

    public Uri getActivationVideoUri(Activity activity) {
        // Stays null unless a group is selected whose portfolio_resources has an activation_video.
        // The URL is turned into a Uri by mediaResourceDelegate.
        Uri uri = null;
        if (selectedProductGroup != null) {
            if (selectedProductGroup.portfolio_resources != null && selectedProductGroup.portfolio_resources.activation_video != null) {
                String url = selectedProductGroup.portfolio_resources.activation_video;
                uri = mediaResourceDelegate.getMediaUri(url);
                MasterLog.debug(TAG, "Using video " + uri);
            }
        }
        return uri;
    }

    private void notifyProductGroupSelected(ProductGroup group) {
        // Tells the add-type listener that a group was picked, if one is set.
        if (addTileTypeListener != null) {
            addTileTypeListener.onProductGroupSelected();
        }
    }

    public ProductGroup getSelectedProductGroup() {
        // Returns the field as is, but logs an error each time it is null. Callers that use this
        // only as a null check log on every unselected call.
        if(selectedProductGroup != null)
        {
            return selectedProductGroup;
        }
        else {
            MasterLog.error(TAG, "Selected Tile type was null");
            return null;
        }
    }
}
