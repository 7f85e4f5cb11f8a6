/*
 * Feeds QQListView from two parallel lists: groupItems has one map per category, and childItems
 * holds that category's command maps at the same index. So childItems needs at least as many
 * entries as groupItems. Rows are inflated from sms_bank_group and sms_bank_child, or reused, then
 * filled from the maps' "name", "descr" and "animationType" keys. The lists are held by reference
 * and never written here, so the activity's changes to a map show at the next redraw.
 */
package com.quavivio.smsbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Command categories as groups, with an indicator that follows their "animationType" ("1" open,
 * "0" closed), and each category's commands as children.
 */
final class SmsBankAdapter extends BaseExpandableListAdapter {
	
	final QQListView listView;
	
	final Context context;
	
	final ArrayList<HashMap<String, String>> groupItems;
	
	final ArrayList<ArrayList<HashMap<String, String>>> childItems;

	SmsBankAdapter(QQListView listView, Context context, ArrayList<HashMap<String, String>> groupItems,
			ArrayList<ArrayList<HashMap<String, String>>> childItems) {
		this.listView = listView;
		this.context = context;
		this.groupItems = groupItems;
		this.childItems = childItems;
	}

	@Override
	public final int getGroupCount() {
		return groupItems.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return childItems.get(groupPosition).size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupItems.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return childItems.get(groupPosition).get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		// Ids are just positions and hasStableIds is false, so the list keeps no item identity
		// across data changes.
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups: the first child of every group has id 0.
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A reused row is refilled from scratch, so every view this method sets must be set on
		// every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sms_bank_group, null);
		}
		HashMap<String, String> group = groupItems.get(groupPosition);
		((TextView) convertView.findViewById(R.id.tv_sms_bank_group_name)).setText(group.get("name"));
		((ImageView) convertView.findViewById(R.id.iv_sms_bank_group_indicator)).setImageResource(
				"1".equals(group.get("animationType")) ? R.drawable.group_indicator_open : R.drawable.group_indicator_closed);
		return convertView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sms_bank_child, null);
		}
		HashMap<String, String> child = childItems.get(groupPosition).get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_sms_bank_child_name)).setText(child.get("name"));
		((TextView) convertView.findViewById(R.id.tv_sms_bank_child_descr)).setText(child.get("descr"));
		return convertView;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every command row reports selectable, so the list delivers child clicks for all
		// commands.
		return true;
	}
}
