/*
 * Routes a tap in the bank list by bankList.serviceType. Type 0 looks up SMS numbers in the local
 * database for the tapped entry, filtered by the phone's carrier, and opens the SMS editor with
 * the first match. Type 1 opens the bank's item screen and type 2 its phone-number screen. Type 3
 * tries an external map component and offers a plugin download if that fails. Stored values and
 * the network_type column are hex from AesHexCipher, so every query argument is encrypted with the
 * same key before comparing.
 */
package com.quavivio.smsbank;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

final class BankListItemClickListener implements OnItemClickListener {
	
	final CCM_BankList bankList;

	BankListItemClickListener(CCM_BankList bankList) {
		this.bankList = bankList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new helper and readable database are opened on each tap and closed at the end of this
		// branch.
		if(bankList.serviceType == 0){
			DatabaseHelper databaseHelper = new DatabaseHelper(bankList.getApplicationContext());
	        SQLiteDatabase db = databaseHelper.getReadableDatabase();
	        
			TelephonyManager tm =  (TelephonyManager) bankList.getSystemService(Context.TELEPHONY_SERVICE);
			
			// Stays the plain "0" when the subscriber id is unavailable or matches none of the
			// prefixes below. In that case only the all-network argument of the query is an
			// encrypted value.
			String network_type = "0";
			
	        String strSubscriberId = tm.getSubscriberId();
	        if(strSubscriberId != null){
	        	// The subscriber id prefix picks one of the carrier constants in BankResources.
	        	// The constant is encrypted so it can be compared directly with the stored hex
	        	// column.
	        	if(strSubscriberId.startsWith("46000") || strSubscriberId.startsWith("46002")){
	        		network_type = AesHexCipher.encryptToHex(BankResources.CHINA_MOBILE, "x2s6h8a1");
	        	}else if(strSubscriberId.startsWith("46001")){
	        		network_type = AesHexCipher.encryptToHex(BankResources.CHINA_UNICOM, "x2s6h8a1");
	        	}else if(strSubscriberId.startsWith("46003")){
	        		network_type = AesHexCipher.encryptToHex(BankResources.CHINA_TELECOM, "x2s6h8a1");
	        	}
	        }
	        
	        Cursor cursor = null;
	        // An entry may carry up to three ids. An empty Item_ID_1 means one id, an empty
	        // Item_ID_2 means two, and otherwise all three are used. Each id is matched against
	        // either the all-network value or this carrier's value.
	        if(TextUtils.isEmpty(bankList.bankItemDetails.get(position).get("Item_ID_1"))){
	        	cursor = db.query(BankResources.SMS_NUMBER_TABLE,
      				new String[] { "id", "value", "network_type", "explain" },
      				"id=? and (network_type=? or network_type=?)", new String[] { bankList.bankItemDetails.get(position)
      						.get("Item_ID"), AesHexCipher.encryptToHex(BankResources.ALL_NETWORK_TYPE, "x2s6h8a1"), network_type }, null,
      						null, null);
	        }else{
	        	if(TextUtils.isEmpty(bankList.bankItemDetails.get(position).get("Item_ID_2"))){
	        		cursor = db.query(BankResources.SMS_NUMBER_TABLE,
	          				new String[] { "id", "value", "network_type", "explain" },
	          				"(id=? or id=?) and (network_type=? or network_type=?)", new String[] { bankList.bankItemDetails.get(position)
	          						.get("Item_ID"), bankList.bankItemDetails.get(position)
          							.get("Item_ID_1"), AesHexCipher.encryptToHex(BankResources.ALL_NETWORK_TYPE, "x2s6h8a1"), network_type }, null,
          							null, null); 
	        	}else{
	        		cursor = db.query(BankResources.SMS_NUMBER_TABLE,
	          				new String[] { "id", "value", "network_type", "explain" },
	          				"(id=? or id=? or id=?) and (network_type=? or network_type=?)", new String[] { bankList.bankItemDetails.get(position)
	          						.get("Item_ID"), bankList.bankItemDetails.get(position)
          							.get("Item_ID_1"), bankList.bankItemDetails.get(position)
          							.get("Item_ID_2"), AesHexCipher.encryptToHex(BankResources.ALL_NETWORK_TYPE, "x2s6h8a1"), network_type }, null,
          							null, null); 
	        	}
	        }
	        
	        // Only the first row is used. Its value is decrypted and sent with the entry's main
	        // Item_ID, even when the row came from Item_ID_1 or Item_ID_2.
	        if (cursor != null && cursor.moveToNext()) {
	        	String value = AesHexCipher.decryptFromHex(cursor.getString(cursor.getColumnIndex("value")), "x2s6h8a1");
	        	Intent intent = new Intent(bankList, CCM_SMS_Editor.class);
	        	intent.putExtra("value", value);
	        	intent.putExtra("item_id", bankList.bankItemDetails.get(position).get("Item_ID"));
	        	bankList.startActivity(intent);
	        	bankList.finish();
	        }else{
	        	// When no row has a matching id and network type, a not-supported toast is shown
	        	// and the list stays open.
	        	Toast.makeText(bankList, "您的号码暂不支持此服务!", Toast.LENGTH_SHORT).show();
	        }
	        if (cursor != null) cursor.close();
		    db.close();
		}else if(bankList.serviceType == 1){
			Intent intent = new Intent(bankList, CCM_SMS_Bank_item.class);
			// Types 1 and 2 pass the bank's id and name from bankItems; toString throws if either
			// key is missing.
			intent.putExtra("bank_id", bankList.bankItems.get(position).get("bank_id").toString());
			intent.putExtra("bank_name", bankList.bankItems.get(position).get("bank_name").toString());
			bankList.startActivity(intent);
		}else if(bankList.serviceType == 2){
			Intent intent = new Intent(bankList, CCM_BankTel.class);
			intent.putExtra("bank_id", bankList.bankItems.get(position).get("bank_id").toString());
			intent.putExtra("bank_name", bankList.bankItems.get(position).get("bank_name").toString());
			// The parent id is sent encrypted with the same key as the database values.
			intent.putExtra("parent_id", AesHexCipher.encryptToHex("0", "x2s6h8a1"));
			bankList.startActivity(intent);
		}else if(bankList.serviceType == 3){
			// startActivity throws when the component is not installed, which lands in the catch
			// and shows the download dialog.
			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName("net.mobileprince.map", "net.mobileprince.map.CCM_BankMap"));
				intent.putExtra("bank_name", bankList.bankItems.get(position).get("bank_name").toString());
				bankList.startActivity(intent);
			} catch (Exception e) {
				AlertDialog.Builder builder = new AlertDialog.Builder(bankList);
				builder.setTitle(R.string.kaka_dialog_tishi);
				// The dialog handler is given this listener so it can reach bankList.
				builder.setPositiveButton("下载", new DownloadPluginClickListener(this));
				builder.setMessage("您还没有足迹插件，是否下载？");
				builder.setNegativeButton("返回", null);
				builder.create().show();
			}
		}
	}
}
