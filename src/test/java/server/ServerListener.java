package server;

import java.io.File;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement server once for the whole test run and points the app's API client at it
 * (the devtools.api.server setting), so that every test that reaches the network finds it.
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("devtools.api.server") == null) {
            int port = ReplacementServer.start(0, new File("stubs/server/data")).getAddress().getPort();
            System.setProperty("devtools.api.server", "127.0.0.1:" + port);
        }
    }
}
