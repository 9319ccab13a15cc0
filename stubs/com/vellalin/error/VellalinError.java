package com.vellalin.error;

/**
 * Stand-in for the SDK's refusal, with its code and message.
 */
public class VellalinError extends Exception {
	private final int code;

	public VellalinError(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getMErrorCode() {
		return code;
	}

	public String getMErrorMessage() {
		return getMessage();
	}
}
