// Backend replacement (stubs/server): a small HTTP server answering the app's API from in-memory state
// loaded from the seed files beside it. Always HTTP 200 with {"Code","Message","Data"}.
// Standalone: java server.MedicalServer [port]   (0 or none = a free port; prints the base URL)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class MedicalServer {
    static final Logger LOG = Logger.getLogger("medical-server");

    /** The areas of the API; each registers its routes. */
    private static final Area[] AREAS = {
            new AuthRoutes(),
            new PlanRoutes(),
            new ProductRoutes(),
            new HomeRoutes(),
            new NewsRoutes(),
            new ShopRoutes(),
            new UploadRoutes(),
            new DoctorRoutes(),
            new CircleRoutes(),
            new MyRoutes(),
    };

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private Store store;

    private MedicalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
    }

    public static MedicalServer start(int port) {
        try {
            MedicalServer server = new MedicalServer(port);
            server.store = new Store(server.base());
            for (Area area : AREAS) {
                area.register(server);
            }
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        MedicalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.base());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Keeps an uploaded file and returns its absolute URL. */
    public synchronized String saveUpload(String fileName, byte[] data) {
        String path = "upload/" + (uploads.size() + 1) + "/" + fileName;
        uploads.put(path, data);
        return base() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("static/")) {
                send(exchange, "image/png", Placeholder.PNG);
                return;
            }
            byte[] upload;
            synchronized (this) {
                upload = uploads.get(path);
            }
            if (upload != null) {
                send(exchange, "application/octet-stream", upload);
                return;
            }
            Route route = routes.get(path.toLowerCase());
            if (route == null) {
                LOG.warning("no route: " + path);
                send(exchange, "application/json; charset=utf-8",
                        Json.GSON.toJson(Json.fail("未知接口", null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = route.handle(new Req(this, exchange));
            String body = answer instanceof String ? (String) answer : Json.GSON.toJson(answer);
            send(exchange, answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LOG.warning(path + ": " + e);
            send(exchange, "application/json; charset=utf-8",
                    Json.GSON.toJson(Json.fail("服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
