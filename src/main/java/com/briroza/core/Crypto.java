/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding, keyed by the MD5 digest of a password and using
 * an IV read once from the native library; the Base64 variants wrap this for strings. The Cipher
 * and IvParameterSpec are static, so all Crypto instances share one cipher object. Each encrypt or
 * decrypt call therefore re-inits it with this instance's key right before doFinal.
 */
package com.briroza.core;

import net.iharder.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
	// Cipher.
	public static final String TAG = "Crypto";
	private static Cipher aesCipher;
	
	// Cipher transformation.
	private static String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
	
	// Cipher algorithm.
	private static String CIPHER_ALGORITHM = "AES";
	
	// IV bytes from the native library.
	private static byte[] rawIv = CommonFunction.getGlobalVectorKey();
	private static IvParameterSpec ivParameterSpec;
	private SecretKey secretKey;
	
	// Encoding key to this digest algorithm.
	private static String MESSAGEDIGEST_ALGORITHM = "MD5";

	public Crypto(String password) {
		// MD5 gives 16 bytes, so the key is a 128-bit AES key whatever the password length; the
		// password bytes use the platform default charset.
		byte[] key = encodeDigest(password);
		
		try {
			aesCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
		} catch (NoSuchAlgorithmException e) {
			
		} catch (NoSuchPaddingException e) {
		}
		
		secretKey = new SecretKeySpec(key, CIPHER_ALGORITHM);
		ivParameterSpec = new IvParameterSpec(rawIv);
	}

	private byte[] encodeDigest(String rawKey) {
		byte[] result = null;
		try {
			MessageDigest msgDigest = MessageDigest
					.getInstance(MESSAGEDIGEST_ALGORITHM);
			result = msgDigest.digest(rawKey.getBytes());
		} catch (NoSuchAlgorithmException e) {
			
		}
		return result;
	}

	/**
	 * Returns null when init fails or when the data has a wrong block size or wrong padding, e.g.
	 * data encrypted under another password.
	 */
	public byte[] decrypt(byte[] encrypted) {
		byte[] decoded = null;
		try {
			aesCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		} catch (InvalidKeyException e) {
			return null;
		} catch (InvalidAlgorithmParameterException e) {
			return null;
		}
		try {
			decoded = aesCipher.doFinal(encrypted);
		} catch (IllegalBlockSizeException e) {
			
		} catch (BadPaddingException e) {
			
		}

		return decoded;
	}

	public String decryptAsBase64(String encrypted)
			throws UnsupportedEncodingException {
		String decoded = null;
		try {
			byte[] base64 = Base64.decode(encrypted);
			// A null from decrypt makes the String constructor throw, so any failure, bad Base64
			// included, surfaces as UnsupportedEncodingException.
			decoded = new String(decrypt(base64), "utf-8");
		} catch (Exception e) {
			throw new UnsupportedEncodingException();
		}
		return decoded;
	}
	public byte[] decryptDataAES256(byte[] data) {
		return decrypt(data);
	}
	
	public byte[] encrypt(byte[] normal) {
		byte[] encrypted = null;
		try {
			aesCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
		} catch (InvalidKeyException e) {
			return null;
		} catch (InvalidAlgorithmParameterException e) {
			return null;
		}
		try {
			// PKCS5 padding rounds up to the next 16-byte block: 5 bytes give 16, and exactly 16
			// bytes give 32.
			encrypted = aesCipher.doFinal(normal);
		} catch (IllegalBlockSizeException e) {
			
		} catch (BadPaddingException e) {
		
		}
		return encrypted;
	}

	public String encryptAsBase64(String normal)
			throws UnsupportedEncodingException {
		return Base64.encodeBytes(encrypt(normal.getBytes("utf-8")));
	}
	
	public byte[] encryptDataAES256(byte[] data) {
		return encrypt(data);
	}

}
