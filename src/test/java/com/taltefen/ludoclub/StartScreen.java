/*
 * Opens the launcher screen with the storage permission held, then prints its class, the match
 * key, the top bar text, the button text and the rules text.
 */
package com.taltefen.ludoclub;

import org.junit.Test;

/** The README's start command: opens the screen as the launcher does, under Robolectric, and says what it shows. */
public class StartScreen extends ScreenTestBase {

	@Test
	public void start() throws Exception {
		open();
		System.out.println("Opened " + screen.getClass().getSimpleName() + " for Match Key " + matchKey + ": top bar \"" + text(R.id.Tv1)
				+ "\", button \"" + text(R.id.Tv2) + "\", rules \"" + text(R.id.Rules) + "\"");
	}
}
