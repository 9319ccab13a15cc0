package com.vellalin.error;

/**
 * Stand-in for the SDK's login dialog error.
 */
public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
