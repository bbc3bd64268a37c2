/*
 * Adapts the Mixpanel Android library to the app's MixpanelDelegate interface by forwarding each
 * call to one MixpanelAPI instance obtained in the constructor. Event tracking, identity and super
 * properties go straight to that instance, while getPeople wraps the library's people API behind
 * the app's People interface.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garnoto.tile.responsibilities.MixpanelDelegate;

import org.json.JSONObject;

public class MixpanelManager implements MixpanelDelegate {

    private MixpanelAPI mixpanelApi;

    public MixpanelManager(Context context) {
        // getInstance returns the library's instance for this context and token string, so every
        // method below acts on that one project.
        mixpanelApi = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
    }

    @Override
    public void trackEvent(String identifier, JSONObject properties) {
        mixpanelApi.track(identifier, properties);
    }

    @Override
    public void alias(String newId) {
        mixpanelApi.alias(newId, null);
    }

    @Override
    public void setUserProperty(String identifier, String property) {
        mixpanelApi.alias(identifier, property);
    }

    @Override
    public void identify(String uniqueId) {
        mixpanelApi.identify(uniqueId);
    }

    @Override
    public String getDistinctId() {
        return mixpanelApi.getDistinctId();
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        mixpanelApi.registerSuperProperties(superProperties);
    }

    @Override
    public void flush() {
        mixpanelApi.flush();
    }

    @Override
    public People getPeople() {
        // A new stateless adapter is returned on each call, and each of its methods looks up
        // mixpanelApi.getPeople() when invoked instead of holding it.
        return new People() {

            @Override
            public void setPeopleProperty(String identifier, Object value) {
                mixpanelApi.getPeople()
                        .set(identifier, value);
            }

            @Override
            public void identifyPeople(String distinctId) {
                mixpanelApi.getPeople().identify(distinctId);
            }

            @Override
            public void incrementPeopleProperty(String identifier, int value) {
                mixpanelApi.getPeople().increment(identifier, value);
            }

            @Override
            public void setPeopleName(String name) {
                // "$name" is the Mixpanel reserved profile property shown as the user's display
                // name.
                mixpanelApi.getPeople().set("$name", name);
            }

            @Override
            public void initPeople() {
                // Links the people profile to whatever distinct id is current, so identify should
                // run first when a specific id is wanted.
                mixpanelApi.getPeople().identify(mixpanelApi.getDistinctId());
            }
        };
    }
}
