/*
 * Callback base with empty hooks for start, success or failure, and completion; subclasses
 * override what they need.
 */
package com.fenrilio.helper.request;

public class ResultListener<T> {
	
	public void onStart(int requestCode) {
		
	}
	
	public void onSuccess(String toast, int requestCode, T result) {
		
	}
	
	public void onFailure(String toast, int requestCode) {
		
	}
	
	public void onComplete(String toast, int requestCode) {
		
	}

}
