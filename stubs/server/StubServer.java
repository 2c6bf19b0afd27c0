// Stand-in for the app's server and the push route server (TRS), which can't be had here. JDK only;
// it answers the coupon member list and the route query from its own data file:
//   java stubs/server/StubServer.java PORT DATA_FILE
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/Coupon/GetCouponMemberList", exchange -> members(exchange, rows));
        server.createContext("/trs", exchange -> route(exchange, rows));
        server.start();
        System.out.println("stand-in server at http://127.0.0.1:" + args[0]);
    }

    /** Splits a form or a query string into its fields. */
    static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** One page of a coupon's members: rows "member, group, account, coupon, type, ID, name, avatar". */
    static void members(HttpExchange exchange, List<String[]> rows) throws IOException {
        Map<String, String> form = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int size = Integer.parseInt(form.getOrDefault("PageSize", "10"));
        int first = (Integer.parseInt(form.getOrDefault("CurrentIndex", "1")) - 1) * size;
        List<String> page = new ArrayList<>();
        int found = 0;
        for (String[] row : rows) {
            if (row[0].equals("member") && row[1].equals(form.get("user_Group_ID")) && row[2].equals(form.get("Account_ID"))
                    && row[3].equals(form.get("Coupon_ID")) && row[4].equals(form.get("Type"))
                    && found++ >= first && page.size() < size) {
                page.add("{\"ID\":" + Integer.parseInt(row[5]) + ",\"Name\":" + quote(row[6]) + ",\"Headimgurl\":" + quote(row[7]) + "}");
            }
        }
        send(exchange, "{\"errorCode\":\"" + (page.isEmpty() ? "404" : "200") + "\",\"data\":[" + String.join(",", page) + "]}");
    }

    /** The push server for the asking app: rows "trs, package, host, port"; no server for an unknown app. */
    static void route(HttpExchange exchange, List<String[]> rows) throws IOException {
        String pkg = fields(exchange.getRequestURI().getRawQuery()).get("pkg");
        for (String[] row : rows) {
            if (row[0].equals("trs") && row[1].equals(pkg)) {
                send(exchange, "{\"host\":" + quote(row[2]) + ",\"port\":" + Integer.parseInt(row[3]) + "}");
                return;
            }
        }
        send(exchange, "{}");
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
