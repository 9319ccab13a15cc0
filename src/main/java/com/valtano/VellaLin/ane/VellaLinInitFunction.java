package com.valtano.VellaLin.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.appserver.MGCallbackListener;
import com.vellalin.mg.Vellalin;

public class VellaLinInitFunction implements FREFunction {
	public static String FUNCTION_KEY = "initSDK";
	public static Vellalin s_vellalin;
	public static String appId;
	public static String appkey;
	public static Boolean isLandscape;
	
	/**
	 * Expects args: app id, app key, landscape flag. This must run before the other functions,
	 * because they read the id and key it stores on VellaLinContext.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try
		{
			appId = args[0].getAsString();
			appkey = args[1].getAsString();
			isLandscape = args[2].getAsBool();
			VellaLinContext.appid = appId;
			VellaLinContext.appkey = appkey;
			MGBaseAbstract.getInstance(Vellalin.class, context.getActivity(), VellaLinContext.appid, VellaLinContext.appkey).mgInit(context.getActivity(), isLandscape, new MGCallbackListener() {
				
				@Override
				public void callback(int code, String msg) {
				}
			});
		}
		catch(Exception ex)
		{
			// A missing or wrong-typed argument ends up here and is only logged.
			ex.printStackTrace();
		}
		return null;
	}

}
