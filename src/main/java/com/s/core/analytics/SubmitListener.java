/*
 * Callback receiving the ApiResponse once a submission has finished.
 */
package com.s.core.analytics;

import com.s.core.model.ApiResponse;

public interface SubmitListener {
	void onSubmitted(ApiResponse response);
}
