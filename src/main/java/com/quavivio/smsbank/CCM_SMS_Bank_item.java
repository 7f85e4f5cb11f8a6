package com.quavivio.smsbank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expandable list of SMS commands for one bank: groups are command categories and children are the
 * commands in each.
 */
public class CCM_SMS_Bank_item extends Activity {
	private TextView titleView;
	private TextView emptyView;
	private QQListView expandableList;
	ArrayList<HashMap<String, String>> groupItems; ArrayList<ArrayList<HashMap<String, String>>> childItems;	
	private ImageButton backButton;
	private String bankId = "";
	private String bankName = "";
    private Context context;
    SmsBankAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);   
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
	    setContentView(R.layout.sms_bank_item);
	    context = this;
	    Intent intent = getIntent();
		bankId = intent.getStringExtra("bank_id");
		bankName = intent.getStringExtra("bank_name");		
		groupItems =new ArrayList();
	    childItems = new ArrayList();
	    // Both lists must be filled before the adapter is built and the empty check below runs.
	    loadItems();
	    expandableList=(QQListView)this.findViewById(R.id.elv_sms_bank_item);
        adapter=new SmsBankAdapter(expandableList, context,groupItems, childItems);
        expandableList.setAdapter(adapter);
        emptyView=(TextView) findViewById(R.id.tv_sms_bank_item_no_info);
        // With no groups the list is hidden and the no-information text is shown.
        if (groupItems.size()==0)
        {
        	emptyView.setVisibility(View.VISIBLE);
        	expandableList.setVisibility(View.GONE);
        }
        else
        {
        	emptyView.setVisibility(View.GONE);
        	expandableList.setVisibility(View.VISIBLE);
        }
		titleView = (TextView)findViewById(R.id.tv_sms_bank_item_title);
		titleView.setText(bankName);
		backButton = (ImageButton)findViewById(R.id.ibt_sms_bank_item_Back);
		backButton.setOnClickListener(new BankItemCloseClickListener(this));
		expandableList.setOnChildClickListener(new BankItemChildClickListener(this));	
		expandableList.setOnGroupClickListener(new BankItemGroupClickListener(this));
	}
	private void loadItems()
	{
		DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
 				SQLiteDatabase db = dbHelper.getReadableDatabase();  
 				Cursor cursor = db.query(BankResources.BANK_ITEM_TABLE, new String[] {"id", 
					      "bank_id","bank_name","name"}, "bank_id=?",
					      new String[] { bankId}, null, null, null);			
			  String itemID = "";
			  String title = "";
			  String descr = "";
			  String msg = "";	
			  String id = "";
			  String name = "";
			  while(cursor.moveToNext())
			  {				  
			  	itemID=cursor.getString(cursor.getColumnIndex("id"));
			  	name = cursor.getString(cursor.getColumnIndex("name"));
			  	name  = AesHexCipher.decryptFromHex(name,"x2s6h8a1");
			  	// Only categories whose decrypted name is one of these seven labels are kept; any
			  	// other is skipped before its commands are queried.
			  	if (!name.equals("短信服务管理")&&(!name.equals("服务设置"))&&(!name.equals("信用卡业务"))
			  			&&(!name.equals("借记卡业务"))&&(!name.equals("移动用户"))&&(!name.equals("联通用户"))&&(!name.equals("电信用户")))
			  		continue;
			  	ArrayList items = new ArrayList();
			  	 Cursor newCursor = db.query(BankResources.SMS_ITEM_TABLE, new String[] {"id", 
					      "type_id","name","descr","value"}, "type_id=?",
					      new String[] { itemID}, null, null, null);	
			  	 while(newCursor.moveToNext())
			  	 {
			  		id = newCursor.getString(newCursor.getColumnIndex("id"));
			  		title = newCursor.getString(newCursor.getColumnIndex("name"));
			  		title  = AesHexCipher.decryptFromHex(title,"x2s6h8a1");
			  		descr  = newCursor.getString(newCursor.getColumnIndex("descr"));
			  		descr  = AesHexCipher.decryptFromHex(descr,"x2s6h8a1");
			  		msg = newCursor.getString(newCursor.getColumnIndex("value"));
			  		msg  = AesHexCipher.decryptFromHex(msg,"x2s6h8a1");
			  		HashMap map=new HashMap();  
			  		map.put("id",id);
			  		map.put("name", title);
			  		map.put("descr",descr);
			  		map.put("value",msg);
			  		items.add(map); 
			  	 }
			  	 newCursor.close();
			  	// A category without command rows is dropped, so groupItems and childItems stay
			  	// the same length and index i of one matches index i of the other.
			  	if (items.size()>0)
			  	{
			  		childItems.add(items);
			  		HashMap map=new HashMap();  
			  		map.put("id",itemID);
			  		map.put("name",name);
			  		// Every group starts with animationType "0".
			  		map.put("animationType","0");
			  		groupItems.add(map);
			  	}
			  }
			  cursor.close();
			  db.close();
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
