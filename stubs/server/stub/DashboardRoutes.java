package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in server routes for the app's guide, and the pictures that the dashboard and the guide show: a plain
 * placeholder PNG under each path that the data names, one colour a picture.
 */
class DashboardRoutes {
    static void register(StubServer server) throws IOException {
        server.route("GET", "app-guide", call -> {
            JsonObject body = new JsonObject();
            body.add("data", server.data.get("app_guide"));
            return new StubServer.Reply(200, body);
        });
        int colour = 0x1565C0;
        for (JsonElement button : server.data.getAsJsonArray("dashboard")) {
            server.storeFile(button.getAsJsonObject().get("btn_icon").getAsString(), png(colour += 0x0B1D07));
        }
        for (JsonElement item : server.data.getAsJsonArray("app_guide")) {
            String image = item.getAsJsonObject().get("image_path").getAsString();
            if (!image.isEmpty()) server.storeFile(image, png(colour += 0x0B1D07));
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
}
