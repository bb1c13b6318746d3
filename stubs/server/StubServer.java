package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's own server, which is not available: an HTTP server on a free port
 * of this machine that answers each endpoint from the data files under stubs/server/data.
 * data/routes.properties maps a path to the file that answers it, named by the request's
 * parameters ({name}); "file.json#{name}" answers with the entry of the file's JSON object under
 * that key; alternatives are separated by '|' and the first file that exists
 * answers, else 404. An endpoint that needs more than a look-up is an Endpoint in ENDPOINTS.
 */
public class StubServer {

    /**
     * Answers a request from its parameters: the JSON body, or null for 404.
     */
    public interface Endpoint {
        String answer(Map<String, String> params, StubServer server) throws IOException;
    }

    public static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

    static {
        ENDPOINTS.put("/weather/aqi", AqiEndpoints.AQI);
        ENDPOINTS.put("/weather/cityRank", AqiEndpoints.CITY_RANK);
        ENDPOINTS.put("/city/select", Cities::select);
        ENDPOINTS.put("/city/level", Cities::level);
        ENDPOINTS.put("/city/search", Cities::search);
        ENDPOINTS.put("/feedback/submit", Feedback::submit);
        ENDPOINTS.put("/feedback/list", Feedback::list);
        ENDPOINTS.put("/calendar/weather", CalendarEndpoints.WEATHER);
        ENDPOINTS.put("/weather/fifteen", Forecasts.FIFTEEN);
        ENDPOINTS.put("/weather/forty", Forecasts.FORTY);
        ENDPOINTS.put("/weather/detail", Forecasts.DETAIL);
        // Pay orders are refused: the user stays unpaid.
        ENDPOINTS.put("/vip/order", (params, server) -> null);
    }

    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)}");

    public final Path data;
    private final Properties routes = new Properties();
    private final HttpServer http;

    public StubServer(Path data) throws IOException {
        this.data = data;
        try (Reader reader = Files.newBufferedReader(data.resolve("routes.properties"))) {
            routes.load(reader);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /**
     * Starts on the data folder of the setting stub.server.data, else stubs/server/data.
     */
    public static StubServer start() throws IOException {
        return new StubServer(Paths.get(System.getProperty("stub.server.data", "stubs/server/data")));
    }

    public String getUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The text of a data file, or null if there is none.
     */
    public String read(String file) throws IOException {
        Path path = data.resolve(file).normalize();
        return path.startsWith(data) && Files.isRegularFile(path)
                ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try {
            Map<String, String> params = params(exchange);
            Endpoint endpoint = ENDPOINTS.get(path);
            body = endpoint != null ? endpoint.answer(params, this) : lookUp(routes.getProperty(path), params);
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] bytes = (body != null ? body : "{\"code\":404,\"msg\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String lookUp(String route, Map<String, String> params) throws IOException {
        if (route == null) {
            return null;
        }
        for (String template : route.split("\\|")) {
            Matcher m = PARAM.matcher(template.trim());
            StringBuffer file = new StringBuffer();
            boolean complete = true;
            while (m.find()) {
                String value = params.get(m.group(1));
                complete &= value != null && !value.isEmpty();
                m.appendReplacement(file, Matcher.quoteReplacement(value == null ? "" : value));
            }
            m.appendTail(file);
            int key = file.indexOf("#");
            String answer = !complete ? null
                    : key < 0 ? read(file.toString()) : entry(read(file.substring(0, key)), file.substring(key + 1));
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /**
     * The answer whose data is the entry of a JSON object file under the key, or null.
     */
    private static String entry(String json, String key) {
        JsonElement value = json == null ? null : JsonParser.parseString(json).getAsJsonObject().get(key);
        return value == null ? null : "{\"data\":" + value + "}";
    }

    /**
     * The query's parameters and those of a form body.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
        }
        return params;
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
