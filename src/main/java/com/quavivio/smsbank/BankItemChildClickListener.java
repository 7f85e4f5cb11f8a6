/*
 * Opens the SMS editor for a tapped child row. It passes that row's "value" and "id" from
 * bankItem.childItems as the "value" and "item_id" extras. It then finishes the bank item screen,
 * so going back does not return to it.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

final class BankItemChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final CCM_SMS_Bank_item bankItem;
	
	BankItemChildClickListener(CCM_SMS_Bank_item bankItem) {
		this.bankItem = bankItem;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(bankItem, CCM_SMS_Editor.class);
		intent.putExtra("value", bankItem.childItems.get(groupPosition).get(childPosition).get("value"));
		intent.putExtra("item_id", bankItem.childItems.get(groupPosition).get(childPosition).get("id"));
		bankItem.startActivity(intent);
		bankItem.finish();
		// Returning false leaves the click unconsumed by this listener.
		return false;
	}
}
