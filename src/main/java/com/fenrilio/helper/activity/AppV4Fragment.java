package com.fenrilio.helper.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class AppV4Fragment extends Fragment {

	public void openActivity(Class<?> cls) {
		// Call this only while attached; getActivity() is null otherwise.
		startActivity(new Intent(getActivity(), cls));
	}

}
