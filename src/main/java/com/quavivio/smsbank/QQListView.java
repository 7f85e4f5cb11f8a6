/*
 * An ExpandableListView with only the constructor that layout inflation calls; it adds no
 * behaviour.
 */
package com.quavivio.smsbank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list of layout sms_bank_item.
 */
public class QQListView extends ExpandableListView {
	public QQListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
