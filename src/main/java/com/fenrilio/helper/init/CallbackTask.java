/*
 * Task subclass that adds a start(Context) entry point, which calls execute with its flag set to
 * false.
 */
package com.fenrilio.helper.init;

import android.content.Context;

import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.request.Task;

class CallbackTask<T> extends Task<T> {

	public CallbackTask(ResultListener<T> callback) {
		super(callback);
	}

	public void start(Context context) {
		execute(context, false);
	}

}
