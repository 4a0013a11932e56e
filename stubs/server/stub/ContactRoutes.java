package stub;

import com.google.gson.JsonObject;

/**
 * Stand-in server route for the contact screen's about-us data.
 */
class ContactRoutes {
    static void register(StubServer server) {
        server.route("GET", "about-us", call -> {
            JsonObject body = new JsonObject();
            body.add("about_us", server.data.get("about_us"));
            return new StubServer.Reply(200, body);
        });
    }
}
