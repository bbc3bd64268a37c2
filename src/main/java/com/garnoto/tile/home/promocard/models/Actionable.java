/*
 * Contract for clickable promo parts: an action name, its parameters, and a post-action dismiss
 * flag.
 */
package com.garnoto.tile.home.promocard.models;

public interface Actionable {
    String getAction();

    String getSingleActionParam();

    String[] getActionParams();

    boolean canDismissPostAction();

}
