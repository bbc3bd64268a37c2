/*
 * Holds the state of one tile-adding flow, plus the product catalog queries that flow needs. A
 * screen records the user's choice through selectTileType. sendTileInfo then asks the server which
 * product the connected tile is, and checkProductModel compares the answer with that choice: it
 * starts the BLE activation, stops it, or has the listener ask the user to confirm a switch. The
 * server's answer is kept in activatingProductCode, which getActivatingProduct,
 * getSelectedProductCode and getArchetypeGroups read, so they reflect the server's code once a
 * check has run. Both listeners are optional and are null-checked before use.
 */
package com.garnoto.tile.activation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.R;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.endpoints.GetProductEndpoint;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddTileTypeManager {
    public static final String TAG = AddTileTypeManager.class.getName();

    private Context context;
    private TilesApi tilesApi;
    private TilesDelegate tilesDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;

    /**
     * Its activation-stopped flag is what this class sets to pause or resume activation.
     */
    TileBleClient tileBleClient;

    private RemoteLogging remoteLogging;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    /**
     * Null until selectTileType runs; checkProductModel treats null as no choice to compare
     * against.
     */
    private ProductGroup selectedTileType;
    /**
     * Set from the server's answer in checkProductModel and cleared when the user keeps the
     * selected type.
     */
    private String activatingProductCode;

    private AddTileTypeListener tileTypeListener;
    private TileActivationListener tileActivationListener;
    private final MediaResourceDelegate mediaResourceDelegate;
    private String tileUuid;

    /**
     * Package-private; instances come from AddTileTypeManager_Factory.
     */
    AddTileTypeManager(Context context, TilesApi tilesApi,
                       TilesDelegate tilesDelegate, ProductArchetypeDelegate productArchetypeDelegate,
                       MediaResourceDelegate mediaResourceDelegate,
                       TileBleClient tileBleClient, TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                       RemoteLogging remoteLogging) {
        this.context = context;
        this.tilesApi = tilesApi;
        this.tilesDelegate = tilesDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.mediaResourceDelegate = mediaResourceDelegate;
        this.tileBleClient = tileBleClient;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.remoteLogging = remoteLogging;
    }

    public void setTileUuid(String tileUuid) {
        this.tileUuid = tileUuid;
    }

    public String getTileUuid() {
        return tileUuid;
    }

    /**
     * Depends on activatingProductCode, so before any product check the lookup runs with a null
     * code.
     */
    public List<ArchetypeGroup> getArchetypeGroups () {
       return productArchetypeDelegate.getArchetypeGroups(getActivatingProduct());
    }

    public void activateWithArchetype(String tileName, SuperArchetype archetype,
                                      GenericCallListener activateTileGenericCallListener) {
        // view type 1 marks a leaf archetype
        boolean isArchetypeLeaf = archetype.getViewType() == 1;
        Archetype leafArchetype = isArchetypeLeaf ? (Archetype) archetype : null;
        // updateTile runs only when setTileUuid supplied a non-empty uuid and the archetype is a
        // leaf; in any other case the listener is not called.
        if (!TextUtils.isEmpty(tileUuid) && leafArchetype != null) {
            tilesDelegate.updateTile(tileUuid, tileName, null, leafArchetype.getId(),
                    activateTileGenericCallListener);
        }
    }

    /**
     * Falls back in order: the activating product's name, then the selected group's name, then
     * "Original" when neither exists.
     */
    public String getSelectedProductDisplayName() {
        Product activatingProduct = getActivatingProduct();
        if (activatingProduct != null) {
            return activatingProduct.display_name;
        }
        return getSelectedTileType() == null ? "Original" : selectedTileType.display_name;
    }

    /**
     * Looks up a ProductGroup here, while the display name above looks up a Product. With no
     * server code and no selection the result is "ORIGINAL"; with an unknown server code it falls
     * back to the selected group's code.
     */
    public String getSelectedProductCode() {
        if (!TextUtils.isEmpty(activatingProductCode)) {
            ProductGroup productGroup = productArchetypeDelegate.getProductGroupById(activatingProductCode);

            if (productGroup != null) {
                return productGroup.code;
            }
        }

        return getSelectedTileType() == null ? "ORIGINAL" : selectedTileType.code;
    }

    public Product getActivatingProduct() {
        return productArchetypeDelegate.getProductById(activatingProductCode);
    }

    public Archetype getDefaultArchetype() {
        return productArchetypeDelegate.getDefaultArchetype();
    }

    /**
     * Each call builds a new list in catalog order, keeping groups whose tile_manufactured flag is
     * false.
     */
    public List<ProductGroup> getNonTileProductGroups() {
        List<ProductGroup> nonTileProductGroups = new ArrayList<>();
        List<ProductGroup> productGroups = getProductGroups();
        for (ProductGroup productGroup : productGroups) {
            if (!productGroup.tile_manufactured) {
                nonTileProductGroups.add(productGroup);
            }
        }

        return nonTileProductGroups;
    }

    /**
     * Keeps the groups with tile_manufactured set, the complement of getNonTileProductGroups.
     */
    public List<ProductGroup> getTileProductGroups() {
        List<ProductGroup> productGroups = new ArrayList<>();
        List<ProductGroup> currentProductGroups = getProductGroups();
        for (ProductGroup productGroup : currentProductGroups) {
            if (productGroup.tile_manufactured) {
                productGroups.add(productGroup);
            }
        }

        return productGroups;
    }

    public boolean hasNonTileProductGroups() {
        return !getNonTileProductGroups().isEmpty();
    }

    public List<ProductGroup> getProductGroups() {
        return productArchetypeDelegate.getProductGroups();
    }

    public List<Brand> getBrands() {
        return productArchetypeDelegate.getBrands();
    }

    /**
     * Keeps every brand whose tier is at most 1, including 0 and negative tiers.
     */
    public List<Brand> getLowTierBrands() {
        List<Brand> lowerTierBrands = new ArrayList<>();
        List<Brand> brands = productArchetypeDelegate.getBrands();
        for (Brand brand : brands) {
            if (brand.tier <= 1) {
                lowerTierBrands.add(brand);
            }
        }
        return lowerTierBrands;
    }

    public List<Brand> getNonTileBrands() {
        List<Brand> nonTileBrands = new ArrayList<>();
        List<Brand> brands = productArchetypeDelegate.getBrands();
        for (Brand brand : brands) {
            // The constant sits on the left, so a brand with a null code counts as non-tile
            // instead of throwing.
            if (!"TILE".equals(brand.code)) {
                nonTileBrands.add(brand);
            }
        }

        return nonTileBrands;
    }

    public List<ProductGroup> getProductGroupsForBrand(String brandCode) {
        return productArchetypeDelegate.getProductGroupsByBrand(brandCode);
    }

    /**
     * Returns the first brand whose code matches, or null; a null code argument throws a
     * NullPointerException at the first brand.
     */
    public Brand findBrandByCode(String code) {
        List<Brand> brands = productArchetypeDelegate.getBrands();
        for (Brand brand : brands) {
            if (code.equals(brand.code)) {
                return brand;
            }
        }

        return null;
    }

    public String getActivatingProductCode() {
        return activatingProductCode;
    }

    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    public void setTileTypeListener(AddTileTypeListener tileTypeListener) {
        MasterLog.v(TAG, "add tileTypeListener ");
        this.tileTypeListener = tileTypeListener;
    }

    public void removeTileTypeListener() {
        MasterLog.v(TAG, "remove tileTypeListener");
        this.tileTypeListener = null;
    }

    /**
     * Single slot as well; checkProductModel and startBleService notify whatever listener is set
     * when the server answers.
     */
    public void setTileActivationListener(TileActivationListener tileActivationListener) {
        MasterLog.v(TAG, "add tileActivationListener " + TAG);
        this.tileActivationListener = tileActivationListener;
    }

    public void removeTileActivationListener() {
        MasterLog.v(TAG, "remove tileActivationListener " + TAG);
        this.tileActivationListener = null;
    }

    /**
     * productGroup must be non-null; the choice is logged to analytics with the literal "B" before
     * the listener is told.
     */
    public void selectTileType(ProductGroup productGroup) {
        MasterLog.v(TAG, "position " + productGroup.code);
        selectedTileType = productGroup;
        tileEventAnalyticsDelegate.logTileTypeSelected("B", selectedTileType.code);
        notifyTileTypeChanged(selectedTileType);
    }

    /**
     * The partner row ends this type screen through the listener's cancel callback rather than
     * selecting a group.
     */
    public void onPartnerProductRowSelected() {
        MasterLog.v(TAG, "partner product row selected");
        if (tileTypeListener != null) {
            tileTypeListener.onAddTileTypeCancelled();
        }
    }

    /**
     * clientId and deviceType go only to analytics; the server's answer arrives later through the
     * Retrofit callback, which drives checkProductModel.
     */
    public void sendTileInfo(final String clientId,
                             final String deviceType, final String tileUuid,
                             final String firmwareVersion, String modelNumber, String hwVersion) {
        MasterLog.v(TAG , "tile info sent to server: "
                +"tileUuid=" + tileUuid
                +" firmwareVersion=" + firmwareVersion
                +" modelNumber=" + modelNumber
                +" hardwareVersion=" + hwVersion);

        tilesApi.getProduct(tileUuid, firmwareVersion, modelNumber, hwVersion, new Callback() {
            @Override
            public void success(Object object, Response response) {
                handleProductResponse((GetProductEndpoint.GetProductResourceResponse)object, response);
            }

            public void handleProductResponse(GetProductEndpoint.GetProductResourceResponse
                                                              getProductResourceResponse, Response response) {
                // A response without a result stops activation and is logged with the reason "No
                // Product Code".
                if (getProductResourceResponse.result != null) {
                    String modelNumber = getProductResourceResponse.result.code;
                    MasterLog.v(TAG, "checkModelFromTileUuid success: code=" + modelNumber);
                    checkProductModel(modelNumber);
                    tileEventAnalyticsDelegate.logProductCheck(modelNumber, clientId, tileUuid, deviceType, firmwareVersion, null);
                } else {
                    stopActivationFlow();
                    tileEventAnalyticsDelegate.logProductCheck(null, clientId, tileUuid, deviceType, firmwareVersion, "No Product Code");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The response is null when no server reply exists, so status and reason are
                // logged only when the server answered.
                Response response = retrofitError.getResponse();
                if (response != null) {
                    String reason = response.getReason();
                    int status = response.getStatus();
                    MasterLog.v(TAG, "checkModelFromTileUuid error: reason=" + reason + " status=" + status);
                }

                // Every failure logs DID_FAIL_ASSOCIATE_TILE with "server_error", shows a toast
                // and stops activation.
                Bundle failAssociateTileError = new Bundle();
                failAssociateTileError.putString("error", "server_error");
                remoteLogging.logEvent(
                        "DID_FAIL_ASSOCIATE_TILE",
                        failAssociateTileError);
                Toast.makeText(context, R.string.product_model_check_failed, Toast.LENGTH_SHORT).show();

                tileEventAnalyticsDelegate.logProductCheck(null, clientId, tileUuid, deviceType, firmwareVersion, retrofitError.getMessage());

                //Disconnect Tile from server error
                stopActivationFlow();
            }
        });
    }

    /**
     * Stopping only sets the client's flag; startBleService and the switch choice below clear it
     * again to resume.
     */
    private void stopActivationFlow() {
        MasterLog.v(TAG, "Stopping Activing Flow and disconnecting");
        tileBleClient.setActivationStopped(true);
    }

    private void checkProductModel(final String modelNumber) {
        //Compare the model number returned from the server to the selected Tile
        if (modelNumber == null) {
            stopActivationFlow();
            return;
        }

        ProductGroup productFromCode = productArchetypeDelegate.getProductGroupById(modelNumber);
        // Stored before the comparison so getActivatingProduct below, and the other getters, see
        // the server's code.
        activatingProductCode = modelNumber;
        // An unknown code is compared as "GEN2": if the user picked "GEN2" and the server returns
        // a code with no group, the two match and activation starts.
        String productCode = productFromCode != null ? productFromCode.code : "GEN2";
        // Activation starts without asking when nothing was picked, the catalog has fewer than two
        // groups, or the codes match.
        if (selectedTileType == null ||  getProductGroups() == null ||
                getProductGroups().size() < 2 || productCode.equals(selectedTileType.code)) {
            startBleService(modelNumber);
            return;
        }

        final Product product = getActivatingProduct();
        final String activatingProductDisplayName;

        // A product missing from the catalog is recorded in Crashlytics with the catalog size, and
        // the dialog shows "Tile" instead.
        if (product != null) {
            activatingProductDisplayName = product.display_name;
        } else {
            String activatingText = "null product for activatingProductCode = " + activatingProductCode;

            int productCatalogSize = productArchetypeDelegate.getProductCount();
            String sizeText = "product catalog size = " + productCatalogSize;

            Crashlytics.log(TAG + ": " + activatingText + ", " + sizeText);

            final String defaultDisplayName = "Tile";
            activatingProductDisplayName = defaultDisplayName;
        }

        //Display dialog that lets the user choose between the two options depending on the result of checkModelFromTileUuid
        if (tileTypeListener != null) {
            // The first choice keeps the selected type: it clears the server code and stops
            // activation. The second switches only if the tile is still connected, reporting the
            // new and old codes and resuming activation.
            tileTypeListener.showConfirmationDialog(selectedTileType.display_name, activatingProductDisplayName,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MasterLog.v(TAG, "remain at " + selectedTileType.display_name + " activation");
                            tileTypeListener.onAddTileClicked();
                            // Clearing this makes the getters fall back to the selected type's
                            // name and code.
                            activatingProductCode = null;
                            stopActivationFlow();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MasterLog.v(TAG, "continue to " + modelNumber + " activation");
                            tileTypeListener.onAddTileClicked();

                            if (tilesDelegate.isActivatingTileConnected()) {
                                //Tell the activation listener to continue with the detected product
                                if (tileActivationListener != null) {
                                    tileActivationListener.onProductModelChanged(modelNumber, selectedTileType.code);
                                }
                                tileBleClient.setActivationStopped(false);
                            } else {
                                MasterLog.e(TAG, "Activating Tile Disconnected and dialog was not dismissed");
                            }
                        }
                    });
        } else {
            // Without a listener no dialog appears, and the activation flag stays as it was.
            MasterLog.e(TAG, "Model number does not match any known Tile types or tilelistener is null");
        }
    }

    /**
     * The listener hears of the match before the flag is cleared to resume activation.
     */
    private void startBleService(String modelNumber) {
        MasterLog.v(TAG, "models matched, starting ble service");
        //Model numbers matched
        if (tileActivationListener != null) {
            tileActivationListener.onProductModelMatched(modelNumber);
        }

        // Start ble service and initiate activation to Tile
        tileBleClient.setActivationStopped(false);
    }

    /**
     * Returns a URI only when the selected group, its portfolio resources and the activation video
     * are all present; otherwise null.
     */
    public Uri getActivationVideoUri(Activity activity) {
        if (selectedTileType != null && selectedTileType.portfolio_resources != null &&
                selectedTileType.portfolio_resources.activation_video != null) {
            Uri videoUri = mediaResourceDelegate.getMediaUri(
                    selectedTileType.portfolio_resources.activation_video);
            MasterLog.v(TAG, "Using video " + videoUri);
            return videoUri;
        }

        return null;
    }

    /**
     * Tells the listener to dismiss the type screen once a choice is made.
     */
    private void notifyTileTypeChanged(ProductGroup selectedTileType) {
        if (tileTypeListener != null) {
            tileTypeListener.onAddTileTypeDismissed();
        }
    }

    /**
     * A null selection is logged as an error before null is returned.
     */
    public ProductGroup getSelectedTileType() {
        if (selectedTileType != null) {
            return selectedTileType;
        }

        MasterLog.e(TAG, "Selected Tile type was null");
        return null;
    }
}
