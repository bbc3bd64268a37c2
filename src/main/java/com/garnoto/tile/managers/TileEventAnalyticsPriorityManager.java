/*
 * Keeps an event-name to priority table used to classify analytics events. The constructor first
 * loads the table saved by PersistenceDelegate, so lookups work at once, and then starts a
 * background task on the executor. That task rebuilds the table from the bundled
 * event_priorities.json asset, swaps in the new map and saves it back. Priority strings are
 * compared to "A" to decide a high-priority event, and missing entries default to "C".
 */
package com.garnoto.tile.managers;

import android.content.Context;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.async.BackgroundRunnable;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TileEventAnalyticsPriorityManager implements TileEventAnalyticsPriorityDelegate {

    public static final String TAG = TileEventAnalyticsPriorityManager.class.getName();

    /**
     * Volatile, so when the background task swaps the reference, lookups on other threads see the
     * new map.
     */
    private volatile Map<String, EventPriorityEntity> eventPriorities;

    private final Context context;
    private final PersistenceDelegate persistenceDelegate;
    private final Executor executor;

    TileEventAnalyticsPriorityManager(Context context, PersistenceDelegate persistenceDelegate, Executor executor) {
        this.context = context;
        this.persistenceDelegate = persistenceDelegate;
        this.executor = executor;
        this.eventPriorities = GeneralUtils.fromJson(persistenceDelegate.getEventPriorities(), new TypeToken<LinkedHashMap<String, EventPriorityEntity>>() {
        }.getType(), Collections.synchronizedMap(new LinkedHashMap<>()));
        loadEventPriorities();
    }

    private void loadEventPriorities() {
        executor.execute(new BackgroundRunnable() {
            @Override
            public void runInBackground() {
                // Entries parsed before a failure are kept. If the third entry lacks "priority",
                // the JSONException ends the loop, but the first two entries still replace the
                // table and are saved.
                Map<String, EventPriorityEntity> localEventPriority = new LinkedHashMap<>();
                try {
                    String priorityJson = FileUtils.readAll(new InputStreamReader(context.getAssets().open("event_priorities.json"), StandardCharsets.UTF_8));
                    JSONObject priorityObject = new JSONObject(priorityJson);
                    JSONArray eventArray = priorityObject.getJSONArray("events");
                    for (int i = 0; i < eventArray.length(); i++) {
                        JSONObject priorityObject1 = eventArray.getJSONObject(i);
                        String type = (String) priorityObject1.get("type");
                        String event = (String) priorityObject1.get("name");
                        // toString and trim accept a number or a padded string, so " A " is stored
                        // as "A".
                        String priority = priorityObject1.get("priority").toString().trim();
                        localEventPriority.put(event, new EventPriorityEntity(type, event, priority));
                    }
                } catch (IOException e) {
                    MasterLog.e(TAG, "e=" + e);
                } catch (JSONException e) {
                    MasterLog.e(TAG, "e=" + e);
                } catch (NumberFormatException e) {
                    MasterLog.e(TAG, "e=" + e);
                } catch (IllegalArgumentException e) {
                    MasterLog.e(TAG, "e=" + e);
                }
                // The table is replaced even when parsing failed. A missing asset leaves an empty
                // map, which is also saved.
                eventPriorities = localEventPriority;
                persistenceDelegate.setEventPriorities(GeneralUtils.toJson(eventPriorities));
            }
        });
    }

    @Override
    public boolean isHighPriorityEvent(@NonNull String eventName) {
        // An event with no entry defaults to "C" and is never high priority.
        return "A".equals(getEventName(eventName));
    }

    @Override
    public boolean isMediumPriorityEvent(@NonNull String eventName) {
        // True only for the name "low_latency_event_trigger" when its priority is "A".
        return "low_latency_event_trigger".equals(eventName) && isHighPriorityEvent(eventName);
    }

    @Override
    public boolean isLowPriorityEvent(@NonNull String event) {
        // True for any other name whose priority is "A".
        return !"low_latency_event_trigger".equals(event) && isHighPriorityEvent(event);
    }

    @Override
    public String getEventType(@NonNull String event) {
        EventPriorityEntity entity = eventPriorities.get(event);
        if (entity != null) {
            if (entity.type != null) {
                return entity.type;
            }
        }
        return "";
    }

    @Override
    public String getEventName(@NonNull String event) {
        EventPriorityEntity entity = eventPriorities.get(event);
        if (entity != null) {
            if (entity.priority != null) {
                return entity.priority;
            }
        }
        // The fallback for an unknown event or one with a null priority.
        return "C";
    }
}
