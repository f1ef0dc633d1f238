/*
 * Computes the MD5 of a whole file as a lowercase hex string. The file is memory-mapped read-only
 * and fed to one shared MessageDigest, which is created once when the class loads. Each byte of
 * the digest is then turned into two hex characters.
 */
package app.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.base.util.log.LogUtil;

public final class Md5Helper {

    /**
     * 计算文件的MD5值
     *
     * @param file 要计算的文件
     */
    public static String md5OfFile(File file) throws IOException {
        // The stream is closed in finally even when mapping or hashing throws; IOException is
        // passed to the caller.
        FileInputStream fis = new FileInputStream(file);
        try {
            FileChannel ch = fis.getChannel();

            // Maps the whole file, from 0 to file.length(), so the whole content is hashed in one
            // update.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            digest.update(byteBuffer);

            // digest() returns the 16-byte hash and resets the shared digest, so the next call
            // starts fresh.
            return toHexString(digest.digest());
        } finally {
            fis.close();
        }
    }

    private static MessageDigest digest = null;

    static {
        try {
            // If MD5 is unavailable, the error is only logged and digest stays null.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LogUtil
                    .error("MD5FileUtil messagedigest初始化失败", e.toString());
        }
    }

    private static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String toHexString(byte[] ba) {
        return toHexStringRange(ba, 0, ba.length);
    }

    private static String toHexStringRange(byte[] ba, int start, int length) {
        // Capacity is two characters per byte, so a 16-byte MD5 gives 32 characters.
        StringBuffer s = new StringBuffer(length * 2);
        int end = start + length;
        for (int j = start; j < end; j++) {
            appendHexByte(ba[j], s);
        }
        return s.toString();
    }

    private static void appendHexByte(byte b, StringBuffer s) {
        // The masks keep both indexes in 0..15 even for negative bytes: byte 0xA7 (-89) gives
        // (0xA7 & 0xf0) >> 4 = 10 -> 'a' and 0xA7 & 0x0f = 7 -> '7', giving "a7".
        s.append(HEX_CHARS[(b & 0xf0) >> 4]).append(HEX_CHARS[b & 0x0f]);
    }

}
