package com.fenrilio.helper.init;

public enum StateConstants {

	UNSET("unset"), VALID("valid"), EXPIRED("expired");

	private final String value;

	StateConstants(String value) {
		this.value = value;
	}

	/**
	 * The lowercase text form; name() gives the uppercase constant name instead.
	 */
	public String value() {
		return value;
	}

}
