package com.fenrilio.helper.request;

import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.annotation.Signed;

/**
 * The request of the helper's own start-up check; its address is the default Authorized token and
 * Signed signature.
 */
@Authorized
@Signed
public class Task<T> extends GetRequest<T> {

	public Task(ResultListener<T> listener) {
		super(listener);
	}

}
