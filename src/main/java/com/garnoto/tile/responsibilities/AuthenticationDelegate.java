/*
 * Declares the account contract. Log-in and sign-up take credentials and return void, so their
 * outcome reaches the caller only through LogInCallListener or SignUpCallListener. The session is
 * exposed as an access token, a refresh token and an expiry time held in a long. Profile fields
 * such as email, phone, country code and user id are plain string getter and setter pairs. There
 * are two listener registries, one for GenericCallListener and one for UserStatusListener, and
 * each has matching add and remove calls that callers pair up.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.UserStatusListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.network.LogInCallListener;
import com.garnoto.tile.network.SignUpCallListener;
import com.garnoto.tile.responses.UserResourceEntry;

import retrofit.client.Response;

public interface AuthenticationDelegate {

    void logIn(String email, String password, LogInCallListener logInCallListener);

    void signUp(String email, String password, SignUpCallListener signUpCallListener);

    void refreshUserSession();

    void updateUserProfile();

    String getRefreshToken();

    void setRefreshToken(String token);

    void resetUserData();

    String getAccessToken();

    long getSessionExpiryTime();

    boolean isUserLoggedIn();

    void registerGenericCallListener(GenericCallListener listener);

    void unregisterGenericCallListener(GenericCallListener listener);

    /**
     * Takes the Retrofit Response together with the parsed UserResourceEntry, so an implementation
     * can read both the raw reply and its body.
     */
    void handleUserResourceResponse(Response response, UserResourceEntry userResourceEntry);

    String getUserEmail();

    void setUserEmail(String value);

    String getUserPhone();

    void setUserPhone(String userPhone);

    String getUserCountryCode();

    void setUserCountryCode(String value);

    void addUserStatusListener(UserStatusListener userStatusListener);

    void removeUserStatusListener(UserStatusListener userStatusListener);

    void setUserId(String value);

    String getUserId();

    boolean hasAcceptedTos();

    boolean isUserVerified();

    boolean isPasswordSet();

    void clearUserSession();
}
