// Replacement for the app's two outside HTTP services, on 127.0.0.1 only:
// - the remote server list service (RemoteServerApi, path openvpm/getRemoteList): answers the envelope
//   HareRemoteServersInfo {code, message, success, timestamp, result} with result = the servers data file
//   (ServerInfoConfig: frequently, locations, vipList);
// - the IP location service (ip-api style, /json/ and /json/<ip>): answers HarePositionInfo for the caller's
//   address (or <ip>), looked up in the locations data file (an object keyed by address, with a "default" entry).
// Run: java stubs/server/HareStubServer.java <port> <servers.json> <locations.json>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HareStubServer {

    public static void main(String[] args) throws IOException {
        String servers = Files.readString(Path.of(args[1]));
        Map<String, String> locations = new HashMap<>();
        // Entries are flat objects: "address": { ... }
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{([^{}]*)}").matcher(Files.readString(Path.of(args[2])));
        while (m.find()) {
            locations.put(m.group(1), m.group(2).trim());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/openvpm/getRemoteList", ex -> answer(ex, "{\"code\":200,\"message\":\"\",\"success\":true,\"timestamp\":"
                + System.currentTimeMillis() + ",\"result\":" + servers + "}"));
        server.createContext("/json", ex -> {
            String ip = ex.getRequestURI().getPath().replaceFirst("^/json/?", "");
            if (ip.isEmpty()) ip = ex.getRemoteAddress().getAddress().getHostAddress();
            String entry = locations.getOrDefault(ip, locations.get("default"));
            answer(ex, "{\"query\":\"" + ip + "\"" + (entry.isEmpty() ? "" : "," + entry) + "}");
        });
        server.start();
        System.out.println("HareStubServer on http://127.0.0.1:" + args[0] + "/");
    }

    static void answer(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
