package com.belsanex.cn.ganga.lifecycle;

import android.app.Activity;

final class RestartTask
  implements Runnable
{
  private SdkManager manager;
  private final Activity activity;
  
  RestartTask(SdkManager paramSdkManager, Activity paramActivity)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
  }
  
  @Override
  public final void run()
  {
    // Unlike PauseTask, there is no catch here, so an exception from onRestart leaves run.
    Activity localActivity = this.activity;
    SdkManager.access$1800(this.manager, localActivity).onRestart(localActivity);
  }
}
