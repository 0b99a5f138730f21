package com.taltefen.ludoclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Job 1: opening the screen from the launcher, with and without the storage permission. */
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
		open(false, null);
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
		assertTrue(shown(R.id.Card3));
		screen.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertFalse(shown(R.id.Card3));
		assertFalse(shown(R.id.Bg46));
	}
}
