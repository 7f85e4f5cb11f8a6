package com.quavivio.smsbank;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;

/**
 * Main menu with four service entries and a flipping ad banner.
 */
public class CCM_MinActivity extends Activity {
	private RelativeLayout usedServiceLayout;
	private RelativeLayout smsBankLayout;
	private RelativeLayout phoneBankLayout;
	private RelativeLayout bankBranchLayout;
	private ImageButton backButton;
	private TextView titleMiddle;
	private TextView titleLeft;
	private ViewFlipper advertisingFlipper;
	private ImageView advertisingView;
	ImageView pointer1;
    ImageView pointer2;
    ImageView pointer3;
    private Thread advertisingThread;
	/**
	 * 0 means this is the top screen: no back button, a centred title, and Back asks before
	 * leaving. Any other value shows the back button and left title.
	 */
	private int comeFrom = 0;
	int advertisingIndex = 0;
	Handler handler;
	/**
	 * Kept in step with onPause and onResume so other code can tell whether the screen is in the
	 * foreground.
	 */
	boolean resumed = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		backButton = (ImageButton)this.findViewById(R.id.ibt_min_Back); 
		titleMiddle = (TextView)this.findViewById(R.id.tv_min_title_middle);
		titleLeft = (TextView)this.findViewById(R.id.tv_min_title);
		comeFrom = getIntent().getIntExtra("comeFrom", 0);
		if (comeFrom == 0)
		{
			backButton.setVisibility(View.GONE);
			titleLeft.setVisibility(View.GONE);
			titleMiddle.setVisibility(View.VISIBLE);
		}
		else  
		{
			backButton.setVisibility(View.VISIBLE);
			titleLeft.setVisibility(View.VISIBLE);
			titleMiddle.setVisibility(View.GONE);
		}
		backButton.setOnClickListener(new MinCloseClickListener(this));
		usedServiceLayout = (RelativeLayout)findViewById(R.id.rl_used_service);
		smsBankLayout = (RelativeLayout)findViewById(R.id.rl_SMS_bank);
		phoneBankLayout = (RelativeLayout)findViewById(R.id.rl_phone_bank);
		bankBranchLayout = (RelativeLayout)findViewById(R.id.rl_bank_branch);	
		usedServiceLayout.setOnClickListener(new UsedServiceClickListener(this));
		smsBankLayout.setOnClickListener(new ServiceType1ClickListener(this));
		phoneBankLayout.setOnClickListener(new ServiceType2ClickListener(this));
		bankBranchLayout.setOnClickListener(new ServiceType3ClickListener(this));
		advertisingFlipper = (ViewFlipper)this.findViewById(R.id.vf_advertising);
		advertisingFlipper.setInAnimation(buildInAnimation());
		advertisingFlipper.setOutAnimation(buildOutAnimation());    
		advertisingFlipper.startFlipping(); 
		advertisingView = (ImageView)this.findViewById(R.id.iv_advertising);
		advertisingView.setOnClickListener(new LaunchAppClickListener(this));
		pointer1 = (ImageView)this.findViewById(R.id.iv_advertising_pointer_1);
		pointer2 = (ImageView)this.findViewById(R.id.iv_advertising_pointer_2);
		pointer3 = (ImageView)this.findViewById(R.id.iv_advertising_pointer_3);
		advertisingThread = new AdRotationThread(this);
		advertisingThread.start();
		handler = new AdRotationHandler(this);
	}
	private Animation buildInAnimation()
	{
		// Slides in from one full parent width to the right to rest, over 500 ms, speeding up.
		Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,1.0f,
				Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f,
				Animation.RELATIVE_TO_PARENT,0.0f);
		slideIn.setDuration(500);
		slideIn.setInterpolator(new AccelerateInterpolator());
		return slideIn;
	}
	private Animation buildOutAnimation()
	{
		// Mirror of the in-animation: exits one full width to the left, so the banner always moves
		// leftwards.
		Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,
				Animation.RELATIVE_TO_PARENT,-1.0f,Animation.RELATIVE_TO_PARENT,0.0f,
				Animation.RELATIVE_TO_PARENT,0.0f);
		slideOut.setDuration(500);
		slideOut.setInterpolator(new AccelerateInterpolator());
		return slideOut;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A repeat count of 0 ignores auto-repeats from a held key, so one press opens at most one
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			if (comeFrom == 0)
			{	
				new AlertDialog.Builder(this)
				.setTitle(R.string.kaka_dialog_tishi)
				.setMessage("是否退出银行助手?")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new FinishDialogClickListener(this))
				.create().show();
				// Consuming the key keeps the activity open; leaving is left to the dialog's
				// positive button.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		advertisingThread.interrupt();
	}
}
