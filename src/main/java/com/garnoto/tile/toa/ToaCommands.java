package com.garnoto.tile.toa;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers TOA commands by name for error reports (app/dialog/SwitchRunnable 12): each name gets
 * the next id the first time it is asked for, and keeps it.
 */
public class ToaCommands {

    private final Map<String, Integer> commandIds = new HashMap<>();

    public synchronized int getCommandId(String commandName) {
        Integer id = commandIds.get(commandName);
        if (id == null) {
            id = commandIds.size();
            commandIds.put(commandName, id);
        }
        return id;
    }
}
