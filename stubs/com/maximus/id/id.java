// Stand-in for the "id" dialogs library (com.maximus.id): InputList1 shows a list dialog and waits, running the
// main looper's messages as B4A's modal dialogs do, until the user picks an item or cancels.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	/** The index of the picked item, or DialogResponse.CANCEL when the dialog is cancelled. */
	public static int InputList1(List items, String title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] done = {false};
		new AlertDialog.Builder(ba.sharedProcessBAActivity()).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		}).setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		}).show();
		anywheresoftware.b4a.agraham.dialogs.InputDialog.runUntil(done);
		return result[0];
	}
}
