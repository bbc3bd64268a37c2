/*
 * Fills an EditProfileFragment's account and authentication delegate fields from two providers.
 * create and the constructor take the providers, which are asserted non-null only when assertions
 * are enabled. injectMembers casts any object to the fragment and passes it to injectFields, which
 * rejects null and calls each provider's get on every injection.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector {

    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    @Override
    public void injectMembers(final Object instance) {
        // An object of any other type makes this cast throw ClassCastException.
        injectFields((EditProfileFragment) instance);
    }

    public EditProfileFragment_MembersInjector(
            Provider<AccountDelegate> accountDelegateProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        assert accountDelegateProvider != null;
        this.accountDelegateProvider = accountDelegateProvider;
        assert authenticationDelegateProvider != null;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    public static MembersInjector<EditProfileFragment> create(
            Provider<AccountDelegate> accountDelegateProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        return new EditProfileFragment_MembersInjector(
                accountDelegateProvider, authenticationDelegateProvider);
    }

    public void injectFields(EditProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountDelegate = accountDelegateProvider.get();
        instance.authenticationDelegate = authenticationDelegateProvider.get();
    }
}
