// Stand-in for the channel SDK (com.datasdk), not the SDK: a sign-in and billing service that no
// registry serves. Only what basic_sdk calls; it answers through the notifiers set on DataSdk.
package com.datasdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();
    private static final String TAG = "DataSdk";

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        DataSdk.answer(() -> DataSdk.getInstance().initNotifier.onSuccess());
    }

    /** This channel has no exit screen of its own. */
    public void exit(Activity activity) {
        DataSdk.answer(() -> DataSdk.getInstance().exitNotifier.onNoExiterProvide());
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }
}
