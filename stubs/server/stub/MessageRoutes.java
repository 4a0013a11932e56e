package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the user's messages, which are the forum's messages that the user posted
 * (the list is the discussions list with mine 1): one message, which its owner has then read, with the
 * owner's count of unread ones; and deleting a message, which only its owner may do.
 */
class MessageRoutes {
    static void register(StubServer server) {
        server.route("GET", "discussions/single", call -> {
            JsonObject message = find(server, call.param("message_uuid"));
            if (message == null) return StubServer.message(404, "not found");
            if (owns(call.user, message)) message.addProperty("read", true);
            int unread = 0;
            for (JsonElement element : server.data.getAsJsonArray("messages")) {
                JsonObject other = element.getAsJsonObject();
                if (owns(call.user, other) && !other.has("read")) unread++;
            }
            JsonObject data = new JsonObject();
            data.add("uuid", message.get("uuid"));
            data.add("title", message.get("title"));
            data.add("description", message.get("description"));
            data.add("date", message.get("created_at"));
            data.addProperty("message_count", unread);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new StubServer.Reply(200, body);
        });
        // The answer says whether it was deleted, with a reason the app shows; a refusal is a 200 too.
        server.route("DELETE", "discussions", call -> {
            JsonObject message = find(server, call.param("message_uuid"));
            boolean deleted = message != null && owns(call.user, message);
            if (deleted) server.data.getAsJsonArray("messages").remove(message);
            if (deleted) server.data.getAsJsonArray("discussions").remove(message);
            JsonObject body = new JsonObject();
            body.addProperty("status", deleted);
            body.addProperty("message", deleted ? "پیام حذف شد" : "این پیام یافت نشد یا از آن شما نیست");
            return new StubServer.Reply(200, body);
        });
    }

    /** The message or the discussion with the uuid, or null. */
    static JsonObject find(StubServer server, String uuid) {
        for (String list : new String[]{"messages", "discussions"}) {
            for (JsonElement element : server.data.getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean owns(JsonObject user, JsonObject message) {
        return user != null && message.getAsJsonObject("user").get("uuid").equals(user.get("uuid"));
    }
}
