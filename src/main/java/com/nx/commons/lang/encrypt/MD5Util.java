/*
 * Computes MD5 digests of UTF-8 text or of a file's bytes and renders them as lowercase hex. Both
 * paths take a fresh MessageDigest from newDigest, feed it, and pass the 16 raw digest bytes
 * through toHex. toHex writes two digits per byte, giving 32 characters.
 */
package com.nx.commons.lang.encrypt;

import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxErrorMessageBuilder;
import com.nx.commons.lang.throwable.NxSystemException;
import com.nx.commons.lang.util.CloseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为32位小写十六进制字符串
 */
public class MD5Util {

	private MD5Util() {
	}

	public static String encrypt(String text) {
		return toHex(newDigest().digest(text.getBytes(Charset.forName("UTF-8"))));
	}

	public static String md5Value(File file) {
		MessageDigest md = newDigest();
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			byte[] buf = new byte[4096];
			// Reads in 4 KB chunks so a large file is never held in memory whole; the loop ends
			// when read returns -1 at end of file.
			for (int len = is.read(buf); len > 0; len = is.read(buf)) {
				md.update(buf, 0, len);
			}
		} catch (IOException e) {
			// A missing file or a directory fails to open here.
			throw new NxSystemException(NxCommonErrorCode.FILE_NOT_FOUND, e,
					NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.FILE_NOT_FOUND, file.getAbsolutePath()));
		} finally {
			CloseUtil.close(is);
		}
		return toHex(md.digest());
	}

	private static MessageDigest newDigest() {
		try {
			// A fresh instance is made on each call because MessageDigest keeps state between
			// update and digest.
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new NxSystemException(NxCommonErrorCode.NOT_SUPPORTED_FUNCTION, e);
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a negative byte such as -1 into 255, printed as ff; %02x
			// pads 10 to 0a.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
