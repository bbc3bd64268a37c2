/*
 * Background HandlerThread that runs posted Runnables on its own looper; call start() and then
 * initHandler() before post, because post needs the handler.
 */
package com.garnoto.tile.threads;

import android.os.Handler;
import android.os.HandlerThread;

public class LocationServiceThread extends HandlerThread {
  private volatile Handler handler;

  public LocationServiceThread(String threadName) {
    super(threadName);
  }

  public void post(Runnable runnable) {
    handler.post(runnable);
  }

  public void initHandler(){
    handler = new Handler(getLooper());
  }
}
