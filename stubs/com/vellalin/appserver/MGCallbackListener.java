package com.vellalin.appserver;

/**
 * Stand-in for the SDK's init callback (the SDK is a sign-in and billing service, not rebuilt here).
 */
public interface MGCallbackListener {
	void callback(int code, String msg);
}
