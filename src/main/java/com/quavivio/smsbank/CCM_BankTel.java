package com.quavivio.smsbank;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one level of a bank's phone menu, the rows whose parent_id equals the parent_id extra.
 */
public class CCM_BankTel extends Activity {
	private ImageView backButton;
	private TextView titleView;
	private ListView telList;
	private String bankId = "";
	private String bankName = "";
	private String parentId = "";
	ArrayList<HashMap<String, String>> telItems = new ArrayList<HashMap<String, String>>(); 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);   
		requestWindowFeature(Window.FEATURE_NO_TITLE);				
		setContentView(R.layout.bank_tel);
		Intent intent = getIntent();
		bankId = intent.getStringExtra("bank_id");
		bankName =intent.getStringExtra("bank_name");
		parentId = intent.getStringExtra("parent_id");
		backButton = (ImageView)findViewById(R.id.ibt_bank_tel_Back);
		titleView = (TextView)findViewById(R.id.tv_bank_tel_title);
		telList = (ListView)findViewById(R.id.lv_bank_tel);
		backButton.setOnClickListener(new TelCloseClickListener(this));
		titleView.setText(bankName);
		DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
 				SQLiteDatabase db = dbHelper.getReadableDatabase();  
 				String tempID = "";
 				String tempBankID = "";
 				String tempBankName = "";
 				String tempParentID = "";
 				String tempName = "";
 				String tempValue = "";
 				// bank_id and parent_id are matched as stored, while bank_name, name and value
 				// need decrypting.
 				Cursor cursor = db.query(BankResources.BANK_TEL_TABLE, new String[] {"id", 
		    	      "bank_id","bank_name","parent_id","name","value"}, "bank_id=? and parent_id=?",
		    	      new String[] { bankId,parentId }, null, null, null);
		    while(cursor.moveToNext())
		    {
		    	tempID = cursor.getString(cursor.getColumnIndex("id"));
		    	tempBankID = cursor.getString(cursor.getColumnIndex("bank_id"));
		    	tempBankName = cursor.getString(cursor.getColumnIndex("bank_name"));
		    	tempBankName = AesHexCipher.decryptFromHex(tempBankName,"x2s6h8a1");
		    	tempParentID = cursor.getString(cursor.getColumnIndex("parent_id"));
		    	tempName = cursor.getString(cursor.getColumnIndex("name"));
		    	tempName = AesHexCipher.decryptFromHex(tempName,"x2s6h8a1");
		    	tempValue = cursor.getString(cursor.getColumnIndex("value"));
		    	tempValue = AesHexCipher.decryptFromHex(tempValue,"x2s6h8a1");
		    	HashMap map=new HashMap();  
				map.put("id", tempID);
				map.put("bank_id", tempBankID);
				map.put("bank_name", tempBankName);
				map.put("parent_id", tempParentID);
				map.put("name", tempName);
				map.put("value", tempValue);
				// Looks for rows whose parent is this entry, to tell whether it opens a submenu.
				Cursor tempCursor = db.query(BankResources.BANK_TEL_TABLE, new String[] {"id", 
				 	      "bank_id","bank_name","parent_id","name","value"}, "bank_id=? and parent_id=?",
				 	      new String[] { tempBankID,tempID }, null, null, null);
				// has_next is "0" when at least one child row exists and "1" for a leaf.
				if (tempCursor.moveToNext())
				{
					map.put("has_next", "0");
				}
				else
				{
					map.put("has_next", "1");
				}
				tempCursor.close();
				telItems.add(map);
		    }
		    cursor.close();
		    // Closed only after the loop, because each nested query runs on this same db.
		    db.close();
		    telList.setAdapter(new TelListAdapter(this,telItems,this));
		    telList.setOnItemClickListener(new TelItemClickListener(this));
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
