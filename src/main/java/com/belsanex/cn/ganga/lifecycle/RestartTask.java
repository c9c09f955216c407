/*
 * Runnable that forwards onRestart for one held activity to the manager's lifecycle lookup.
 */
package com.belsanex.cn.ganga.lifecycle;

import android.app.Activity;

final class RestartTask
  implements Runnable
{
  private SdkManager manager;
  private final Activity activity;
  
  RestartTask(SdkManager manager, Activity activity)
  {
    this.manager = manager;
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    // No catch here, unlike the pause task: exceptions propagate to the caller of run.
    SdkManager.lifecycleFor(this.manager, this.activity).onRestart(this.activity);
  }
}
