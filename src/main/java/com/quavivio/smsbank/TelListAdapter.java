/*
 * Adapts the phone-number rows to a list. Each row map becomes one bank_tel_item view showing the
 * map's "name". TelItemClickListener reads the "value" of the row at the same position. Item ids
 * are simply positions.
 */
package com.quavivio.smsbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class TelListAdapter extends BaseAdapter {
	
	final CCM_BankTel tel;

	TelListAdapter(CCM_BankTel tel, ArrayList<HashMap<String, String>> items, Context context) {
		this.tel = tel;
		this.items = items;
		this.context = context;
	}
	
	/**
	 * The list is held by reference, so changes to it show after notifyDataSetChanged.
	 */
	ArrayList<HashMap<String, String>> items;
	
	Context context;
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its inflated layout and only gets new text below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bank_tel_item, null);
		}
		TextView tv = (TextView) convertView
				.findViewById(R.id.tv_banktel_name);
		tv.setText(items.get(position).get("name"));

		return convertView;
	}
}
