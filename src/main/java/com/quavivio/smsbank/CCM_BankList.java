package com.quavivio.smsbank;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists banks for one service. bankItems feeds the adapter, and bankItemDetails holds that bank's
 * function-item IDs at the same index.
 */
public class CCM_BankList extends Activity  {
	private ListView bankListView;
	private ImageButton backButton;
	ArrayList<HashMap<String, Object>> bankItems = new ArrayList<HashMap<String, Object>>(); 
	ArrayList<HashMap<String, String>> bankItemDetails = new ArrayList<HashMap<String, String>>();
	private String serviceId = "";
	int serviceType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{			
		super.onCreate(savedInstanceState);   
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.bank_list);
		 Intent intent = getIntent();
		 serviceType = intent.getIntExtra("service_type",0);
		 serviceId = intent.getStringExtra("service");
		 bankListView = (ListView)this.findViewById(R.id.lv_bank);
		 backButton = (ImageButton)this.findViewById(R.id.ibt_bankList_Back);
		 backButton.setOnClickListener(new BankListBackListener(this));
		 // Only the icon and name are bound to row views; bank_id and bank_code ride along in each
		 // map undisplayed.
		 String keyString[]={"bank_icon","bank_name",};
        int to[]={R.id.iv_bank_icon,R.id.tv_bank_name};  
		// Type 0 shows only banks offering serviceId, types 1 to 3 show every bank, and any other
		// value leaves the list empty.
		if (serviceType == 0)
		{
			DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
		 	        SQLiteDatabase db = dbHelper.getReadableDatabase();  
				    // Several rows may share a Bank_ID; the loop below merges them into one list
				    // entry per bank.
				    Cursor cursor = db.query(BankResources.FUNCTION_ITEM_TABLE, new String[] {"Item_ID", 
				      "Bank_ID","Function_Item_ID"}, "Function_Item_ID=?",
				      new String[] { serviceId }, null, null, "Bank_ID DESC");
				    String itemID = "";
				    String functionItemID = "";
				    String bankID = "";
				    String bankName = "";
				    String bankCode = "";
				    int bankIcon = 0;
				    boolean repeatItem = false;
				    while(cursor.moveToNext())
				    {
				 	   itemID = cursor.getString(cursor.getColumnIndex("Item_ID"));
				 	   bankID = cursor.getString(cursor.getColumnIndex("Bank_ID"));
				 	   functionItemID = cursor.getString(cursor.getColumnIndex("Function_Item_ID"));
				 	   Cursor bankCursor = db.query(BankResources.BANK_TABLE, new String[] {"bank_id", 
						    	      "name","bank_code"}, "bank_id=?",
						    	      new String[] { bankID}, null, null, null);
				 	   // A function row whose Bank_ID has no row in BANK_TABLE is dropped.
				 	   if(bankCursor.moveToNext())
				 	   {
				 		   repeatItem = false;
				 		   // Linear search on bank_id. Both lists are appended together, so index
				 		   // i names the same bank in each.
				 		   for(int i=0;i<bankItems.size();i++)
				 		   {
				 			   if (bankItems.get(i).get("bank_id").equals(bankID))
				 			   {
				 				   repeatItem = true;
				 				   // For one bank, the first row's ID lands in Item_ID, the second
				 				   // in Item_ID_1 and the third in Item_ID_2; any later row
				 				   // overwrites Item_ID_2.
				 				   if (TextUtils.isEmpty(bankItemDetails.get(i).get("Item_ID_1")))
				 				   {
				 					   bankItemDetails.get(i).put("Item_ID_1", itemID);
				 				   }
				 				   else
				 				   {
				 					   bankItemDetails.get(i).put("Item_ID_2", itemID);
				 				   }
				        		   break;
				 			   }
				 		   }
				 		   if (!repeatItem)  
				 		   {
				 		    // Name and code are stored encrypted as hex; the decrypted code picks
				 		    // the icon.
				 		    bankName = AesHexCipher.decryptFromHex(bankCursor.getString(bankCursor.getColumnIndex("name")),"x2s6h8a1");
							bankCode = AesHexCipher.decryptFromHex(bankCursor.getString(bankCursor.getColumnIndex("bank_code")),"x2s6h8a1");
							bankIcon = BankResources.getBankIcon(bankCode, this);
							HashMap map=new HashMap();  
							map.put("bank_id", bankCursor.getString(bankCursor.getColumnIndex("bank_id")));
							map.put("bank_name", bankName);
							map.put("bank_code", bankCode);
							map.put("bank_icon", bankIcon); 
							bankItems.add(map);
							map=new HashMap();  
							map.put("Item_ID", itemID);
							map.put("Bank_ID", bankID);
							map.put("Function_Item_ID", functionItemID);
							bankItemDetails.add(map);
				 		   }
				 		   
				        }
				        bankCursor.close();
				    
				    }
				    cursor.close();
				    db.close();
		}
		else if ((serviceType == 1)||(serviceType == 2)||(serviceType == 3))
		{
			loadBanks();				    
		}
		SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), bankItems, R.layout.bank_list_item, keyString,to);  
	  bankListView.setAdapter(adapter);
	  bankListView.setOnItemClickListener(new BankListItemClickListener(this));  
	}
	/**
	 * Unfiltered load of every bank; bankItemDetails stays empty on this path.
	 */
	private void loadBanks()
	{
		 DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
	 		        SQLiteDatabase db = dbHelper.getReadableDatabase();  
			    Cursor cursor = db.query(BankResources.BANK_TABLE, new String[] {"bank_id", 
            	      "name","bank_code"}, null, null, null, null, null);
	 	   String bankName = "";
	 	   String bankCode = "";
	 	   int bankIcon = 0;
		    while(cursor.moveToNext())
		    {
			   bankName = AesHexCipher.decryptFromHex(cursor.getString(cursor.getColumnIndex("name")),"x2s6h8a1");
			   bankCode = AesHexCipher.decryptFromHex(cursor.getString(cursor.getColumnIndex("bank_code")),"x2s6h8a1");
			   bankIcon = BankResources.getBankIcon(bankCode, this);
			   HashMap map=new HashMap();  
			   map.put("bank_id", cursor.getString(cursor.getColumnIndex("bank_id")));
			   map.put("bank_name", bankName);
			   map.put("bank_code", bankCode);
			   map.put("bank_icon", bankIcon); 
			   bankItems.add(map); 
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
