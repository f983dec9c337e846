/*
 * Produces MD5 digests as 32-character lowercase hex strings or as raw 16-byte arrays.
 */
package com.renvovia.solor.tool;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类接口类
 */

public class MD5 {
 
	/**
	 * Hashes the UTF-8 bytes of key, writing each byte as two hex digits with a leading 0 below
	 * 16, e.g. byte 10 becomes 0a.
	 */
	public static String encode(String key)  throws UnsupportedEncodingException,NoSuchAlgorithmException{
	        byte[] bytes = MessageDigest.getInstance("MD5").digest(
				key.getBytes("UTF-8")
	        );
	        final int base = 0x10;
	        StringBuilder sb = new StringBuilder(bytes.length*2);     
	        for(byte b:bytes)
	        {
				if((b & 0xFF)<base)        	     
				sb.append("0");				
				sb.append(Integer.toHexString(b & 0xFF)); 
	        }       
			return sb.toString();
	}


	/**
	 * 生成MD5
	 * @param s
	 * @return
	 */
	public static String encryptMD5(String s) {
		StringBuffer sb = new StringBuffer("");
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, unlike encode's explicit UTF-8; if MD5
			// is unavailable the result is empty.
			md.update(s.getBytes());

			byte[] digest = md.digest();

			int i;
			for (int offset = 0; offset < digest.length; offset++) {
				i = digest[offset];
				// Adding 256 turns a signed byte into 0 to 255, e.g. -1 becomes 255, printed ff.
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(i));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * 生成MD5（二进制byte）
	 * @param bytes
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] encryptMD5(byte[] bytes)
		throws NoSuchAlgorithmException  {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(bytes);
		return md5.digest();
    }
}
