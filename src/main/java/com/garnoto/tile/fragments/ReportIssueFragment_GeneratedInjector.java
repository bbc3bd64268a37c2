/*
 * Declares the entry point that injects a ReportIssueFragment's dependencies.
 */
package com.garnoto.tile.fragments;

public interface ReportIssueFragment_GeneratedInjector {
    void injectReportIssueFragment(ReportIssueFragment reportIssueFragment);
}
