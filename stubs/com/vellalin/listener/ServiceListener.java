package com.vellalin.listener;

import android.os.Bundle;

import com.vellalin.error.VellalinError;

/**
 * Stand-in for the SDK's service listener, used by logout.
 */
public interface ServiceListener {
	void onComplete(Bundle values);

	void onVellalinError(VellalinError error);

	void onError(Error error);
}
