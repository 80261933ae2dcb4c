package com.briroza.core;

import net.iharder.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayloadCrypto{
	static private byte []iv = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	byte []passwordKey;
	private static IvParameterSpec ivParameterSpec;
	public PayloadCrypto(String obfuscatedKey)
	{
		passwordKey = rightPad(obfuscatedKey, 32).getBytes();
	}
	public static String rightPad(String string, int minLength) {
        return String.format("%-" + minLength + "s", string).replace(' ', '\u0000');
    }
	public String encrypt(String input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(passwordKey, "AES");

            ivParameterSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] payload = cipher.doFinal(input.getBytes());
            return Base64.encodeBytes(payload);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	public String decrypt(String input){
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec keySpec = new SecretKeySpec(passwordKey, "AES");

            ivParameterSpec = new IvParameterSpec(iv);
            
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

            byte[] payload = cipher.doFinal(Base64.decode(input));

            return new String(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
	}
}
