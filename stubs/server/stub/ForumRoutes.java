package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server routes for the messages of the forum and of the discussions: the list, newest first,
 * narrowed by the call's filters and sent with the rules text and what DiscussRoutes adds, and posting a
 * message, which signed-in users may do.
 */
class ForumRoutes {
    private static final String[] FILTERS = {"type", "category_uuid", "product_uuid", "webinar_uuid"};

    static void register(StubServer server) {
        server.route("GET", "discussions", call -> {
            // A product's or a webinar's discussions are kept apart from the forum.
            JsonArray messages = server.data.getAsJsonArray(call.param("product_uuid").isEmpty() && call.param("webinar_uuid").isEmpty() ? "messages" : "discussions");
            JsonArray found = new JsonArray();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (matches(message, call)) found.add(message);
            }
            StubServer.Reply reply = server.page(call, found);
            for (Map.Entry<String, JsonElement> rule : server.data.getAsJsonObject("discuss_rule").entrySet()) {
                reply.body.getAsJsonObject().add(rule.getKey(), rule.getValue());
            }
            DiscussRoutes.complete(server, call, reply.body.getAsJsonObject());
            return reply;
        });
        // A refusal is a 200 with its reason: the app shows the body of any answer but 201.
        server.route("POST", "discussions", call -> {
            if (call.user == null) return StubServer.message(200, "برای ارسال پرسش ابتدا وارد حساب کاربری شوید");
            JsonObject message = new JsonObject();
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (!param.getKey().equals("api_token")) message.addProperty(param.getKey(), param.getValue());
            }
            message.addProperty("uuid", UUID.randomUUID().toString());
            JsonObject user = new JsonObject();
            user.add("uuid", call.user.get("uuid"));
            user.add("name", call.user.get("name"));
            message.add("user", user);
            message.addProperty("created_at", LocalDate.now().toString());
            server.data.getAsJsonArray("messages").add(message);
            return StubServer.message(201, "پرسش شما ثبت شد");
        });
    }

    /** Whether the message passes each filter the call gives, holds its keyword and, for mine 1 or type 3, is the user's. */
    private static boolean matches(JsonObject message, StubServer.Call call) {
        for (String filter : FILTERS) {
            String wanted = call.param(filter);
            // The user's own discussions (type 3) are their messages among the discussions (type 2).
            if (filter.equals("type") && wanted.equals("3")) wanted = "2";
            if (!wanted.isEmpty() && !(message.has(filter) && message.get(filter).getAsString().equals(wanted))) return false;
        }
        String text = (message.has("title") ? message.get("title").getAsString() : "") + "\n"
                + (message.has("description") ? message.get("description").getAsString() : "");
        if (!text.contains(call.param("keyword"))) return false;
        return call.intParam("mine", 0) != 1 && !call.param("type").equals("3")
                || call.user != null && message.getAsJsonObject("user").get("uuid").equals(call.user.get("uuid"));
    }
}
