package com.vellalin.listener;

import android.os.Bundle;

import com.vellalin.error.DialogError;
import com.vellalin.error.VellalinError;

/**
 * Stand-in for the SDK's login dialog listener.
 */
public interface DialogListener {
	void onComplete(Bundle values);

	void onVellalinError(VellalinError error);

	void onError(DialogError error);

	void onCannel();
}
