/*
 * Builds a modal spinner dialog on a dark rounded card, with an optional line of text under the
 * spinner, and manages it as one loader per Context. getInstance hands out that loader, and show,
 * setText, hideText and dismiss all act on the dialog it built at construction. RadialProgress
 * reuses spinnerDialog to build its own dialogs.
 */
package com.taltefen.ludoclub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading dialog of one screen: a spinner with an optional line of text under it.
 */
public class CustomLoader {

	private static CustomLoader instance;

	private final Context context;
	private final Dialog dialog;
	private final TextView text;

	private CustomLoader(Context _context) {
		context = _context;
		text = new TextView(_context);
		// The text starts hidden, so a new loader shows the spinner alone until setText is called.
		text.setVisibility(View.GONE);
		dialog = spinnerDialog(_context, text);
	}

	/** A modal dialog on a dark rounded card: a spinner with the given text under it. */
	static Dialog spinnerDialog(Context _context, TextView _text) {
		Dialog _dialog = new Dialog(_context);
		// The back key and taps outside the card do not close it, so it stays up until dismiss is
		// called.
		_dialog.setCancelable(false);
		LinearLayout box = new LinearLayout(_context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		box.setPadding(48, 48, 48, 48);
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius(24);
		bg.setColor(0xFF1A2030);
		box.setBackground(bg);
		box.addView(new ProgressBar(_context));
		_text.setTextColor(0xFFFFFFFF);
		_text.setGravity(Gravity.CENTER);
		_text.setPadding(0, 24, 0, 0);
		box.addView(_text);
		_dialog.setContentView(box);
		// getWindow can return null, so the transparent background is set only when a window
		// exists; it lets the rounded card show without a plain dialog frame around it.
		if (_dialog.getWindow() != null) {
			_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		return _dialog;
	}

	public static CustomLoader getInstance(Context _context) {
		// Contexts are compared by identity. A different Context, such as another activity, gets a
		// new loader and a new dialog, and the static field then holds that one.
		if (instance == null || instance.context != _context) {
			instance = new CustomLoader(_context);
		}
		return instance;
	}

	public void show() {
		// Both guards make repeated show or dismiss calls do nothing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void setText(String _s) {
		text.setText(_s);
		text.setVisibility(View.VISIBLE);
	}

	public void hideText() {
		text.setVisibility(View.GONE);
	}

	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
