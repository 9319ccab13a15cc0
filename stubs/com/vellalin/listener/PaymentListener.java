package com.vellalin.listener;

import android.os.Bundle;

import com.vellalin.error.VellalinError;

/**
 * Stand-in for the SDK's payment listener.
 */
public interface PaymentListener {
	void onComplete(Bundle values);

	void onVellalinError(VellalinError error);

	void onError(Error error);
}
