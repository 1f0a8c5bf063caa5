package vkstub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend server (which can't be had here): a small HTTP server on this
 * machine over an in-memory H2 database seeded from stubs/server/seed.sql. It answers the
 * "<Page>.ashx?action=<name>" calls the app makes, with the shapes its DAOs parse, by reading and
 * writing that database; an unknown call answers "" with status 404. It also keeps what the app
 * uploads (OSS objects by PUT, multipart files) and serves them back by GET.
 */
public class Backend {

    /** One call of the app: query and form values, uploaded files. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        public String get(String name, String def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Answers one action; the returned object is sent as is (String) or as JSON; null is an error. */
    public interface Action {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private static Backend shared;

    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Connection db;
    private final String seedFile;
    private final HttpServer http;

    /** Starts on 127.0.0.1:port (0 = a free port), with a fresh database from the seed file. */
    public Backend(int port, String seedFile) throws Exception {
        this.seedFile = seedFile;
        org.h2.Driver.load(); // registered from this class loader too (each Robolectric sandbox has its own)
        db = DriverManager.getConnection("jdbc:h2:mem:vk" + DATABASES.incrementAndGet()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", "sa", "");
        reset();
        Accounts.register(this);
        Tasks.register(this);
        TaskDetails.register(this);
        Parts.register(this);
        Sales.register(this);
        Money.register(this);
        Field.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * The backend of a test run: started once on a free port with the app pointed at it (before the
     * app first reads its server setting), and back to the seed data at each call.
     */
    public static synchronized Backend fresh() throws Exception {
        if (shared == null) {
            shared = new Backend(0, "stubs/server/seed.sql");
            System.setProperty("vk.server", shared.baseUrl());
        } else {
            shared.reset();
        }
        return shared;
    }

    /** Back to the seed data, with only the files the seed names (kept under files/ beside the seed file). */
    public synchronized void reset() throws Exception {
        stored.clear();
        Path files = Paths.get(seedFile).resolveSibling("files");
        try (Stream<Path> all = Files.walk(files)) {
            for (Path f : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                putFile(files.relativize(f).toString(), Files.readAllBytes(f));
            }
        }
        try (Statement st = db.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            st.execute(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's server setting takes (HttpRequestURL), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException ignored) {
        }
    }

    /** Registers an action under its page and name, e.g. on("Passport", "loginByMessenger", ...). */
    public void on(String page, String action, Action a) {
        actions.put(key(page, action), a);
    }

    /** What was stored under a path (an upload or an OSS object), or null. */
    public synchronized byte[] file(String path) {
        return stored.get(normalize(path));
    }

    public synchronized void putFile(String path, byte[] data) {
        stored.put(normalize(path), data);
    }

    /** A page is "Task" for Task.ashx, or a name with its extension for a web page ("OaList.aspx", action ""). */
    private static String key(String page, String action) {
        return ((page.contains(".") ? page : page + ".ashx") + "/" + action).toLowerCase(Locale.ROOT);
    }

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    // ---------------------------------------------------------------- database helpers

    public synchronized List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            List<Map<String, Object>> list = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    row.put(md.getColumnLabel(i), v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).doubleValue() : v);
                }
                list.add(row);
            }
            return list;
        }
    }

    public Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> list = rows(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    /** Runs an insert and answers the generated ID. */
    public synchronized long insert(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                return rs.next() ? rs.getLong(1) : -1;
            }
        }
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    /** The user's ID, CompanyID and Name; null when there is no such user. */
    Map<String, Object> user(Object id) throws SQLException {
        return row("SELECT ID, CompanyID, Name FROM Users WHERE ID = ?", id);
    }

    // ---------------------------------------------------------------- shared by the parts

    /** The arguments followed by more. */
    static Object[] with(List<?> args, Object... more) {
        List<Object> all = new ArrayList<>(args);
        all.addAll(Arrays.asList(more));
        return all.toArray();
    }

    /** The paging clause for page (from 1) and pageSize (-1 or none: all), its values added to args. */
    static String page(Req req, List<Object> args) {
        int size = req.getInt("pageSize", -1);
        if (size <= 0) return "";
        args.add((long) (Math.max(req.getInt("page", 1), 1) - 1) * size);
        args.add(size);
        return " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
    }

    /** The time now as the server keeps it: "2024-03-05T09:30:00". */
    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** A date as the app sends it ("2024-3-5") in the server's form ("2024-03-05T00:00:00"); today when empty. */
    static String day(String s) {
        String[] d = s == null ? new String[0] : s.trim().split("\\D+");
        if (d.length < 3) return now().substring(0, 10) + "T00:00:00";
        return String.format("%04d-%02d-%02dT00:00:00", Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
    }

    /** The result envelope most calls answer with: {"ret": ..., "msg": ...}. */
    public static Map<String, Object> ret(Object ret, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", String.valueOf(ret));
        m.put("msg", msg);
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Req req = new Req();
            String raw = ex.getRequestURI().getRawPath();
            String path = normalize(URLDecoder.decode(raw, "UTF-8"));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String method = ex.getRequestMethod();
            String page = null;
            for (String seg : path.split("/")) {
                if (seg.toLowerCase(Locale.ROOT).matches(".*\\.as[hp]x")) page = seg;
            }
            if (page == null && "PUT".equals(method)) {
                putFile(path, body);
                out = new byte[0];
            } else if (page == null) {
                out = findStored(path);
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                if (type != null && type.startsWith("multipart/form-data")) {
                    Multipart.parse(body, type, req.params, req.files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), req.params);
                }
                Action a = actions.get((page + "/" + req.get("action", "")).toLowerCase(Locale.ROOT));
                Object answer = a == null ? null : a.handle(req);
                if (answer == null) {
                    status = 404;
                    out = new byte[0];
                } else if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                } else {
                    out = (answer instanceof String ? (String) answer : GSON.toJson(answer))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A stored file by its whole path, or by its path under the first segment (bucket or company). */
    private synchronized byte[] findStored(String path) {
        byte[] exact = stored.get(path);
        if (exact != null) return exact;
        String tail = path.substring(path.indexOf('/') + 1);
        for (Map.Entry<String, byte[]> e : stored.entrySet()) {
            String key = e.getKey().substring(e.getKey().indexOf('/') + 1);
            if (tail.endsWith(key) || key.endsWith(tail)) return e.getValue();
        }
        return null;
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {
                into.put(k, v); // a raw value with a stray '%' is kept as sent
            }
        }
    }
}
