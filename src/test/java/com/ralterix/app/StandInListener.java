package com.ralterix.app;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in for the shop's server (stubs/) in a process of its own before the first
 * test, waits until it listens, and stops it after the last.
 */
public class StandInListener extends RunListener {
    private Process server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "-cp", System.getProperty("standin.classes"), "stubs.ShopServer",
                System.getProperty("standin.keystore"), System.getProperty("standin.pass"),
                System.getProperty("standin.rates")).redirectErrorStream(true)
                .redirectOutput(new File(new File(System.getProperty("standin.keystore")).getParent(), "server.log")).start();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), 443)) {
                return;
            } catch (IOException e) {
                if (!server.isAlive() || System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Override
    public void testRunFinished(Result result) {
        server.destroy();
    }
}
