package com.garnoto.tile.tilediscovery;

/**
 * Receives discovery reports; implementations decide how to store them.
 */
public interface DiscoveryReportDelegate {
  /**
   * Call this method to store the data for a report.
   */
  void addReport(DiscoveryReport report);
}
