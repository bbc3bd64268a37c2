/*
 * Declares the entry point that injects a ReportIssueHighLevelCategoriesFragment's dependencies.
 */
package com.garnoto.tile.fragments;

public interface ReportIssueHighLevelCategoriesFragment_GeneratedInjector {
    void injectReportIssueHighLevelCategoriesFragment(ReportIssueHighLevelCategoriesFragment reportIssueHighLevelCategoriesFragment);
}
