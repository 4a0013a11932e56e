package stub;

import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the blog, free-file and category lists and for logout.
 */
class ListRoutes {
    static void register(StubServer server) {
        server.route("GET", "blogs", call -> server.page(call, StubServer.matching(server.data.getAsJsonArray("blogs"), "title", call.param("keyword"))));
        server.route("GET", "free-files", call -> server.page(call, StubServer.matching(server.data.getAsJsonArray("free_files"), "title", call.param("keyword"))));
        // The app asks for the categories without a page: they come all at once.
        server.route("GET", "categories", call -> {
            JsonObject body = new JsonObject();
            body.add("data", server.data.get("categories"));
            return new StubServer.Reply(200, body);
        });
        server.route("POST", "logout", call -> {
            server.signOut(call.param("api_token"));
            return StubServer.message(201, "logged out");
        });
    }
}
