/*
 * Sample host activity that shows a TextView with the SDK version, configures and initializes
 * UGOSDK, registers a platform listener and starts login. Each callback the listener receives is
 * appended to the same TextView. Every lifecycle, result and permission callback runs the
 * superclass first and then goes to SPluginWrapper. onDestroy reverses that order: it shuts down
 * the wrapper and releases the SDK before the superclass runs.
 */
package com.s.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.solmerix.framework.SPluginWrapper;
import com.solmerix.framework.UGOSDK;
import com.solmerix.framework.platform.UGOSDKPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 示例游戏:初始化 UGOSDK,显示收到的回调,转发生命周期,并调用登录
 */
public class MainActivity extends Activity {
    private TextView received;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        received = new TextView(this);
        received.setText("UGOSDK " + UGOSDK.getInstance().getSDKVersion());
        // This TextView becomes the only child of the content frame, which is where StartApp looks
        // for it.
        setContentView(received);

        Map<String, String> config = new HashMap<String, String>();
        config.put("name", "UGOSDK Demo");
        config.put("shortName", "demo");
        config.put("direction", "0");
        UGOSDK.getInstance().setDebug(true);
        // setDebug is called before init, and init receives the activity together with the string
        // config built just above.
        UGOSDK.getInstance().init(this, config);
        // The listener is registered before doLogin so the login outcome has a receiver. Each
        // callback appends a new line with the integer code and the parameter map.
        UGOSDKPlatform.getInstance().setListener((iRet, mapParams) -> received.append("\nonCallBack " + iRet + " " + mapParams));
        UGOSDKPlatform.getInstance().doLogin();
    }

    @Override protected void onStart() { super.onStart(); SPluginWrapper.onStart(); }
    @Override protected void onPause() { super.onPause(); SPluginWrapper.onPause(); }
    @Override protected void onResume() { super.onResume(); SPluginWrapper.onResume(); }
    @Override protected void onStop() { super.onStop(); SPluginWrapper.onStop(); }
    @Override protected void onRestart() { super.onRestart(); SPluginWrapper.onRestart(); }
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); SPluginWrapper.onNewIntent(intent); }
    @Override protected void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); SPluginWrapper.onSaveInstanceState(outState); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { super.onWindowFocusChanged(hasFocus); SPluginWrapper.onWindowFocusChanged(hasFocus); }
    @Override public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); SPluginWrapper.onConfigurationChanged(newConfig); }
    /**
     * The default super.onBackPressed finishes the activity, so the wrapper hears about the back
     * press after finishing has begun.
     */
    @Override public void onBackPressed() { super.onBackPressed(); SPluginWrapper.onBackPressed(); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SPluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SPluginWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Plugins and the SDK are released while the activity is still before its superclass
        // teardown, the opposite order to the other forwarded callbacks.
        SPluginWrapper.onDestroy();
        UGOSDK.getInstance().release();
        super.onDestroy();
    }
}
