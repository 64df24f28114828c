// Stand-in for the "id" dialogs library (com.maximus.id): InputList1 shows a list dialog and waits, running the
// main looper's messages as B4A's modal dialogs do, until the user picks an item or cancels.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue q = Looper.myQueue();
			while (!done[0]) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (InvocationTargetException e) {
			throw BA.uncaught(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return result[0];
	}
}
