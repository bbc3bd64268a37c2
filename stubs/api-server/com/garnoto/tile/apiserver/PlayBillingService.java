/*
 * Stand-in for the Play Store's in-app billing service (the service of com.android.vending that the
 * served Play Billing library binds to), for tests under Robolectric. install() declares the
 * service to the package manager and has Robolectric bind the app's billing client to it; it then
 * answers the service's binder calls (AIDL IInAppBillingService): billing is supported, every SKU
 * asked for as a subscription is listed at one price (none as an in-app item), a buy opens its
 * purchase sheet, and the owned purchases are those the sheet made. The sheet answers UNPAID (the
 * user leaves it, no purchase) unless a test calls setPaid(true); then it ends with a purchase of
 * the SKU the buy asked for.
 */
package com.garnoto.tile.apiserver;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayBillingService extends Binder {

    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String PLAY_STORE = "com.android.vending";
    private static final String SHEET_ACTION = "com.android.vending.billing.PURCHASE";
    private static final ComponentName SERVICE = new ComponentName(PLAY_STORE, "com.android.vending.billing.InAppBillingService");

    // The service's methods, by transaction code.
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_SKU_DETAILS = 2;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final String SUBS = "subs";

    private static PlayBillingService installed;

    private final Application application;
    private boolean paid;
    /** The SKU and type of the last buy, which the sheet answers. */
    private String buySku;
    private String buyType;
    /** Owned purchases by token: the purchase's JSON data, and its SKU type. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private final Map<String, String> ownedTypes = new LinkedHashMap<>();

    private PlayBillingService(Application application) {
        this.application = application;
    }

    /** Declares the service and binds the billing client's connections to a new, unpaid stand-in. */
    public static PlayBillingService install(Application application) {
        installed = new PlayBillingService(application);
        Shadows.shadowOf(application.getPackageManager()).addServiceIfNotPresent(SERVICE);
        Shadows.shadowOf(application.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter(BIND_ACTION));
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND_ACTION).setPackage(PLAY_STORE).setComponent(SERVICE), SERVICE, installed);
        return installed;
    }

    /** The stand-in the running application is bound to. */
    public static PlayBillingService get() {
        return installed;
    }

    /** Whether the purchase sheet ends with a purchase (only a test sets it). */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The owned purchases' JSON data. */
    public synchronized List<JSONObject> purchases() {
        return new ArrayList<>(owned.values());
    }

    /**
     * Ends the purchase sheet that the library's ProxyBillingActivity opened: with a purchase of the
     * bought SKU when paid, else as left by the user.
     */
    public void answerPurchaseSheet(Activity proxyBillingActivity) {
        ShadowActivity shadow = Shadows.shadowOf(proxyBillingActivity);
        int requestCode = shadow.getLastIntentSenderRequest().requestCode;
        // The sheet that the buy intent started closes.
        Intent sheet = Shadows.shadowOf(application).peekNextStartedActivity();
        if (sheet != null && SHEET_ACTION.equals(sheet.getAction())) {
            Shadows.shadowOf(application).getNextStartedActivity();
        }
        Intent result = new Intent();
        JSONObject purchase = null;
        synchronized (this) {
            if (paid && buySku != null) {
                purchase = new JSONObject();
                try {
                    purchase.put("orderId", "GPA.0000-" + (owned.size() + 1))
                            .put("packageName", application.getPackageName())
                            .put("productId", buySku)
                            .put("purchaseTime", System.currentTimeMillis())
                            .put("purchaseState", 0)
                            .put("purchaseToken", UUID.randomUUID().toString())
                            .put("autoRenewing", SUBS.equals(buyType))
                            .put("acknowledged", false);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.put(purchase.optString("purchaseToken"), purchase);
                ownedTypes.put(purchase.optString("purchaseToken"), buyType);
            }
            buySku = null;
        }
        if (purchase != null) {
            result.putExtra("RESPONSE_CODE", OK);
            result.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
            result.putExtra("INAPP_DATA_SIGNATURE", "");
            shadow.callOnActivityResult(requestCode, Activity.RESULT_OK, result);
        } else {
            result.putExtra("RESPONSE_CODE", USER_CANCELED);
            shadow.callOnActivityResult(requestCode, Activity.RESULT_CANCELED, result);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        data.readString(); // the calling package
        Object result;
        switch (code) {
            case IS_BILLING_SUPPORTED:
                data.readString();
                result = OK;
                break;
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS:
                data.readString();
                readBundle(data);
                result = OK;
                break;
            case GET_SKU_DETAILS:
            case GET_SKU_DETAILS_EXTRA_PARAMS:
                result = skuDetails(data.readString(), readBundle(data));
                break;
            case GET_BUY_INTENT:
            case GET_BUY_INTENT_EXTRA_PARAMS:
                result = buyIntent(data.readString(), data.readString());
                break;
            case GET_PURCHASES:
            case GET_PURCHASES_EXTRA_PARAMS:
                result = purchases(data.readString());
                break;
            case ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS:
                result = acknowledge(data.readString());
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        if (result instanceof Integer) {
            reply.writeInt((Integer) result);
        } else {
            reply.writeInt(1);
            ((Bundle) result).writeToParcel(reply, 0);
        }
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private Bundle skuDetails(String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        if (SUBS.equals(type) && skus != null && skus.getStringArrayList("ITEM_ID_LIST") != null) {
            for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                try {
                    details.add(new JSONObject()
                            .put("productId", sku)
                            .put("type", type)
                            .put("title", sku)
                            .put("description", sku)
                            .put("price", "$29.99")
                            .put("price_amount_micros", 29_990_000L)
                            .put("price_currency_code", "USD")
                            .put("subscriptionPeriod", "P1Y")
                            .toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private synchronized Bundle buyIntent(String sku, String type) {
        buySku = sku;
        buyType = type;
        Bundle bundle = response(OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(application, 0,
                new Intent(SHEET_ACTION).setPackage(PLAY_STORE), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    private synchronized Bundle purchases(String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            if (ownedTypes.get(purchase.optString("purchaseToken")).equals(type)) {
                skus.add(purchase.optString("productId"));
                data.add(purchase.toString());
                signatures.add("");
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    private synchronized Bundle acknowledge(String token) {
        JSONObject purchase = owned.get(token);
        if (purchase == null) {
            return response(8); // ITEM_NOT_OWNED
        }
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response(OK);
    }
}
