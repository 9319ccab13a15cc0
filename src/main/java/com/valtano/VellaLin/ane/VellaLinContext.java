/*
 * Serves as the AIR extension context: it maps ActionScript function names to the four FREFunction
 * handlers and holds the app id and key that initSDK stores and that the other handlers pass to
 * the SDK.
 */
package com.valtano.VellaLin.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class VellaLinContext extends FREContext {
	public static String appid = "";
	public static String appkey = "";

	@Override
	public void dispose() {
	}

	@Override
	public Map getFunctions() {
		// The map is built on the first call only. Because the field is static, later calls from
		// any instance return that same map.
		if (functions == null) {
			functions = new HashMap<String, FREFunction>();
			functions.put(VellaLinInitFunction.FUNCTION_KEY, new VellaLinInitFunction());
			functions.put(VellaLinPayFunction.FUNCTION_KEY, new VellaLinPayFunction());
			functions.put(VellaLinSetServerIdFunction.FUNCTION_KEY, new VellaLinSetServerIdFunction());
			functions.put(VellaLinLoginFunction.FUNCTION_KEY, new VellaLinLoginFunction());
		}

		return functions;
	}

	private static Map<String, FREFunction> functions = null;

}
