package com.pelsaza.changeemail.presentation.fragments;

/**
 * The generated fragment component implements this interface to inject ConfirmEmailAddressFragment.
 */
public interface ConfirmEmailAddressFragment_GeneratedInjector {
    void injectConfirmEmailAddressFragment(ConfirmEmailAddressFragment fragment);
}
