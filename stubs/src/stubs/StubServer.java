// Stand-in for the app's own server, which can't be had: serves a data folder on localhost.
// GET /NAME answers {"server_response": <NAME.json's array>}; any other file of the folder is served
// as it is; else 404. Run alone: java stubs/src/stubs/StubServer.java FOLDER [PORT]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    public static HttpServer start(final Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                Path json = folder.resolve(name + ".json");
                Path file = folder.resolve(name);
                byte[] body = new byte[0];
                int status = 200;
                if (!name.isEmpty() && Files.isRegularFile(json)) {
                    body = ("{\"server_response\": " + Files.readString(json) + "}").getBytes(StandardCharsets.UTF_8);
                } else if (!name.isEmpty() && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                } else {
                    status = 404;
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
    }
}
