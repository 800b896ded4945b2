/*
 * HTTP callback: success gets the response text, and failure gets the status code plus the text.
 */
package com.s.core.http;

public interface ResponseCallback {
	void onSuccess(String result);

	void onFailure(int statusCode, String result);
}
