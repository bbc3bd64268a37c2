// Stand-in for com.crashlytics.android.answers.AddToCartEvent (Fabric Answers, not served by Maven
// Central): a predefined event with custom attributes.
package com.crashlytics.android.answers;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {
    @Override
    public String toString() {
        return "{type:\"AddToCartEvent\", customAttributes:" + customAttributes + "}";
    }
}
