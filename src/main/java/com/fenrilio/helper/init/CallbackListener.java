/*
 * Adapts ResultListener by forwarding each callback to an empty hook: onStart to onStatus,
 * onSuccess to onResult, onFailure to onFailure2 and onComplete to onCancel. Subclasses override
 * only the hooks they need.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.request.ResultListener;

class CallbackListener<T> extends ResultListener<T> {

	@Override
	public void onStart(int code) {
		onStatus(code);
	}

	@Override
	public void onSuccess(String message, int status, T result) {
		onResult(message, status, result);
	}

	@Override
	public void onFailure(String message, int code) {
		onFailure2(message, code);
	}

	@Override
	public void onComplete(String message, int code) {
		onCancel(message, code);
	}

	public void onStatus(int code) {
	}

	public void onResult(String message, int code, T result) {
	}

	public void onFailure2(String message, int code) {
	}

	public void onCancel(String message, int code) {
	}

}
