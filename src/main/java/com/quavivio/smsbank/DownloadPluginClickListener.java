/*
 * Handles the positive button of the missing-plugin dialog. With a network connection it opens the
 * plugin APK address from BankResources.getResourceUrl through ACTION_VIEW. Without one it shows a
 * network-failure toast. It reaches the activity through the owning BankListItemClickListener.
 */
package com.quavivio.smsbank;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class DownloadPluginClickListener implements DialogInterface.OnClickListener{
	
	final BankListItemClickListener listener;
	
	DownloadPluginClickListener(BankListItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		if (NetworkUtil.isNetworkAvailable(listener.bankList)) {
			Uri cmmap = Uri.parse(BankResources.getResourceUrl("appdownload", "apkplugin/quavivio_map.apk"));
			Intent intent = new Intent(Intent.ACTION_VIEW, cmmap);
			listener.bankList.startActivity(intent);
		} else {
			Toast.makeText(listener.bankList, "网络连接失败,请检查网络!", Toast.LENGTH_LONG).show();
		}
	}
}
