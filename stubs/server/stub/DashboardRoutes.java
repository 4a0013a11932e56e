package stub;

import com.google.gson.JsonObject;

/**
 * Stand-in server route for the app's guide.
 */
class DashboardRoutes {
    static void register(StubServer server) {
        server.route("GET", "app-guide", call -> {
            JsonObject body = new JsonObject();
            body.add("data", server.data.get("app_guide"));
            return new StubServer.Reply(200, body);
        });
    }
}
