/*
 * Provides a static log entry point whose body discards every message and tag passed to it.
 */
package com.ads.log;

public class Logger {

    public static void log(String msg, String e) {
    }
}
