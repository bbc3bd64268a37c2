package com.garnoto.tile.notificationcenter.api;

/**
 * A notification that the client builds on a server template, named by templateName. Gson writes
 * it as the body of the templated-notification request.
 */
public abstract class ClientTemplatedNotification {

    protected String templateName;
}
