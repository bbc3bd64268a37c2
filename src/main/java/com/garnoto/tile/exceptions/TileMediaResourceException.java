/*
 * Unchecked exception for a failure tied to one resource id.
 */
package com.garnoto.tile.exceptions;

public class TileMediaResourceException extends RuntimeException{

    private final String reason;
    private final String resourceId;

    public TileMediaResourceException(String resourceId, String reason){
        // For example, ("r1","timeout") gives the message "Resource: r1 experienced: timeout".
        super("Resource: " + resourceId + " experienced: " + reason);
        this.reason = reason;
        this.resourceId = resourceId;
    }
}
