/*
 * Keeps discovery reports in a synchronized in-memory list, loaded once from PersistenceDelegate,
 * and writes the whole list back after every add or remove. Each change and its save run under the
 * list's lock, so a save never sees a half-applied change.
 */
package com.garnoto.tile.tilediscovery;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.util.Collections;
import java.util.List;

public class DiscoveryReportManager implements DiscoveryReportDelegate {
  private final PersistenceDelegate persistenceDelegate;
  private final List<DiscoveryReport> reports;

  DiscoveryReportManager(PersistenceDelegate persistenceDelegate) {
    this.persistenceDelegate = persistenceDelegate;
    reports = Collections.synchronizedList(persistenceDelegate.loadDiscoveryReports());
  }

  /**
   * Returns the live synchronized list; callers that iterate it must hold its lock themselves.
   */
  public List<DiscoveryReport> getReports() {
    return reports;
  }

  public void removeReports(List<DiscoveryReport> removedElements) {
    synchronized (reports) {
      getReports().removeAll(removedElements);
      persistenceDelegate.saveDiscoveryReports(reports);
    }
  }

  @Override public void addReport(DiscoveryReport report) {
    synchronized (reports) {
      getReports().add(report);
      persistenceDelegate.saveDiscoveryReports(reports);
    }
  }
}
