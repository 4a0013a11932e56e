package stub;

/**
 * Stand-in server routes for the blog, free-file and category lists and for logout.
 */
class ListRoutes {
    static void register(StubServer server) {
        server.route("GET", "blogs", call -> server.page(call, StubServer.matching(server.data.getAsJsonArray("blogs"), "title", call.param("keyword"))));
        server.route("GET", "free-files", call -> server.page(call, StubServer.matching(server.data.getAsJsonArray("free_files"), "title", call.param("keyword"))));
        server.route("GET", "categories", call -> server.page(call, server.data.getAsJsonArray("categories")));
        server.route("POST", "logout", call -> {
            server.signOut(call.param("api_token"));
            return StubServer.message(201, "logged out");
        });
    }
}
