/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * uppercase hex. encryptToHex calls encryptAes, which gets the key bytes from keyBytes, encodes
 * the text as UTF-8 and runs the cipher. Any cipher or encoding exception is printed, and
 * encryptAes then returns null.
 */
package com.caldenex.sdk.stats;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class AesHexEncryptor {

	private static boolean enabled = false;

	public static String encryptToHex(String data, String key) {

		byte[] aesBytes = encryptAes(data, key);
		
		StringBuffer stringBuffer = new StringBuffer();
		
		for (int i = 0; i < aesBytes.length; i++) {
			
			// Masking with 0xFF turns a signed byte into 0 to 255, so byte -1 becomes 255 and then
			// "ff". Values below 16 give a single digit, so byte 10 gives "a", which is padded to
			// "0A". Each byte therefore yields exactly two characters.
			String hexString = Integer.toHexString(aesBytes[i] & 0xFF);
			
			if (hexString.length() == 1) {
				
				hexString = '0' + hexString;
			}
			
			stringBuffer.append(hexString.toUpperCase());
		}

		return stringBuffer.toString();
	}

	private static byte[] encryptAes(String data, String key) {
		
		byte[] keybytes = keyBytes(key);
		
		try {
			// AES takes only 16, 24 or 32 key bytes. A key string of any other byte length fails
			// in init with InvalidKeyException, which is caught below.
			SecretKeySpec keyspec = new SecretKeySpec(keybytes, "AES");
			
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			
			byte[] aesBytes = data.getBytes("utf-8");
			
			cipher.init(Cipher.ENCRYPT_MODE, keyspec);
			
			// PKCS5 padding always adds 1 to 16 bytes. So 5 input bytes give 16 output bytes (32
			// hex characters), and exactly 16 input bytes give 32 output bytes.
			aesBytes = cipher.doFinal(aesBytes);
			
			return aesBytes;
			
		} catch (NoSuchAlgorithmException e) {
			
			e.printStackTrace();
			
		} catch (NoSuchPaddingException e) {
			
			e.printStackTrace();
			
		} catch (InvalidKeyException e) {
			
			e.printStackTrace();
			
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
			
		} catch (IllegalBlockSizeException e) {
			
			e.printStackTrace();
			
		} catch (BadPaddingException e) {
			
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * A null or empty key means the default key of 24 zero bytes.
	 */
	private static byte[] keyBytes(String key) {

		return key != null && key.length() > 0 ? key.getBytes() : new byte[24];
	}
}
