/*
 * Starts the SDK login dialog for ActionScript and reports the outcome as status events. call
 * returns null at once, and the listener later dispatches a JSON string on the same context as
 * loginResult or loginError. It uses the app id and key that initSDK stored on VellaLinContext, so
 * initSDK must run first.
 */
package com.valtano.VellaLin.ane;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.error.DialogError;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;
import com.vellalin.mg.Vellalin;

import org.json.JSONException;
import org.json.JSONObject;

public class VellaLinLoginFunction implements FREFunction{
	public static String FUNCTION_KEY = "login";
	public static int result;
	
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		MGBaseAbstract.getInstance(Vellalin.class, context.getActivity(), VellaLinContext.appid, VellaLinContext.appkey).mgLogin(context.getActivity(), new DialogListener() {
			
			@Override
			public void onVellalinError(VellalinError error) {
				try
				{
					JSONObject json = new JSONObject();
					json.put("msg", error.getMErrorMessage());
					json.put("code", error.getMErrorCode());
					context.dispatchStatusEventAsync("loginError", json.toString());
				} catch (JSONException e)
				{
					// If building the JSON fails, the stack trace is printed and no event is sent.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(DialogError error) {
				try
				{
					JSONObject json = new JSONObject();
					json.put("msg", error.getMessage());
					// Dialog errors carry no numeric code here, so -1 is sent to keep the same
					// msg/code shape as onVellalinError.
					json.put("code", -1);
					context.dispatchStatusEventAsync("loginError", json.toString());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			
			@Override
			public void onComplete(Bundle bundle) {
				try
				{
					JSONObject json = new JSONObject();
					json.put("uid", bundle.getString("mg_prefix_mid"));
					json.put("token", bundle.getString("mg_prefix_token"));
					// Code 0 marks success, e.g. {"uid":..., "token":..., "code":0}, which
					// ActionScript tells apart by event name as well.
					json.put("code", 0);
					context.dispatchStatusEventAsync("loginResult", json.toString());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			
			// Cancelling dispatches no event, so ActionScript receives neither loginResult nor
			// loginError.
			@Override
			public void onCannel() {
			}
		});
		return null;
	}
}
