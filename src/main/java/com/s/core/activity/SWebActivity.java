/*
 * Shows a full-screen web page whose URL comes from the launching intent's "url" extra. Screen
 * orientation comes from the SDK's app info. Page scripts can close the activity through the
 * JsToClient bridge, either at once or by setting a flag. When the flag is set, onResume closes
 * the activity the next time it returns to the foreground.
 */
package com.s.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.s.core.common.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SWebActivity extends Activity {
	private WebView webView;
	private boolean pendingClose;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A direction of 0 locks landscape and any other value locks portrait. SdkConfig's app
		// info must be set before launch, or this line throws.
		setRequestedOrientation(SdkConfig.getInstance().getAppInfo().direction == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layout.setLayoutParams(lp);
		layout.setBackgroundColor(Color.WHITE);
		setContentView(layout);
		
		webView = new WebView(this);
		webView.setLayoutParams(lp);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.addJavascriptInterface(new JsToClient(), "JsToClient");
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			
			//防止加载网页时调起系统浏览器
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			    view.loadUrl(url);   
			    return true;   
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			
		});
		layout.addView(webView);
		
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras, because getExtras returns null when there are none and the
		// next call would then throw.
		String url = extras.getString("url");
		webView.loadUrl(url);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The bridge sets this flag while the page runs. It is cleared before closing so a
		// deferred close happens only once.
		if (pendingClose) {
			pendingClose = false;
			close();
		}
	}
	
	private void close() {
		webView.stopLoading();
		finish();
	}
	
	/**
	 * Page scripts see this object as JsToClient. WebView calls its method on a background thread,
	 * so the immediate close is posted to the UI thread.
	 */
	public final class JsToClient {
		@JavascriptInterface
		public void method(String pars) {
			// Expects JSON such as {"action":"closeWebview"}. Empty input is ignored. Malformed
			// JSON or a missing action key is logged and ignored, and unknown actions do nothing.
			if (pars != null && pars.length() > 0) {
				try {
					JSONObject jo = new JSONObject(pars);
					String action = jo.getString("action");
					
					if (action.equals("closeWebview")) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								close();
							}
						});
					} else if (action.equals("closeWebviewWhenApplicationWillEnterForeground")) {
						// Only records the request; onResume does the actual close.
						pendingClose = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
