package server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Brings the local stand-in server up before the tests run and down after them (surefire's listener). */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        LocalServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        LocalServer.stop();
    }
}
