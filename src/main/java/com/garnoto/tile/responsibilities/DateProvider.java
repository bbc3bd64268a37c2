/*
 * Declares clock reads as millis, UTC millis, a Date and a nano counter behind one interface.
 */
package com.garnoto.tile.responsibilities;

import java.util.Date;

public interface DateProvider {

    long getCurrentTimeMillis();

    long getCurrentTimeMillisUtc();

    Date getCurrentDate();

    long getNanoTime();
}
