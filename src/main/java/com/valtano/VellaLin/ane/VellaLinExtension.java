/*
 * Acts as the extension entry point: createContext ignores the requested type and returns one
 * shared VellaLinContext, which it creates on the first call.
 */
package com.valtano.VellaLin.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class VellaLinExtension implements FREExtension {

	private VellaLinContext mContext;

	@Override
	public FREContext createContext(String ctxType) {

		if (mContext == null) {
			mContext = new VellaLinContext();
		}
		return mContext;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
		Log.i("TINS", "initializeinitialize");
	}

}
