package com.pelsaza.changeemail.presentation.fragments;

/**
 * The generated fragment component implements this interface to inject ConfirmPasswordFragment.
 */
public interface ConfirmPasswordFragment_GeneratedInjector {
    void injectConfirmPasswordFragment(ConfirmPasswordFragment fragment);
}
