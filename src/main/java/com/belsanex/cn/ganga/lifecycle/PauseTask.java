/*
 * Runnable that pauses one held activity through the manager's lifecycle lookup, then logs a fixed
 * message under the manager's tag whether or not that succeeds.
 */
package com.belsanex.cn.ganga.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.ByteStrings;

/**
 * Forwards onPause for one activity to the object SdkManager.lifecycleFor returns for it.
 */
final class PauseTask
  implements Runnable
{
  private SdkManager manager;
  private final Activity activity;
  
  PauseTask(SdkManager manager, Activity activity)
  {
    this.manager = manager;
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    // Any Exception from the lookup or from onPause is caught, so run never throws one and instead
    // logs the same message with the exception text appended.
    try
    {
      SdkManager.lifecycleFor(this.manager, this.activity).onPause(this.activity);
      // Reached only when onPause returned without throwing.
      Log.w(this.manager.tag, IUtils.bytesToString(ByteStrings.PAUSE_MESSAGE));
    }
    catch (Exception e)
    {
      Log.w(this.manager.tag, IUtils.bytesToString(ByteStrings.PAUSE_MESSAGE) + " e=" + e.toString());
    }
  }
}
