package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the home (its payload and its sections), the push token, sign-in, and the
 * PDF-reader app that the home offers for download.
 */
class HomeRoutes {
    static void register(StubServer server) {
        server.route("GET", "home", call -> {
            JsonObject body = new JsonObject();
            body.add("configs", server.data.get("configs"));
            body.add("dashboard", server.data.get("dashboard"));
            return new StubServer.Reply(200, body);
        });
        for (String name : new String[]{"sliders", "stories", "hashtags", "teachers", "banners", "ads", "special_offers", "trainings", "shop_products", "courses"}) {
            server.route("GET", name.replace('_', '-'), call -> server.page(call, StubServer.matching(server.data.getAsJsonArray(name), "title", call.param("keyword"))));
        }
        server.route("POST", "push-token", call -> {
            server.data.getAsJsonObject("push_tokens").addProperty(call.param("device_id"), call.param("push_token"));
            return StubServer.message(200, "saved");
        });
        // Sign-in: the users of the data, each with its password; a new token for each sign-in.
        server.route("POST", "login", call -> {
            String token = server.signIn(call.param("username"), call.param("password"));
            if (token == null) return StubServer.message(422, "نام کاربری یا رمز عبور اشتباه است");
            JsonObject body = new JsonObject();
            for (JsonElement user : server.data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("username").getAsString().equals(call.param("username"))) {
                    body.add("uuid", user.getAsJsonObject().get("uuid"));
                }
            }
            body.addProperty("api_token", token);
            return new StubServer.Reply(200, body);
        });
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.storeFile("apps/pdfReader.apk", apk);
    }
}
