package com.ralterix.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches MainActivity in Robolectric, the app's host here, with the
 * stand-in for the shop's server already up, and prints the texts of the home screen it built.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Activity home = Screen.open(MainActivity.class);
        String visitors = Lang.t(home, "visitors");
        Screen.await(() -> !Screen.find(home, visitors).getText().toString().endsWith("…"));
        System.out.println("\n" + Screen.text(home));
    }
}
