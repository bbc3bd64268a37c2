/*
 * Maps analytics event types to names and back, and places each type in a low, medium or high
 * priority. EventPriorityEntity holds one type, name and priority triple, with the priority kept
 * as a string.
 */
package com.garnoto.tile.responsibilities;

public interface TileEventAnalyticsPriorityDelegate {

    String getEventName(String type);

    String getEventType(String name);

    boolean isLowPriorityEvent(String type);

    boolean isMediumPriorityEvent(String type);

    boolean isHighPriorityEvent(String type);

    class EventPriorityEntity {
        public String type;
        public String name;
        public String priority;

        public EventPriorityEntity(String type, String name, String priority) {
            this.type = type;
            this.name = name;
            this.priority = priority;
        }
    }
}
