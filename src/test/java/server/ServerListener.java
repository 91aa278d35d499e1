/*
 * When a JUnit run starts, this starts the server.LocalServer program from target/classes in a
 * child java process, unless a server is already listening. When the run finishes it kills only a
 * process it started itself.
 */
package server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Brings the local stand-in server up before the tests run and down after them (surefire's listener).
 * It runs in a JVM of its own, so that the security providers Robolectric installs don't reach it.
 */
public class ServerListener extends RunListener {
    private Process process;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (LocalServer.listening()) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-cp", "target/classes", "server.LocalServer").redirectErrorStream(true).start();
        // Blocks until the child prints its first line or its output ends, so the tests wait for
        // that first line.
        new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
    }

    @Override
    public void testRunFinished(Result result) {
        if (process != null) process.destroy();
    }
}
