package com.belsanex.cn.ganga.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;

/**
 * Forwards onPause for one activity to the object SdkManager.access$1800 returns for it.
 */
final class PauseTask
  implements Runnable
{
  private SdkManager manager;
  private final Activity activity;
  
  PauseTask(SdkManager paramSdkManager, Activity paramActivity)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
  }
  
  @Override
  public final void run()
  {
    try
    {
      Activity localActivity = this.activity;
      // Exceptions here are logged with their text instead of propagating out of run.
      SdkManager.access$1800(this.manager, localActivity).onPause(localActivity);
      Log.w(this.manager.tag, IUtils.bytesToString(com.belsanex.cn.ganga.utils.ByteStrings.PAUSE_MESSAGE));
      return;
    }
    catch (Exception localException)
    {
      Log.w(this.manager.tag, IUtils.bytesToString(com.belsanex.cn.ganga.utils.ByteStrings.PAUSE_MESSAGE) + " e=" + localException.toString());
    }
  }
}
