/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. This small HTTPS server takes
 * its place for runs and tests: it listens on 127.0.0.1:443 (or -Dstub.ip) for the hosts sit.shop.example and
 * www.shop.example (mapped by -Djdk.net.hosts.file=stubs/server/hosts, trusted through
 * -Djavax.net.ssl.trustStore=stubs/server/trust.p12) and answers every endpoint from the store.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The feature areas: each class adds its routes in static register(StubServer). One line each. */
    private static final List<Consumer<StubServer>> AREAS = List.of(
            CoreApi::register,
            ClueApi::register,
            PrepayApi::register,
            OrderApi::register,
            StatisticsApi::register,
            ShowApi::register
    );

    /** Answers one request; runs while it holds the store's lock, so it may change records freely. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    public static final String FILE_BASE = "https://sit.shop.example/files/";
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** Requests here come before any session (or are files), so a stale token does not stop them. */
    private static final Set<String> NO_SESSION = Set.of("/user/login", "/user/updatePassword");
    private static final Store STORE = new Store();
    private static final Set<String> ACCESS_TOKENS = ConcurrentHashMap.newKeySet();
    private static StubServer instance;
    private static Path uploads;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private StubServer() {
    }

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            STORE.load(dir().resolve("seed.json"));
            uploads = Files.createTempDirectory("stub-uploads");
            StubServer s = new StubServer();
            for (Consumer<StubServer> area : AREAS) area.accept(s);

            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir().resolve("server.p12"))) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1")), 443), 50);
            http.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", s::serve);
            http.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The server's dispatcher thread takes the daemon flag of the thread that starts it,
            // so starting from a daemon thread lets the JVM end without stopping the server.
            Thread starter = new Thread(http::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static Store store() {
        return STORE;
    }

    /** Reloads seed.json, dropping every change, login and OAuth token since the start. */
    public static void reset() {
        synchronized (STORE) {
            STORE.load(dir().resolve("seed.json"));
            ACCESS_TOKENS.clear();
        }
    }

    /** The stubs/server folder: system property stub.dir, else stubs/server in the working directory. */
    public static Path dir() {
        return Paths.get(System.getProperty("stub.dir", "stubs/server")).toAbsolutePath();
    }

    /**
     * Adds a route. A path ending in "/" matches every path under it. A path is matched after
     * its context (/mall-web, /dpws-web) is stripped; a path that names its context matches
     * only in that context and is tried first.
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler of a path, or null: lets an area share a path with one registered before it. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Issues an OAuth access token that the Hybris web services accept. */
    public static String newAccessToken() {
        String token = UUID.randomUUID().toString();
        ACCESS_TOKENS.add(token);
        return token;
    }

    /** Saves an uploaded file and returns its URL, served by GET /files/<name>. */
    public static String saveFile(String originalName, byte[] data) throws IOException {
        String ext = originalName != null && originalName.lastIndexOf('.') >= 0
                ? originalName.substring(originalName.lastIndexOf('.')).toLowerCase() : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(uploads.resolve(name), data);
        return FILE_BASE + name;
    }

    /** A served file by name: an upload, else one of stubs/server/files; null if none. */
    static Path file(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) return null;
        for (Path p : new Path[]{uploads.resolve(name), dir().resolve("files").resolve(name)}) {
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = Request.read(ex);
            synchronized (STORE) {
                reply = dispatch(req);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.failure(500, "服务器错误：" + t);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request req) throws Exception {
        Handler h = find(req);
        if (h == null) {
            System.err.println("stub server: no route for " + req.method + " " + req.fullPath());
            return Reply.failure(404, "没有这个接口：" + req.fullPath());
        }
        if (sessionTaken(req)) return Reply.error(Reply.SESSION_TAKEN, "请先登录");
        if (req.context.isEmpty() && req.path.startsWith("/dongpengcommercewebservices/")
                && !ACCESS_TOKENS.contains(String.valueOf(req.query.get("access_token")))) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_token");
            e.addProperty("error_description", "Invalid access token");
            return Reply.json(401, e);
        }
        return h.handle(req);
    }

    private Handler find(Request req) {
        Handler h = routes.get(req.fullPath());
        if (h == null) h = routes.get(req.path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String p = e.getKey();
            if (p.endsWith("/") && (req.fullPath().startsWith(p) || req.path.startsWith(p))) return e.getValue();
        }
        return null;
    }

    /** The account was logged in elsewhere: the request's token is no longer its user's token. */
    private static boolean sessionTaken(Request req) {
        String id = req.header("id"), token = req.header("token");
        if (id == null || token == null || NO_SESSION.contains(req.path) || req.path.startsWith("/files/")) {
            return false;
        }
        JsonObject user = STORE.find("users", "id", id);
        return user == null || !token.equals(Store.str(user, "token"));
    }
}
