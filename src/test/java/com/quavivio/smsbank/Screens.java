/*
 * Test helper over Robolectric. open runs an activity through setup, and click returns the
 * activity intent that the click asked for, or null. tapRow and tapBank fire a list item click by
 * position.
 */
package com.quavivio.smsbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Walks the app's screens as a user does: each screen is opened from the intent the one before asked for. */
final class Screens {
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// getNextStartedActivity removes the intent it returns, so each started intent is seen
		// once.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Main menu → the entry → the bank list it opens. */
	static CCM_BankList bankList(int menuEntry) {
		return open(CCM_BankList.class, click(open(CCM_MinActivity.class, null), menuEntry));
	}

	static void tapRow(Activity activity, int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
	}

	static void tapBank(CCM_BankList bankList, String bankName) {
		// Matches against the screen's own bankItems, so the index found is the row to tap; a
		// missing name fails the test.
		for (int i = 0; i < bankList.bankItems.size(); i++) {
			if (bankName.equals(bankList.bankItems.get(i).get("bank_name"))) {
				tapRow(bankList, R.id.lv_bank, i);
				return;
			}
		}
		throw new AssertionError(bankName + " not listed");
	}
}
