/*
 * Turns strings into AES-encrypted lowercase hex and back, with a key string cut or padded to 16
 * characters. encryptToHex encodes UTF-8, encrypts, and prints each byte as two hex digits.
 * decryptFromHex parses the hex pairs, decrypts and decodes UTF-8. Both directions build the key
 * through toKeyBytes, so text only round-trips with the same key string.
 */
package com.quavivio.smsbank;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *  AES加密、AES解密以及16进制字符串的转换！
 */
public final class AesHexCipher {
    
	/**
     * 将字符串通过AES加密，并转换成16进制字符串
     * @param str 要进行加密的源字符串
     * @param secret_key 密钥
     * @return 加密后的16进制字符串（负数不表示正负，只是转换成16进制）
     */
    public static String encryptToHex(String str, String secret_key) {
    	// Stays empty if UTF-8 encoding is reported unsupported.
    	String strRet = "";
    	try {
			byte[] strEncrypt = encryptBytes(str.getBytes("UTF-8"), secret_key);
			StringBuffer sbHex = new StringBuffer(strEncrypt.length * 3);
			int b;
	        for (int i = 0; i < strEncrypt.length; i++) {  
	              // Masking maps the signed byte into 0..255, so -1 becomes 0xFF and prints "ff"
	              // instead of a negative value.
	              b = strEncrypt[i] & 0xFF;  
	              // Values below 16 get a leading zero so every byte takes exactly two characters;
	              // 5 prints "05". hexToBytes depends on this pairing.
	              if(b < 0x10) sbHex.append('0');  
	              sbHex.append(Integer.toHexString(b));    
	        }
	        strRet = sbHex.toString();
		} catch (UnsupportedEncodingException e) {
			
		}
        return strRet;
    }
    
    /**
     * 将16进制字符串转换成字节数组，每两个字符对应一个字节
     */
    private static byte[] hexToBytes(String hexStr) {   
        int length = hexStr.length();   
        // Each byte needs two characters, so an odd length cannot be parsed.
        if ((length % 2) != 0){
        	throw new IllegalArgumentException("长度不是偶数!");
        }
        byte[] ret = new byte[length / 2];   
        for(int i=0;i<length;i+=2){   
            String pair = hexStr.substring(i, i + 2);   
            // Integer.parseInt throws NumberFormatException for a pair that is not hex. Values
            // 128..255 wrap to negative bytes through the cast, so "ff" gives -1.
            ret[i/2]=(byte) Integer.parseInt(pair, 16);   
        }   
        return ret;   
    }   
    
    /**
     * 将字节数组通过AES加密
     * @param src 要进行加密的源字节数组
     * @param secret_key secret_key
     * @return 加密后的字节数组
     */
	private static byte[] encryptBytes(byte[] src, String secret_key) {
    	byte[] encryptedBytes = null;
    	try {
    		// Cipher.getInstance("AES") uses the provider's default mode and padding, and
    		// decryptBytes makes the same call, so both directions agree.
    		Cipher cipher = Cipher.getInstance("AES");
	    	cipher.init(Cipher.ENCRYPT_MODE, 
	    			new SecretKeySpec(toKeyBytes(secret_key), "AES"));
	    	encryptedBytes = cipher.doFinal(src);
    	} catch (Exception e) {
    		
    	}
    	return encryptedBytes;
    }

	/**
     * 将16进制字符串通过AES解密,并解码成字符串
     * @param strHex 要进行解密的16进制字符串
     * @param secret_key secret_key
     * @return 解密后的字符串
     */
	public static String decryptFromHex(String strHex, String secret_key) {
		// Stays empty when UTF-8 decoding is reported unsupported.
		String strRet = "";
		try {
			// hexToBytes throws IllegalArgumentException for an odd-length string, and it is not
			// caught here, so it reaches the caller.
			byte[] original = decryptBytes(hexToBytes(strHex), secret_key);
			strRet = new String(original, "UTF-8");
		} catch (UnsupportedEncodingException e) {

		}
		return strRet;
	}

	/**
	 * 将字符串转换成kaka用来加密和解密的字节数组（截取或用"0"补足到16位）
	 * 
	 * @param strKey
	 *            key
	 * @return 字节数组
	 */
	private static byte[] toKeyBytes(String strKey) throws UnsupportedEncodingException{
		// Keys longer than 16 characters keep only their first 16.
		if(strKey.length() > 16){
			strKey = strKey.substring(0, 16);
		}
		
		StringBuilder strSB = new StringBuilder(strKey);
		int sbLength = strSB.length();
		int paddingSize = 16 - sbLength;
		// Short keys are padded with '0' characters, so "abc" becomes "abc" followed by thirteen
		// zeros. For ASCII input that yields 16 bytes, a 128-bit AES key.
		for (int i = 0; i < paddingSize; i++) {
			strSB.append("0");
		}
    	return strSB.toString().getBytes("UTF-8");
    }
	
		
	/**
     * 将字节数组通过AES解密
     * @param encrypted 要进行解密的字节数组
     * @param secret_key secret_key
     * @return 解密后的字节数组
     */
    private static byte[] decryptBytes(byte[] encrypted, String secret_key) {
    	byte[] originalBytes = null;
    	try {
    		// This must be the same transformation string as in encryptBytes for a round trip to
    		// succeed.
    		Cipher cipher = Cipher.getInstance("AES");
	    	cipher.init(Cipher.DECRYPT_MODE,  
	    			new SecretKeySpec(toKeyBytes(secret_key), "AES"));
	    	// 解密  
	    	originalBytes = cipher.doFinal(encrypted); 	
    	} catch (Exception e) {
    		
    	}
    	return originalBytes;
    }
}
