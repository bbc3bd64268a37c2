/*
 * Contract for a Branch deep-link feature: it names the link parameter keys it reads, creates
 * share links and reports them to a listener, and accepts incoming link parameters.
 */
package com.garnoto.tile.branch;

import android.content.Context;

import com.garnoto.tile.managers.BranchManager;

import java.util.ArrayList;
import java.util.Map;

public interface BranchFeature {

    ArrayList<String> getKeys();

    void createLink(Context context, ShareWithLink.ShareWithLinkProperties properties, String tileId, BranchManager.BranchLinkListener listener);

    void acceptShare(Map<String, String> params);
}
