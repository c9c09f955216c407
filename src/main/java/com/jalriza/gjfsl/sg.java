package com.jalriza.gjfsl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.lifecycle.SdkManager;

/**
 * The game's launcher Activity: it holds the adapter and hands it the Activity's lifecycle. The
 * game engine that acts on the adapter's messages is not part of this project, so rock logs each
 * one under "--sg--".
 */
public class sg extends Activity implements basic_sdk.lambda, justicModule.lambda {
    basic_sdk_father sdk;
    SdkManager manager = new SdkManager("--lifecycle--");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra "nosdk" starts the adapter that has no SDK behind it.
        if (getIntent().getBooleanExtra("nosdk", false)) {
            sdk = new justicModule(this, this);
        } else {
            sdk = new basic_sdk(this, this, null);
        }
        manager.register(this, new SdkManager.Lifecycle() {
            @Override
            public void onPause(Activity activity) {
                sdk.onPause();
            }

            @Override
            public void onRestart(Activity activity) {
                sdk.onRestart();
            }
        });
        sdk.rawInit();
    }

    @Override
    public void rock(int msgType, int statusCode, String message) {
        Log.d("--sg--", msgType + " " + statusCode + " " + message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        manager.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }
}
