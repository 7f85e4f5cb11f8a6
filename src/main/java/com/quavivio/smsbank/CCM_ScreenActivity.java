package com.quavivio.smsbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.quavivio.smsbank.prefs.PrefsStore;
import com.quavivio.smsbank.broadcast.CCM_AD_Service;
import com.umeng.analytics.MobclickAgent;

public class CCM_ScreenActivity extends Activity {
	Handler handler;
	PrefsStore adManager;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);	
        setContentView(R.layout.activity_main);
        adManager = PrefsStore.getInstance(this);
        // The static running flag skips startService when the service is already up.
        if (!CCM_AD_Service.running)
        {
        	startService(new Intent(this,CCM_AD_Service.class));
        }
        // The splash thread always runs; the startup thread below runs only when a network is
        // available.
        new SplashThread(this).start();
        handler = new SplashHandler(this);
        if (NetworkUtil.isNetworkAvailable(this))
        {
        	new StartupThread(this).start();
        }
    }
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
