/*
 * Decrypts Base64 text with Triple DES in ECB mode with PKCS5 padding and returns the plaintext as
 * a UTF-8 string. decrypt Base64-decodes the input, builds the key from a fixed string, and passes
 * both to desEdeDecrypt, which does the cipher work.
 */
package com.dorlevel.cetc_parents.message;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES解密(只处理解密,不处理加密)<br>
 */
public class TripleDesUtil {
	/**
	 * 功能描述：3DES解密
	 * 
	 * @param codeStr  待解密字符串
	 * @return String -- 铭文
	 */
	public static String decrypt(String codeStr) {
        String msg = "";
        try {
            // The key is the UTF-8 bytes of a fixed literal, so every call decrypts with the same
            // key.
            byte[] key = "PLACEHOLDER_3DES_KEY_000000000000".getBytes("UTF-8");
            // Malformed Base64 throws IllegalArgumentException here, which the catch below turns
            // into an empty result.
            byte[] codes = Base64Util.decode(codeStr, 0);
			byte[] source = desEdeDecrypt(key, codes);
			msg = new String(source, "UTF-8");
			
        } catch (Exception e) {
			// On any failure, whether in decoding, the key, padding or charset, the stack trace is
			// printed and the empty msg is returned, so callers cannot tell a failure from empty
			// plaintext.
			e.printStackTrace();
        }
		
        return msg;
	}

	/**
	 * 3DES解密
	 * 
	 * @param key  密钥
	 * @param data 待解密数据
	 * @return 明文
	 * @throws InvalidKeyException			无效密钥
	 * @throws NoSuchAlgorithmException		没有这样的算法
	 * @throws InvalidKeySpecException		无效key规则
	 * @throws BadPaddingException			错误填充
	 * @throws IllegalBlockSizeException	非法块大小
	 * @throws NoSuchPaddingException		没有这样的填充
	 */
	private static byte[] desEdeDecrypt(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
		NoSuchPaddingException {
		// DESedeKeySpec uses only the first 24 bytes of the array and throws InvalidKeyException
		// when fewer are given.
		DESedeKeySpec keySpec = new DESedeKeySpec(key);
		SecretKeyFactory kf = SecretKeyFactory.getInstance("desede");

		SecretKey k = kf.generateSecret(keySpec);
		// In ECB mode no IV is needed; data must be a whole number of 8-byte blocks with valid
		// PKCS5 padding, or doFinal throws.
		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, k);
		return cipher.doFinal(data);
	}

}
