package com.belsanex.cn.ganga.lifecycle;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one Lifecycle per activity and runs that activity's pause and restart through it on the
 * activity's UI thread.
 */
public class SdkManager
{
  final String tag;
  private final Map<Activity, Lifecycle> lifecycles = new WeakHashMap<Activity, Lifecycle>();

  public SdkManager(String tag)
  {
    this.tag = tag;
  }

  public interface Lifecycle
  {
    void onPause(Activity activity);

    void onRestart(Activity activity);
  }

  public void register(Activity activity, Lifecycle lifecycle)
  {
    this.lifecycles.put(activity, lifecycle);
  }

  public void onPause(Activity activity)
  {
    activity.runOnUiThread(new PauseTask(this, activity));
  }

  public void onRestart(Activity activity)
  {
    activity.runOnUiThread(new RestartTask(this, activity));
  }

  static Lifecycle lifecycleFor(SdkManager manager, Activity activity)
  {
    return manager.lifecycles.get(activity);
  }
}
