/*
 * Registering first gives every stored voice answer (file type 2) the bytes of DataFiles.mp3, with
 * size and time overwritten to match, and then adds five routes that read and change server.data
 * in place. An upload is kept in "ticket_uploads" under a random uuid, and posting an answer
 * removes that entry, so each upload can be attached only once. The ticket helper finds a ticket
 * by ticket_uuid, or by user and product, and creates an empty ticket only when it searched by
 * product. PUT and DELETE reach the user's own message through own(). Durations come from mp3Time
 * walking the frames, and new messages get today's date in the Jalali calendar.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.UUID;

/**
 * Stand-in server routes for the support tickets: a signed-in user has one ticket a product, made when first
 * asked for, whose messages (the user's and the support's) come newest first; replies with a file uploaded
 * before them or none; editing the user's message until the support has seen it, and deleting it. The
 * support subscription is not sold here: every user is unpaid.
 */
class TicketRoutes {
    static void register(StubServer server) {
        JsonObject settings = server.data.getAsJsonObject("ticket_settings");
        // The support's voices, as DataFiles stores them.
        byte[] voice = DataFiles.mp3();
        for (JsonElement ticket : server.data.getAsJsonArray("tickets")) {
            for (JsonElement answer : ticket.getAsJsonObject().getAsJsonArray("answers")) {
                JsonObject file = answer.getAsJsonObject().getAsJsonObject("file");
                if (file == null || file.get("type").getAsInt() != 2) continue;
                server.storeFile(file.get("path").getAsString(), voice);
                file.addProperty("size", String.valueOf(voice.length));
                file.addProperty("time", mp3Time(voice));
            }
        }
        server.route("GET", "tickets", call -> {
            JsonObject ticket = ticket(server, call);
            if (ticket == null) return StubServer.message(call.user == null ? 401 : 404, "not found");
            JsonObject page = server.page(call, ticket.getAsJsonArray("answers")).body.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.add("uuid", ticket.get("uuid"));
            data.add("answers", page.get("data"));
            data.add("meta", page.get("meta"));
            JsonObject body = settings.deepCopy();
            body.addProperty("subscription_status", false);
            body.add("data", data);
            return new StubServer.Reply(200, body);
        });
        // A refusal is a 201 too, with status false and the reason.
        server.route("POST", "tickets/answers", call -> {
            JsonObject ticket = ticket(server, call);
            if (ticket == null) return StubServer.message(call.user == null ? 401 : 404, "not found");
            JsonElement file = call.param("file_uuid").isEmpty() ? null : server.data.getAsJsonObject("ticket_uploads").remove(call.param("file_uuid"));
            JsonObject body = new JsonObject();
            body.addProperty("status", file != null || call.param("file_uuid").isEmpty() && !call.param("description").isEmpty());
            body.addProperty("message", body.get("status").getAsBoolean() ? "پیام شما ارسال شد" : "پیام خالی است یا فایل آن یافت نشد");
            if (body.get("status").getAsBoolean()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("uuid", "an-" + UUID.randomUUID());
                answer.addProperty("type", "user");
                answer.addProperty("description", call.param("description").isEmpty() ? null : call.param("description"));
                answer.addProperty("created_at_jalali", jalali(LocalDate.now()));
                answer.addProperty("can_delete", true);
                answer.addProperty("is_seen", false);
                if (file != null) answer.add("file", file);
                JsonArray answers = new JsonArray();
                answers.add(answer);
                answers.addAll(ticket.getAsJsonArray("answers"));
                ticket.add("answers", answers);
                body.add("ticket_message", answer);
            }
            return new StubServer.Reply(201, body);
        });
        server.route("PUT", "tickets/answers", call -> {
            JsonObject answer = own(ticket(server, call), call.param("message_uuid"));
            boolean edited = answer != null && !answer.get("is_seen").getAsBoolean() && !call.param("description").isEmpty();
            if (edited) answer.addProperty("description", call.param("description"));
            return result(call, edited, edited ? "پیام ویرایش شد" : "این پیام دیده شده یا از آن شما نیست", answer);
        });
        server.route("DELETE", "tickets/answers", call -> {
            JsonObject ticket = ticket(server, call);
            JsonObject answer = own(ticket, call.param("message_uuid"));
            boolean deleted = answer != null && answer.get("can_delete").getAsBoolean();
            if (deleted) ticket.getAsJsonArray("answers").remove(answer);
            return result(call, deleted, deleted ? "پیام حذف شد" : "این پیام یافت نشد یا از آن شما نیست", null);
        });
        // The part "file" of a multipart form; "voice" files are voices, the others images or videos by name.
        server.route("POST", "files", call -> {
            if (call.user == null) return StubServer.message(401, "unauthorized");
            byte[] content = call.files.get("file");
            JsonObject body = new JsonObject();
            body.addProperty("status", content != null && content.length / 1000 < settings.get("max_upload_size").getAsInt());
            if (body.get("status").getAsBoolean()) {
                String name = call.param("file"), uuid = UUID.randomUUID().toString();
                String path = "tickets/" + uuid + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                server.storeFile(path, content);
                JsonObject file = new JsonObject();
                file.addProperty("type", call.param("type").equals("voice") ? 2 : path.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? 0 : 1);
                file.addProperty("path", path);
                file.addProperty("size", String.valueOf(content.length));
                if (file.get("type").getAsInt() == 2) file.addProperty("time", mp3Time(content));
                server.data.getAsJsonObject("ticket_uploads").add(uuid, file);
                body.addProperty("file_uuid", uuid);
            }
            return new StubServer.Reply(201, body);
        });
    }

    /** The user's ticket: the one named ticket_uuid, or else the product's, made on first sight; or null. */
    private static JsonObject ticket(StubServer server, StubServer.Call call) {
        if (call.user == null) return null;
        String user = call.user.get("uuid").getAsString(), uuid = call.param("ticket_uuid");
        JsonArray tickets = server.data.getAsJsonArray("tickets");
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("user_uuid").getAsString().equals(user)
                    && (uuid.isEmpty() ? ticket.get("product_uuid").getAsString().equals(call.param("product_uuid")) : ticket.get("uuid").getAsString().equals(uuid))) {
                return ticket;
            }
        }
        if (!uuid.isEmpty()) return null;
        JsonObject ticket = new JsonObject();
        ticket.addProperty("uuid", "tk-" + UUID.randomUUID());
        ticket.addProperty("product_uuid", call.param("product_uuid"));
        ticket.addProperty("user_uuid", user);
        ticket.add("answers", new JsonArray());
        tickets.add(ticket);
        return ticket;
    }

    /** Whether an edit or a delete was done, why not, and the message as it is now. */
    private static StubServer.Reply result(StubServer.Call call, boolean done, String message, JsonObject answer) {
        JsonObject body = new JsonObject();
        body.addProperty("status", done);
        body.addProperty("message", message);
        if (done) body.add("ticket_message", answer);
        return new StubServer.Reply(call.user == null ? 401 : 200, body);
    }

    /** The user's own message of the ticket, or null. */
    private static JsonObject own(JsonObject ticket, String uuid) {
        if (ticket == null) return null;
        for (JsonElement element : ticket.getAsJsonArray("answers")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("uuid").getAsString().equals(uuid) && answer.get("type").getAsString().equals("user")) return answer;
        }
        return null;
    }

    /** The length of an MPEG-1 layer III stream as "hh:mm:ss" (at least a second), frame by frame. */
    private static String mp3Time(byte[] mp3) {
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] rates = {44100, 48000, 32000};
        double seconds = 0;
        for (int i = 0; i + 4 <= mp3.length; ) {
            int version = mp3[i + 1] & 0xFE, bits = mp3[i + 2] & 0xFF;
            if ((mp3[i] & 0xFF) != 0xFF || version != 0xFA || bits >> 4 == 0 || bits >> 4 == 15 || (bits >> 2 & 3) == 3) break;
            seconds += 1152.0 / rates[bits >> 2 & 3];
            i += 144000 * kbps[bits >> 4] / rates[bits >> 2 & 3] + (bits >> 1 & 1);
        }
        long s = Math.max(1, Math.round(seconds));
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The date in the Persian (Jalali) calendar, "yyyy/mm/dd". */
    private static String jalali(LocalDate date) {
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = date.getYear() - 1600, gm = date.getMonthValue() - 1;
        long days = 365L * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400 + before[gm] + date.getDayOfMonth() - 1;
        if (gm > 1 && date.isLeapYear()) days++;
        days -= 79;
        long jy = 979 + 33 * (days / 12053) + 4 * (days % 12053 / 1461);
        days = days % 12053 % 1461;
        if (days >= 366) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? days / 31 : 6 + (days - 186) / 30, jd = days < 186 ? days % 31 : (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm + 1, jd + 1);
    }
}
