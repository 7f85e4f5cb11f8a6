/*
 * Flips a group's "animationType" flag between "0" and "1" on each header tap, then refreshes the
 * adapter so the list redraws.
 */
package com.quavivio.smsbank;

import android.view.View;
import android.widget.ExpandableListView;

final class BankItemGroupClickListener implements ExpandableListView.OnGroupClickListener {
	
	final CCM_SMS_Bank_item bankItem;
	
	BankItemGroupClickListener(CCM_SMS_Bank_item bankItem) {
		this.bankItem = bankItem;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Any value other than "0" becomes "0". A group without the key throws here on equals.
		if(bankItem.groupItems.get(groupPosition).get("animationType").equals("0")){
			bankItem.groupItems.get(groupPosition).put("animationType", "1");
		}else{
			bankItem.groupItems.get(groupPosition).put("animationType", "0");
		}
		bankItem.adapter.notifyDataSetChanged();
		// Returning false lets the list still expand or collapse the group as usual.
		return false;
	}
}
