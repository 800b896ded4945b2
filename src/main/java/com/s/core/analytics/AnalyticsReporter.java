/*
 * Posts analytics parameters to a server path and logs the outcome. The parsed reply goes to the
 * optional listener only when the server reports success. Network failures and non-zero error
 * codes are only logged, and the listener is not told about them.
 */
package com.s.core.analytics;

import android.content.Context;

import com.s.core.common.LogUtil;
import com.s.core.http.HttpClient;
import com.s.core.http.ResponseCallback;
import com.s.core.model.ApiResponse;

import java.util.Map;

public final class AnalyticsReporter {
	public static void submit(final Context context, final String path, final Map<String, String> params, final SubmitListener listener) {
		HttpClient.request(context, HttpClient.POST, path, params, new ResponseCallback() {

			@Override
			public void onSuccess(String result) {
				// Success here means the reply's errno was 0.
				ApiResponse response = new ApiResponse(result);
				
				if (response.success) {
                    LogUtil.info("Analytics " + path + " 提交成功");
                    
                    if (listener != null) {
                    	listener.onSubmitted(response);
                    }
                } else {
                	LogUtil.error("Analytics " + path + " 提交失败，error is " + response.message);
                }
			}

			@Override
			public void onFailure(int statusCode, String result) {
				LogUtil.error("Analytics " + path + " 提交失败，error is " + result);
			}
			
		});
	}
	
	/**
	 * Fire-and-forget form with no listener.
	 */
	public static void submit(final Context context, final String path, final Map<String, String> params) {
		submit(context, path, params, null);
	}
}
