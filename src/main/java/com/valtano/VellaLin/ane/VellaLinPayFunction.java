/*
 * Opens the SDK payment flow with order fields passed from ActionScript and reports the result as
 * status events on the calling context. call copies seven string arguments into a PaymentTO and
 * gets the SDK instance with the id and key that initSDK stored. It returns null without waiting;
 * the listener later dispatches payResult or payError as JSON.
 */
package com.valtano.VellaLin.ane;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.common.PaymentTO;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.PaymentListener;
import com.vellalin.mg.Vellalin;

import org.json.JSONException;
import org.json.JSONObject;

public class VellaLinPayFunction implements FREFunction {
	public static String FUNCTION_KEY = "showPay";
	public static int result;

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try
		{

			// Arguments arrive in the order uid, gid, sid, eif, usn, fixedmoney, paymoney. With
			// fewer than seven, an exception is thrown before the SDK is called, it lands in the
			// outer catch, and no event is sent.
			PaymentTO payTO = new PaymentTO();
			payTO.uid = args[0].getAsString(); //mid
			payTO.usn = args[4].getAsString();
			payTO.gid = args[1].getAsString(); //gameid
			payTO.sid = args[2].getAsString(); //serverid
			payTO.eif = args[3].getAsString();
			// No nickname argument exists, so the user name from args[4] is reused.
			payTO.nickname = payTO.usn;
			payTO.fixedmoney = args[5].getAsString();
			payTO.paymoney = args[6].getAsString();
			MGBaseAbstract.getInstance(Vellalin.class, context.getActivity(), VellaLinContext.appid, VellaLinContext.appkey).mgPayment(context.getActivity(), payTO, new PaymentListener() {
				
				@Override
				public void onVellalinError(VellalinError error) {
					try
					{
						JSONObject json = new JSONObject();
						// Error messages go under the state key, so payError and payResult share
						// one state/code shape.
						json.put("state", error.getMErrorMessage());
						json.put("code", error.getMErrorCode());
						context.dispatchStatusEventAsync("payError", json.toString());
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					
				}
				
				@Override
				public void onError(Error error) {
					try
					{
						JSONObject json = new JSONObject();
						json.put("state", error.getMessage());
						// This Error has no numeric code, so -1 is sent.
						json.put("code", -1);
						context.dispatchStatusEventAsync("payError", json.toString());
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
						json.put("state", bundle.getString("state"));
						json.put("code", 0);
						context.dispatchStatusEventAsync("payResult", json.toString());
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			});
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

}
