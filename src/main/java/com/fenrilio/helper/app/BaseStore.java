package com.fenrilio.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseStore {

	private final SharedPreferences preferences;

	public BaseStore(Context context, String name) {
		// Private mode keeps the file to this app, with one file per name.
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	protected void putString(String key, String value) {
		// apply writes in the background and returns at once. A read right after it already sees
		// the new value.
		preferences.edit().putString(key, value).apply();
	}

	protected int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	protected void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

}
