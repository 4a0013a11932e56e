package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in server routes for the discussions of a product or a webinar: messages of type 2, kept apart
 * from the forum's (ForumRoutes lists them and MessageRoutes deletes them), each with the vote of the user
 * who asks; likes and dislikes, and the poll a signed-in user is asked to take before a new discussion,
 * until they take it.
 */
class DiscussRoutes {
    static void register(StubServer server) {
        // The same vote again takes it back.
        server.route("POST", "votes", call -> {
            JsonObject message = MessageRoutes.find(server, call.param("message_uuid"));
            if (call.user == null || message == null) return StubServer.message(403, "vote refused");
            if (!message.has("votes")) message.add("votes", new JsonObject());
            JsonObject votes = message.getAsJsonObject("votes");
            String user = call.user.get("uuid").getAsString();
            int old = votes.has(user) ? votes.get(user).getAsInt() : 0;
            int vote = call.intParam("vote", 0) == old ? 0 : call.intParam("vote", 0);
            votes.addProperty(user, vote);
            add(message, "likes_count", (vote == 1 ? 1 : 0) - (old == 1 ? 1 : 0));
            add(message, "disLikes_count", (vote == -1 ? 1 : 0) - (old == -1 ? 1 : 0));
            JsonObject body = new JsonObject();
            body.addProperty("vote", vote);
            body.add("likes_count", message.get("likes_count"));
            body.add("disLikes_count", message.get("disLikes_count"));
            return new StubServer.Reply(201, body);
        });
        server.route("POST", "poll-history", call -> {
            for (JsonElement poll : server.data.getAsJsonArray("polls")) {
                if (call.user != null && poll.getAsJsonObject().get("poll_id").getAsString().equals(call.param("poll_id"))) {
                    poll.getAsJsonObject().getAsJsonArray("taken_by").add(call.user.get("uuid"));
                }
            }
            return StubServer.message(201, "recorded");
        });
    }

    /**
     * Completes a page of messages for the user who asks: each with their vote, the discussions' settings
     * and the product's open poll that they have not taken.
     */
    static void complete(StubServer server, StubServer.Call call, JsonObject page) {
        JsonArray data = page.getAsJsonArray("data");
        for (int i = 0; i < data.size(); i++) {
            JsonObject message = data.get(i).getAsJsonObject().deepCopy();
            JsonObject votes = message.has("votes") ? message.getAsJsonObject("votes") : new JsonObject();
            message.add("vote_status", call.user != null && votes.has(call.user.get("uuid").getAsString()) ? votes.get(call.user.get("uuid").getAsString()) : null);
            data.set(i, message);
        }
        for (Map.Entry<String, JsonElement> setting : server.data.getAsJsonObject("discuss_settings").entrySet()) {
            page.add(setting.getKey(), setting.getValue());
        }
        for (JsonElement element : server.data.getAsJsonArray("polls")) {
            JsonObject poll = element.getAsJsonObject();
            if (call.user != null && poll.get("product_uuid").getAsString().equals(call.param("product_uuid"))
                    && !poll.getAsJsonArray("taken_by").contains(call.user.get("uuid"))) {
                JsonObject open = new JsonObject();
                open.addProperty("status", true);
                open.add("link", poll.get("link"));
                open.add("poll_id", poll.get("poll_id"));
                page.add("poll", open);
            }
        }
    }

    private static void add(JsonObject message, String count, int change) {
        message.addProperty(count, (message.has(count) ? message.get(count).getAsInt() : 0) + change);
    }
}
