/*
 * Shows one modal spinner dialog with a message at a time. The dialog is built by
 * CustomLoader.spinnerDialog and kept in a static field until it is dismissed.
 */
package com.taltefen.ludoclub;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * Small modal dialog with a circular spinner and a message; one is shown at a time.
 */
public class RadialProgress {

	private static Dialog dialog;

	public static void show(Activity _activity, String _message) {
		// Closing any earlier dialog first keeps only one on screen.
		dismiss();
		TextView text = new TextView(_activity);
		text.setText(_message);
		dialog = CustomLoader.spinnerDialog(_activity, text);
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
