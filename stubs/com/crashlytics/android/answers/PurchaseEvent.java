// Stand-in for com.crashlytics.android.answers.PurchaseEvent (Fabric Answers, not served by Maven
// Central): the purchase event with its item name, item type and success.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    final Map<String, Object> predefinedAttributes = new LinkedHashMap<>();

    public PurchaseEvent putItemName(String itemName) {
        predefinedAttributes.put("itemName", itemName);
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        predefinedAttributes.put("itemType", itemType);
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        predefinedAttributes.put("success", Boolean.toString(success));
        return this;
    }

    @Override
    public String toString() {
        return "{type:\"purchase\", predefinedAttributes:" + predefinedAttributes
                + ", customAttributes:" + customAttributes + "}";
    }
}
