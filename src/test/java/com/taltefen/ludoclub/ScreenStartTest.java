/*
 * Checks start-up with and without the storage permission. When it is held, the screen loads its
 * data at once and asks for nothing. When it is not, the screen asks for READ_EXTERNAL_STORAGE
 * with request code 1000 while Card3 shows, and it hides Card3 and Bg46 once any answer arrives,
 * even a denial.
 */
package com.taltefen.ludoclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Opening the screen from the launcher, with and without the storage permission. */
public class ScreenStartTest extends ScreenTestBase {

	@Test
	public void permissionHeldSetsUpAtOnce() throws Exception {
		put(ref(MATCHES).child(matchKey), "Match Title", "Evening Cup");
		open();
		assertNull(shadowOf(screen).getLastRequestedPermission());
		assertFalse(shown(R.id.Card3));
		assertFalse(shown(R.id.Bg46));
		assertEquals("Evening Cup", text(R.id.Title));
	}

	@Test
	public void permissionAskedThenSetUpOnAnswer() throws Exception {
		// The start is one hour ahead, and the countdown must already run before the permission is
		// answered, reading 00d 0Xh followed by minutes and seconds.
		String input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600000));
		put(ref(MATCHES).child(matchKey), "Player Need", "10", "Player Joined", "0", "Input", input);
		open(false, null);
		assertTrue(text(R.id.day), text(R.id.day).matches("00d 0\\dh \\d\\dm \\d\\ds"));
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
		assertTrue(shown(R.id.Card3));
		// The answer is passed in by hand, because Robolectric only records the request and does
		// not answer it.
		screen.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertFalse(shown(R.id.Card3));
		assertFalse(shown(R.id.Bg46));
	}
}
