/*
 * Abstract base for Branch link features that adds nothing to the BranchFeature contract.
 */
package com.garnoto.tile.branch;

public abstract class BaseBranchFeature implements BranchFeature {
}
