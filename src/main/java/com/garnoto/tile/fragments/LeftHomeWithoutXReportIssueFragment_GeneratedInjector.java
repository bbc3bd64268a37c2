/*
 * Declares the injection entry point that the fragment base class calls once on attach.
 */
package com.garnoto.tile.fragments;

public interface LeftHomeWithoutXReportIssueFragment_GeneratedInjector {
    void injectLeftHomeWithoutXReportIssueFragment(LeftHomeWithoutXReportIssueFragment leftHomeWithoutXReportIssueFragment);
}
