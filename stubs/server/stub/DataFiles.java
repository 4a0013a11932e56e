package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.naman14.androidlame.LameBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The files that the stand-in's data names, made at start and stored under their paths: a picture is a plain
 * PNG of its own colour, a voice a second of a tone as MP3 (made with jump3r, as the app makes its
 * recordings), and a video an MP4 that holds only its file-type box (the host plays no video).
 */
class DataFiles {
    static void store(StubServer server, JsonElement element) throws IOException {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) store(server, entry.getValue());
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) store(server, item);
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String path = element.getAsString();
            if (path.matches("[\\w-]+/[\\w.-]+\\.png")) server.storeFile(path, png(path.hashCode() & 0xFFFFFF));
            if (path.matches("[\\w-]+/[\\w.-]+\\.mp3")) server.storeFile(path, mp3());
            if (path.matches("[\\w-]+/[\\w.-]+\\.mp4")) server.storeFile(path, new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        }
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A second of a 440 Hz tone. */
    static byte[] mp3() {
        short[] tone = new short[48000];
        for (int i = 0; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 48000));
        byte[] mp3 = new byte[40000];
        return Arrays.copyOf(mp3, new LameBuilder().setInSampleRate(48000).setOutChannels(1).setVbrQuality(9).build().encode(tone, tone, tone.length, mp3));
    }
}
