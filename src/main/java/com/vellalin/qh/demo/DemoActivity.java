/*
 * Provides a standalone screen that drives the SDK directly, without the AIR bridge. onCreate
 * first initialises the SDK, then stacks five full-width buttons in a vertical layout for login,
 * reading stored data, sending the server id, logout and payment. Each handler gets the SDK
 * instance and shows its result through Util.alert. The read, send and payment buttons take values
 * from shared preferences stored under mg_prefix_ keys, and onDestroy releases the SDK when the
 * activity ends.
 */
package com.vellalin.qh.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.appserver.MGCallbackListener;
import com.vellalin.common.PaymentTO;
import com.vellalin.error.DialogError;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;
import com.vellalin.listener.PaymentListener;
import com.vellalin.listener.ServiceListener;
import com.vellalin.mg.Vellalin;
import com.vellalin.utils.Util;

public class DemoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Init runs before any button exists, with false for the landscape flag. Its callback is
        // empty, so no init result is shown.
        MGBaseAbstract.getInstance(Vellalin.class, this, "APP_ID_1", "APP_KEY_1").mgInit(this, false, new MGCallbackListener() {
        	
        	@Override
        	public void callback(int code, String msg) {
        		
        	}
        });

        //登录
        Button loginButton = new Button(this);
        loginButton.setText("\u9427\u8bf2\u7d8d");
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	// The button was built with this activity, so this context is the activity, and
            	// dialogs and alerts attach to it.
            	final Context context = v.getContext();
            	MGBaseAbstract.getInstance(Vellalin.class, context, "APP_ID_1", "APP_KEY_1").mgLogin(context, new DialogListener() {

        			@Override
        			public void onVellalinError(VellalinError e) {
        				Util.alert(context, "onVellalinError:"+e.getMErrorMessage());
        			}
        			
        			@Override
        			public void onError(DialogError e) {
        				Util.alert(context, "onError:"+e.getMessage());
        			}
        			
        			@Override
					public void onComplete(Bundle values) {		
						// These are the same bundle keys that VellaLinLoginFunction forwards as uid
						// and token.
						Util.alert(context, "mid:"+values.getString("mg_prefix_mid")+"token: "+values.getString("mg_prefix_token"));
					}

					@Override
					public void onCannel() {
						// VellaLinLoginFunction ignores a cancel, but the demo shows an alert when
						// the login dialog ends this way.
						Util.alert(context, "\u9359\u6828\u79f7\u9427\u8bf2\u7d8d");
					}
				});
            }
        });


        //récupérer des données
        Button readButton = new Button(this);
        readButton.setText("\u6d93\ue043\u6c49\u6dc7\u2103\u4f05");
        readButton.setVisibility(View.VISIBLE);
        readButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        readButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Reads the member id and user name straight from shared preferences, without
                // calling the SDK. The alert shows whatever Util returns for each key, even if
                // nothing was saved under it.
                String mid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", context);
                String username = Util.getValueFromSharedPreferencesSave("mg_prefix_username", context);
                Util.alert(context, "get from share preference info: mid="+mid+"  username:"+username);
            }
        });
        
        //上传mid，sid
        Button sendButton = new Button(this);
        sendButton.setText("\u935a\u6223\u69d5\u947f\u56e7\u5f42\u95ab\u4f79\u6e47\u9354\u2033\u6ad2id");
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	final Context context = v.getContext();
            	// Sends the stored member id with a fixed server id of "1". This call and the
            	// logout call use the APP_ID_2/APP_KEY_2 pair rather than the pair passed at init.
            	MGBaseAbstract.getInstance(Vellalin.class, context, "APP_ID_2", "APP_KEY_2").mgSendCpSid(context, Util.getValueFromSharedPreferencesSave("mg_prefix_mid", context),"1");
        	}
        });
        
        
        Button logoutButton = new Button(this);
        logoutButton.setText("\u95ab\ufffd\u9351\ufffd");
        logoutButton.setVisibility(View.VISIBLE);
        logoutButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        logoutButton.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		final Context context = v.getContext();
        		// Each logout outcome, whether success or one of the two error types, ends in an
        		// alert.
        		MGBaseAbstract.getInstance(Vellalin.class, context, "APP_ID_2", "APP_KEY_2").mgLogout(context, new ServiceListener() {
        			
        			@Override
        			public void onComplete(Bundle values) {
        				Util.alert(context, "logout ok");
        			}
        			
        			@Override
        			public void onVellalinError(VellalinError e) {
        				// VellalinError is read with getMessage here, while the login handlers use
        				// getMErrorMessage.
        				Util.alert(context, "onError:"+e.getMessage());
        				
        			}
        			
        			@Override
        			public void onError(Error e) {
        				Util.alert(context, "onError:"+e.getMessage());
        				
        			}
        		});
        	}
        });
        
        Button paymentButton = new Button(this);
        paymentButton.setText("\u935f\u55d7\u6427\u93c0\ue219\u7caf");
        paymentButton.setVisibility(View.VISIBLE);
        paymentButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        paymentButton.setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		final Context context = v.getContext();
        		PaymentTO payTO = new PaymentTO();
        		// Member id, user name and game id come from shared preferences and hold whatever
        		// was saved under those keys. Server id, eif, nickname and both amounts are fixed
        		// literals.
        		payTO.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", context);
        		payTO.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", context);
        		payTO.gid = Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", context);
        		payTO.sid = "1";
        		payTO.eif = "eif";
        		payTO.nickname = "nickname";
        		payTO.fixedmoney = "1";
        		payTO.paymoney = "1";
        		// This call uses a third id/key pair. On completion, the state string from the
        		// result bundle is shown in an alert.
        		MGBaseAbstract.getInstance(Vellalin.class, context, "APP_ID_3", "APP_KEY_3").mgPayment(context, payTO, new PaymentListener() {

        			@Override
        			public void onVellalinError(VellalinError e) {
        				Util.alert(context, "onVellaLinError:"+e.getMessage());
        				
        			}
        			
        			@Override
        			public void onError(Error e) {
        				Util.alert(context, "error:"+e.getMessage());
        				
        			}
        			
        			@Override
        			public void onComplete(Bundle values) {
        				Util.alert(context, "MgPayDialog onComplete state:"+values.getString("state"));
        				
        			}
        		});
        	}
        	});

        
        // The buttons appear top to bottom in the order they are added here.
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.addView(loginButton);
        frame.addView(readButton);
        frame.addView(sendButton);
        frame.addView(logoutButton);
        frame.addView(paymentButton);
        setContentView(frame);
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
    	// Calls mgDestroy after super.onDestroy, with the same id/key pair as the send and logout
    	// buttons.
    	MGBaseAbstract.getInstance(Vellalin.class, this, "APP_ID_2", "APP_KEY_2").mgDestroy(this);
	}
}
