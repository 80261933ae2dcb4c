/*
 * Robolectric tests for the core helpers. The encryption and Base64 pairs must reproduce the
 * input, and CommonFunction's keys, random strings and dp conversion are checked. DipToPixel runs
 * under an xhdpi configuration so the expected pixel count is exact.
 */
package com.briroza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.UnsupportedEncodingException;

/** Encryption round trips, AFLBase64 round trips and the common functions. */
@RunWith(RobolectricTestRunner.class)
public class CoreLibraryTest {
	private static final String TEXT = "Miner Island: 42 gold";

	@Test
	public void cryptoRoundTripsOnlyWithItsOwnPassword() throws Exception {
		String encrypted = new Crypto("password").encryptAsBase64(TEXT);
		assertNotEquals(TEXT, encrypted);
		assertEquals(TEXT, new Crypto("password").decryptAsBase64(encrypted));
		// A wrong password either decrypts to different text or throws
		// UnsupportedEncodingException. Both outcomes pass; only getting back the original text
		// fails.
		try {
			assertNotEquals(TEXT, new Crypto("another").decryptAsBase64(encrypted));
		} catch (UnsupportedEncodingException expected) {
			// a wrong key mostly fails on the padding
		}

		PayloadCrypto payloadCrypto = new PayloadCrypto("payload key");
		String payload = payloadCrypto.encrypt(TEXT);
		assertNotEquals(TEXT, payload);
		assertEquals(TEXT, payloadCrypto.decrypt(payload));
	}

	@Test
	public void aflBase64RoundTripsAndRejectsForeignCharacters() throws Exception {
		// UTF-16LE with its byte order mark: 12, 14 and 16 bytes leave 0, 2 and 1 over a group of three
		for (String text : new String[] { "Miner", "Miner!", "Miner!!" }) {
			String encoded = AFLBase64.EncodeBase64(text);
			// The alphabet leaves out '+' and '/' and uses '<' and '>' in their place.
			assertTrue(encoded, encoded.matches("[A-Za-z0-9<>]+"));
			assertEquals(text, AFLBase64.DecodeBase64(encoded));
		}
		// '+' lies outside that alphabet, so decoding must return null rather than throw.
		assertNull(AFLBase64.DecodeBase64("ab+c"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void commonFunctionsAnswer() {
		assertTrue(CommonFunction.getGlobalKey().length() > 0);
		assertTrue(CommonFunction.getLocalCerAppend().length() > 0);
		assertEquals(16, CommonFunction.getGlobalVectorKey().length);
		String random = CommonFunction.randomString(12);
		assertTrue(random, random.matches("[0-9A-Z]{12}"));
		// xhdpi density is 2, so 10 dp must give exactly 20 px (tolerance 0).
		assertEquals(20f, CommonFunction.DipToPixel(RuntimeEnvironment.getApplication(), 10), 0f);
	}
}
