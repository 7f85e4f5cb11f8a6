/*
 * Opens the dialer filled in with the tapped row's "value" as a tel: URI. ACTION_DIAL only shows
 * the number and does not place the call.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class TelItemClickListener implements OnItemClickListener {
	
	final CCM_BankTel tel;
	
	TelItemClickListener(CCM_BankTel tel) {
		this.tel = tel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row without "value" yields "tel:null".
		Uri toDailer_Uri = Uri.parse("tel:" + tel.telItems.get(position).get("value"));
		Intent callIntent = new Intent(Intent.ACTION_DIAL, toDailer_Uri);
		tel.startActivity(callIntent);
	}
}
