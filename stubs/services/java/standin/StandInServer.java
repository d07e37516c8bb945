// Starts the stand-ins for the outside services on a free port of 127.0.0.1: the validation
// service at /api/validate and the name services at /primary/, /secondary/ and /tertiary/.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StandInServer {
    private StandInServer() {
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/validate", new ValidationService());
        server.createContext("/primary/search", NameServices.PRIMARY);
        server.createContext("/secondary/", NameServices.SECONDARY);
        server.createContext("/tertiary/search", NameServices.TERTIARY);
        server.start();
        return server;
    }
}
