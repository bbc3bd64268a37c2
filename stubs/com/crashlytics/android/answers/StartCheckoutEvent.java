// Stand-in for com.crashlytics.android.answers.StartCheckoutEvent (Fabric Answers, not served by Maven
// Central): a predefined event with custom attributes.
package com.crashlytics.android.answers;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {
    @Override
    public String toString() {
        return "{type:\"StartCheckoutEvent\", customAttributes:" + customAttributes + "}";
    }
}
