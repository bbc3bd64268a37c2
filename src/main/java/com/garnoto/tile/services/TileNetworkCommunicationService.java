/*
 * Schedules discovered-tile uploads through JobScheduler and reports each upload's outcome back to
 * clients over Messenger IPC. A client starts the service with an intent carrying its result
 * Messenger and a service type. onStartCommand stores that Messenger under the type in
 * subscribersByType and replies with what=100 and the service's own Messenger. The client then
 * sends what=0 with a Bundle to that Messenger, and IncomingMessageHandler passes the Bundle to
 * scheduleJob. When the job runs, onStartJob hands type 0 to an AsyncTask that calls
 * updateDiscoveredTiles; its callback sends status 0 or 1 to every subscriber of the job's type
 * and then calls jobFinished.
 */
package com.garnoto.tile.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.os.RemoteException;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.endpoints.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.logs.MasterLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * This service uses the JobScheduler API introduced in Android API level 21 (Lollipop) to run discovered tile
 * update requests, and reports the result of each job to the messengers registered for its service type.
 */
@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class TileNetworkCommunicationService extends JobService {
    private static final String TAG = TileNetworkCommunicationService.class.getName();
    /**
     * Static, so the next job id is shared by every instance of the service in the process;
     * scheduleJob advances it modulo 5.
     */
    private static int jobIdCounter = 0;
    /**
     * Evaluated once at class initialisation, while jobIdCounter is still 0, so it is 5, one past
     * the highest id scheduleJob hands out; later changes to jobIdCounter do not affect it.
     */
    public static final int jobIdBase = jobIdCounter + 5;
    /** Actual message handler */
    private final Messenger messenger = new Messenger(new IncomingMessageHandler());
    /** The registered result handlers for each service type are stored in this map */
    private Map<Integer, Set<Messenger>> subscribersByType = new HashMap<>();

    /**
     * Adds resultHandler to the set for serviceType, creating the set the first time a type is
     * seen; because it is a HashSet, a handler equal to one already registered is kept only once,
     * and a null handler is stored like any other (notifySubscribers skips it).
     */
    private void addSubscriber(int serviceType, Messenger resultHandler) {
        Set<Messenger> subscribers = null;
        if(subscribersByType.containsKey(serviceType))
            subscribers = subscribersByType.get(serviceType);
        if(subscribers == null)
            subscribers = new HashSet<>();
        subscribers.add(resultHandler);

        // The put is needed only for a new set; for an existing set it stores the same reference
        // again.
        subscribersByType.put(serviceType, subscribers);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry a Messenger under RESULT_HANDLER, because the reply below is sent
        // through it whether or not the type is valid.
        Messenger resultHandler = intent.getParcelableExtra("RESULT_HANDLER");
        // -1 is both the default for a missing extra and the marker for an invalid request.
        int serviceType = intent.getIntExtra("SERVICE_TYPE", -1);
        Message message = Message.obtain();

        // If they've provided a valid service type, we'll register their messenger to be notified when a job of
        // that service type has completed and pass our messenger back.  Otherwise, we just set the Message.what
        // property to -1.

        if(serviceType!=-1) {
            addSubscriber(serviceType, resultHandler);
            // 100 tells the client that registration succeeded and that message.obj holds the
            // Messenger to send schedule requests to.
            message.what = 100;
            message.obj = messenger;
        }
        else
            message.what = -1;
        try {
            resultHandler.send(message);
        } catch (RemoteException e) {
            MasterLog.error(TAG, "Error passing service object back to activity.");
        }

        // The service is not restarted if it gets terminated by the system

        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MasterLog.debug(TAG,"Service created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MasterLog.debug(TAG, "Service destroyed");
    }

    /**
     * Our onStartJob method just sends off the network operations to a background thread and returns.  The results
     * are passed to the subscribers registered for the job's service type.
     * @param params  The job's service type is read from the "SERVICE_TYPE" extra.
     * @return  Returns false for an unknown service type.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            // Jobs run only when the application object is a TileApplication, since the background
            // task reaches the tiles delegate through it; otherwise control falls through to
            // return true.
            if (getApplicationContext() instanceof TileApplication) {
                // getInt returns 0 when the extra is absent, so a job scheduled without
                // SERVICE_TYPE is treated as type 0.
                switch (params.getExtras().getInt("SERVICE_TYPE")) {
                    case 0:
                        params.getExtras().putInt("SERVICE_TYPE", 0);
                        return startBackgroundJob(params);
                    default:
                        return false;
                }
            }
        }catch(Exception e){
            // An exception here, for example from null extras, is logged and the method still
            // returns true below.
            MasterLog.debug(TAG, e.getMessage());
        }
            return true;
    }

    /**
     * Starts the upload on an AsyncTask so that onStartJob returns on the main thread without
     * waiting for the network; returning true keeps the job active until a callback calls
     * jobFinished.
     */
    private boolean startBackgroundJob(JobParameters params) {
        (new BackgroundNetworkCommunication()).execute(new JobParameters[]{params});
        return true;
    }

    /**
     * Returning false means a job that the system stops early is not rescheduled by this method.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /**
     * Copies the Integer and String extras of settings into the job. These must include
     * SERVICE_TYPE for onStartJob and the location, tile-state and timestamp strings that
     * runUpdate reads. The job needs any network, does not need idle or charging, and is not kept
     * across reboots.
     */
    public void scheduleJob(Bundle settings) {

        PersistableBundle convertedExtras = toPersistableBundle(settings);
        JobScheduler js = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Scheduling with an id already in use replaces the pending job with that id, so at most
        // five jobs from here are pending at once: after ids 0, 1, 2, 3 and 4, the sixth call uses
        // 0 again.
        JobInfo.Builder builder = new JobInfo.Builder(jobIdCounter, new ComponentName(this,TileNetworkCommunicationService.class));

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresCharging(false);
        builder.setExtras(convertedExtras);
        builder.setPersisted(false);
        js.schedule(builder.build());

        // job ids cycle through 0 to 4

        jobIdCounter =(jobIdCounter+1) % 5;
    }

    /**
     * Rebuilds a Bundle from a job's extras, copying only Integer and String values; any other
     * type is dropped.
     */
    private Bundle toBundle(PersistableBundle persistableBundle) {
        Bundle result = new Bundle();

        for(String key: persistableBundle.keySet()) {
            Object val = persistableBundle.get(key);
            if(val instanceof Integer)
                result.putInt(key, persistableBundle.getInt(key));
            else if(val instanceof String)
                result.putString(key,persistableBundle.getString(key));
        }

        return result;
    }

    /**
     * Mirror of toBundle, needed because JobInfo accepts only a PersistableBundle; a long or
     * boolean value in settings never reaches the job.
     */
    private PersistableBundle toPersistableBundle(Bundle bundle) {
        PersistableBundle result = new PersistableBundle();

        for(String key: bundle.keySet()) {
            Object val = bundle.get(key);
            if(val instanceof Integer)
                result.putInt(key, bundle.getInt(key));
            else if(val instanceof String)
                result.putString(key,bundle.getString(key));
        }

        return result;
    }

    /**
     * Sends the job's result to every handler registered for the job's service type.
     */
    private void notifySubscribers(int jobStatus, Object result, PersistableBundle jobParameters) {
        // A type with no registrations sends nothing; the key is the job's own SERVICE_TYPE extra,
        // so results go only to clients registered for that type.
        if(subscribersByType.containsKey(jobParameters.getInt("SERVICE_TYPE"))) {
            for (Messenger resultHandler : subscribersByType.get(jobParameters.getInt("SERVICE_TYPE"))) {
                // Each subscriber gets a fresh Bundle from toBundle, because sendResult writes
                // JOB_STATUS into the Bundle it is given.
                if (resultHandler != null)
                    sendResult(jobStatus, result, toBundle(jobParameters), resultHandler);
            }
        }
    }

    private void sendResult(int jobStatus, Object result, Bundle data, Messenger resultHandler) {
        Message message = Message.obtain();
        // what carries JOB_COMPLETION_FIELD_STATUS from the job's extras (0 if absent), while the
        // outcome goes into JOB_STATUS: 0 on success, 1 on failure.
        message.what = data.getInt("JOB_COMPLETION_FIELD_STATUS");
        data.putInt("JOB_STATUS", jobStatus);
        message.setData(data);
        message.obj = result;

        // A failed send to one subscriber is logged and does not stop delivery to the rest.
        try {
            resultHandler.send(message);
        } catch (Exception e) {
            MasterLog.debug(TAG,"Couldn't send a message to the subscriber");
        }    }

    /**
     * Raw AsyncTask whose single argument is the JobParameters passed by startBackgroundJob; it
     * returns as soon as the request is issued, and the outcome is handled in the callback.
     */
    private class BackgroundNetworkCommunication extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] argsBlock) {
            // execute received a JobParameters[], which Java passes through as the varargs array
            // itself, so the cast holds.
            return runUpdate((JobParameters[]) argsBlock);
        }

        protected Void runUpdate(final JobParameters ... jobParams) {
            // With no arguments, nothing is sent and no subscriber is notified.
            if(jobParams.length >0) {
                final JobParameters jobParameters = jobParams[0];

                // Every value is read from the job's extras as a String; a key missing from the
                // extras is passed as null.
                TileApplication.getTilesDelegate().updateDiscoveredTiles(
                        jobParams[0].getExtras().getString("LATITUDE"),
                        jobParams[0].getExtras().getString("LONGITUDE"),
                        jobParams[0].getExtras().getString("ALTITUDE"),
                        jobParams[0].getExtras().getString("ACCURACY"),
                        jobParams[0].getExtras().getString("ACCURACY"),
                        jobParams[0].getExtras().getString("DISCOVERED_TILE_STATES"),
                        jobParams[0].getExtras().getString("TIMESTAMP"),
                        new Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult>() {
                            @Override
                            public void success(PostClientsDiscoveredTilesEndpoint.PostClientsResult updateTilesResult, Response response) {
                                onUpdateSucceeded(updateTilesResult, response);
                            }

                            public void onUpdateSucceeded(PostClientsDiscoveredTilesEndpoint.PostClientsResult result, Response response) {
                                MasterLog.debug(TAG,"Scheduled job succeeded: " + jobParameters.getJobId());
                                // Status 0 marks success and the parsed result goes into
                                // message.obj; jobFinished with false then releases the job
                                // without rescheduling it.
                                notifySubscribers(0, result, jobParameters.getExtras());
                                jobFinished(jobParameters, false);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                MasterLog.debug(TAG, "Scheduled job FAILED: " + jobParameters.getJobId());
                                MasterLog.debug(TAG, "updated ERROR =" + jobParams[0].getExtras().getString("DISCOVERED_TILE_STATES"));

                                MasterLog.debug(TAG, error.getMessage() + "     " + error.getResponse());
                                // Status 1 is sent with a null result; jobFinished with true asks
                                // JobScheduler to reschedule the job under its backoff policy, so
                                // the same extras are sent again later.
                                notifySubscribers(1, null, jobParams[0].getExtras());
                                jobFinished(jobParameters, true);
                            }
                        });
            }
            return null;
        }
    }

    /**
     * Bound to the Looper of the thread that constructs the service; what=0 is a schedule request
     * whose data Bundle becomes the job's extras, and any other value goes to the default handler.
     */
    class IncomingMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    scheduleJob(msg.getData());
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }
}
