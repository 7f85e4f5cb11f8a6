/*
 * Lists the used_services string array in a plain list. The back button finishes the screen, and a
 * row tap goes to UsedServiceItemClickListener. onResume and onPause report to MobclickAgent, so
 * each visit's start and end are both recorded.
 */
package com.quavivio.smsbank;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

/**
 * Common services; picking one lists the banks that offer it.
 */
public class CCM_Used_Service extends Activity {
	private ImageButton backButton;
	private ListView serviceList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.used_service);
		backButton = (ImageButton)this.findViewById(R.id.ibt_used_service_Back);
		backButton.setOnClickListener(new UsedServiceBackListener(this));
		serviceList = (ListView)this.findViewById(R.id.lv_used_service);
		serviceList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.used_services)));
		serviceList.setOnItemClickListener(new UsedServiceItemClickListener(this));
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
