package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the provincial platform, which can't be reached from here. Serves
 * POST .../{type}/{accessId}/{accessPwd} on 127.0.0.1; args: port, accessId, accessPwd. A body with a
 * non-empty array under {type} whose records all carry VMEID is accepted and each record printed on a
 * line of its own; anything else answers ResultCode "1" with the reason.
 */
public class PlatformStub {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String error = check(path, body, args[1], args[2]);
            JsonObject answer = new JsonObject();
            answer.addProperty("ResultCode", error.isEmpty() ? "0" : "1");
            answer.addProperty("ErrorMsg", error);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("平台替身已启动: " + args[0]);
    }

    private static String check(String[] path, String body, String accessId, String accessPwd) {
        if (path.length < 3 || !path[path.length - 2].equals(accessId) || !path[path.length - 1].equals(accessPwd)) {
            return "接入账号或密码错误";
        }
        String type = path[path.length - 3];
        JsonArray records;
        try {
            JsonElement list = JsonParser.parseString(body).getAsJsonObject().get(type);
            records = list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray();
        } catch (RuntimeException e) {
            return "数据格式错误: " + e.getMessage();
        }
        if (records.size() == 0) {
            return "缺少" + type + "数据";
        }
        for (JsonElement record : records) {
            if (!record.isJsonObject() || !record.getAsJsonObject().has("VMEID")) {
                return "记录缺少VMEID";
            }
        }
        synchronized (System.out) {
            records.forEach(System.out::println);
        }
        return "";
    }
}
