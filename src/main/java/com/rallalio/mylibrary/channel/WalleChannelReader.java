package com.rallalio.mylibrary.channel;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that packaging wrote into the installed APK: the APK Signing Block (just
 * before the zip central directory) holds an entry with id 0x71777777 whose value is a JSON object
 * such as {"channel":"vivo"}.
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String APK_SIG_BLOCK_MAGIC = "APK Sig Block 42";

    /**
     * @return the channel name, or "" when the APK has none
     */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long centralDirOffset = findCentralDirOffset(apk);
            ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!APK_SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return "";
            }
            // The pairs run from after the leading size field up to the trailing size field.
            ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                int length = (int) pairs.getLong();
                int id = pairs.getInt();
                byte[] value = new byte[length - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The End of Central Directory record (signature 0x06054b50) sits in the last 22 + 65535 bytes;
     * its offset 16 holds the central directory's start.
     */
    private static long findCentralDirOffset(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer buffer = read(apk, length - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            if (buffer.getInt(i) == 0x06054b50) {
                return buffer.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        throw new IllegalArgumentException("not a zip file");
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
