package stub;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server route for the search screen: the items of one type whose title holds the keyword q.
 */
class SearchRoutes {
    static void register(StubServer server) {
        Map<String, String> lists = new HashMap<>();
        lists.put("product", "shop_products");
        lists.put("file", "files");
        lists.put("fasl", "chapters");
        lists.put("train", "trainings");
        server.route("GET", "search", call -> {
            String list = lists.get(call.param("type"));
            if (list == null) return StubServer.message(422, "unknown type");
            return server.page(call, StubServer.matching(server.data.getAsJsonArray(list), "title", call.param("q")));
        });
    }
}
