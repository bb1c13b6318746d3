package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server replacement's feedback: a submitted feedback is kept (in memory, newest first) as
 * this device's; the list gives pages of this device's feedback (type 1) or of everyone's
 * (this device's, then the earlier ones in data/feedback/list.json).
 */
public class Feedback {

    static final int PAGE_SIZE = 10;

    private static final List<Map<String, String>> SUBMITTED = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new Gson();

    /**
     * feedback/submit (content, contact): refused without a text.
     */
    static String submit(Map<String, String> params, StubServer server) {
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return null;
        }
        Map<String, String> item = new HashMap<>();
        item.put("content", content);
        item.put("contact", params.get("contact"));
        item.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        SUBMITTED.add(0, item);
        return "{\"data\":{}}";
    }

    /**
     * feedback/list (cursor, type): the page from the cursor (the index of its first item) and
     * the cursor of the next.
     */
    static String list(Map<String, String> params, StubServer server) throws IOException {
        List<Map<String, String>> all = new ArrayList<>(SUBMITTED);
        if (!"1".equals(params.get("type"))) {
            all.addAll(GSON.fromJson(server.read("feedback/list.json"), new TypeToken<List<Map<String, String>>>() {
            }.getType()));
        }
        String cursor = params.get("cursor");
        int from = Math.min(cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor), all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        Map<String, Object> page = new HashMap<>();
        page.put("nextData", String.valueOf(to));
        page.put("feedback", all.subList(from, to));
        return GSON.toJson(Map.of("data", page));
    }
}
