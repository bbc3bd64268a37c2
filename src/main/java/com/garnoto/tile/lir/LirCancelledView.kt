/*
 * Lets the presenter display the chosen issue reason with the item's name.
 */
package com.garnoto.tile.lir

interface LirCancelledView {
    fun showIssue(issueReason: IssueReason, nodeName: String)
}
