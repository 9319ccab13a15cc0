package com.vellalin.appserver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.vellalin.common.PaymentTO;
import com.vellalin.error.DialogError;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;
import com.vellalin.listener.PaymentListener;
import com.vellalin.listener.ServiceListener;
import com.vellalin.utils.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the login and payment SDK (a sign-in and billing service, not rebuilt here). Members
 * and server ids are kept in the SDK's shared preferences on this device, the session in the
 * instance; billing always answers unpaid.
 */
public abstract class MGBaseAbstract {
	public static final int ERROR_INIT = 1001;
	public static final int ERROR_NOT_INITIALIZED = 1002;
	public static final int ERROR_NOT_LOGGED_IN = 1003;

	private static final Map<Class<?>, MGBaseAbstract> instances = new HashMap<Class<?>, MGBaseAbstract>();

	private Context context;
	private String appId;
	private String appKey;
	private boolean initialized;
	private String loggedInMid;

	public static <T extends MGBaseAbstract> T getInstance(Class<T> cls, Context context, String appId, String appKey) {
		MGBaseAbstract instance = instances.get(cls);
		if (instance == null) {
			try {
				instance = cls.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException(e);
			}
			instances.put(cls, instance);
		}
		instance.context = context;
		instance.appId = appId;
		instance.appKey = appKey;
		return cls.cast(instance);
	}

	public void mgInit(Context context, boolean landscape, MGCallbackListener listener) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			listener.callback(ERROR_INIT, "app id and app key are required");
			return;
		}
		initialized = true;
		listener.callback(0, "ok");
	}

	public void mgLogin(final Context context, final DialogListener listener) {
		if (!initialized) {
			listener.onVellalinError(new VellalinError(ERROR_NOT_INITIALIZED, "the SDK is not initialised"));
			return;
		}
		final EditText name = new EditText(context);
		name.setId(android.R.id.edit);
		name.setHint("account name");
		new AlertDialog.Builder(context).setTitle("Login").setView(name).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						login(context, name.getText().toString().trim(), listener);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCannel();
					}
				}).show();
	}

	private void login(Context context, String username, DialogListener listener) {
		if (username.isEmpty()) {
			listener.onError(new DialogError("the account name is empty"));
			return;
		}
		SharedPreferences preferences = Util.preferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		String mid = preferences.getString("mg_member_" + username, null);
		if (mid == null) {
			int members = preferences.getInt("mg_member_count", 0) + 1;
			mid = String.valueOf(members);
			editor.putInt("mg_member_count", members).putString("mg_member_" + username, mid);
		}
		String token = UUID.randomUUID().toString();
		editor.putString("mg_prefix_mid", mid).putString("mg_prefix_username", username)
				.putString("mg_prefix_token", token).putString("mg_prefix_gameid", appId).apply();
		loggedInMid = mid;
		Bundle values = new Bundle();
		values.putString("mg_prefix_mid", mid);
		values.putString("mg_prefix_token", token);
		listener.onComplete(values);
	}

	public void mgLogout(Context context, ServiceListener listener) {
		if (loggedInMid == null) {
			listener.onVellalinError(new VellalinError(ERROR_NOT_LOGGED_IN, "nobody is logged in"));
			return;
		}
		loggedInMid = null;
		listener.onComplete(new Bundle());
	}

	public void mgPayment(Context context, PaymentTO payment, PaymentListener listener) {
		if (loggedInMid == null || !loggedInMid.equals(payment.uid)) {
			listener.onVellalinError(new VellalinError(ERROR_NOT_LOGGED_IN, "member " + payment.uid + " is not logged in"));
			return;
		}
		Bundle values = new Bundle();
		values.putString("state", "unpaid");
		listener.onComplete(values);
	}

	public void mgSendCpSid(Context context, String mid, String sid) {
		Util.preferences(context).edit().putString("mg_prefix_sid_" + mid, sid).apply();
		Log.i("Vellalin", "member " + mid + " plays on server " + sid);
	}

	public void mgDestroy(Context context) {
		instances.remove(getClass());
	}
}
