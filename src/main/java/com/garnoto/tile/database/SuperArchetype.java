/*
 * Base for items compared by string id alone: the view type plays no part in equality.
 */
package com.garnoto.tile.database;

public abstract class SuperArchetype {
    public abstract String getId();

    public abstract int getViewType();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SuperArchetype)) {
            return false;
        }
        String otherId = ((SuperArchetype) obj).getId();
        String id = getId();
        // Two null ids count as equal.
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null id into the text "null", so null ids hash alike and hashCode
        // stays consistent with equals.
        return String.valueOf(getId()).hashCode();
    }
}
