package com.garnoto.tile.managers;

import com.garnoto.tile.api.NetworkListenerNotificationManager;

import retrofit.RestAdapter;

/**
 * Holds the REST adapters of the old object graph and the listener manager that reports network
 * results. The graph fills the fields through inject(NetworkManager); TAG names the network log.
 */
public class NetworkManager {

    public static final String TAG = NetworkManager.class.getName();

    public RestAdapter restAdapter;
    public RestAdapter shortTimeoutRestAdapter;
    public RestAdapter dttUpdatesRestAdapter;
    public RestAdapter s3LogRestAdapter;
    public RestAdapter s3GenericRestAdapter;
    public RestAdapter locationRestAdapter;
    public RestAdapter eventsRestAdapter;
    public NetworkListenerNotificationManager networkListenerNotificationManager;
}
