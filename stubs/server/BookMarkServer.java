/* Stand-in for the app's server (not to be had). From a data file {"users": {"7": {"id": 7, ...}}, "bookmarks":
 * [{"id": 1, "user_id": 7, ...}]} it answers a user, a page of their bookmarks, or deletes some (ids=3,7). */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class BookMarkServer {

  public static void start(int port, Path data) throws Exception {
    var server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      var query = new HashMap<String, String>();
      for (String pair : exchange.getRequestURI().getQuery().split("&")) {
        query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
      }
      var store = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
      List<JsonElement> bookmarks = store.getAsJsonArray("bookmarks").asList();
      Object reply = store.getAsJsonObject("users").get(query.get("user_id"));
      if (query.containsKey("ids")) {
        bookmarks.removeIf(b -> List.of(query.get("ids").split(",")).contains(b.getAsJsonObject().get("id").getAsString()));
        Files.writeString(data, store.toString());
        reply = bookmarks.size();
      } else if (query.containsKey("page_size")) {
        int size = Integer.parseInt(query.get("page_size"));
        var page = new JsonArray();
        bookmarks.stream().filter(b -> b.getAsJsonObject().get("user_id").getAsString().equals(query.get("user_id")))
            .skip((Integer.parseInt(query.get("page_index")) - 1L) * size).limit(size).forEach(page::add);
        reply = page;
      }
      byte[] body = reply.toString().getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
  }
}
