/* Stand-in for Audience Network's ad error (obfuscated name c). Not the real SDK. */
package com.facebook.ads;

public class c {

	private final String message;

	public c(String message) {
		this.message = message;
	}

	/** The error's message. */
	public String b() {
		return message;
	}
}
