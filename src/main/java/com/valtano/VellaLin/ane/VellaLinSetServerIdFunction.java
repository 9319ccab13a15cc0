/*
 * Forwards a server id and a member id from ActionScript to the SDK, using the app id and key
 * stored by initSDK. Any exception is only printed, and null is returned either way.
 */
package com.valtano.VellaLin.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.mg.Vellalin;

public class VellaLinSetServerIdFunction implements FREFunction {
	public static String FUNCTION_KEY = "setServerID";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try
		{
			String sid = args[0].getAsString();
			String mid = args[1].getAsString();
			// Arguments arrive as sid then mid, but mgSendCpSid takes mid before sid.
			MGBaseAbstract.getInstance(Vellalin.class, context.getActivity(), VellaLinContext.appid, VellaLinContext.appkey).mgSendCpSid(context.getActivity(), mid, sid);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
}
