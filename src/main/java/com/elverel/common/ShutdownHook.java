/*
 * Binds the native shutdown call to the shared native library and wraps it in one thread that the
 * JVM runs at exit. register adds that thread to the runtime at most once.
 */
package com.elverel.common;

import com.sun.jna.Native;

public class ShutdownHook extends Thread {
    private static final ShutdownHook INSTANCE;
    static {
        if (System.getProperty("jna.encoding") == null) {
            System.setProperty("jna.encoding", "UTF8");
        }
        try {
            // Binds this class's native methods; on failure only Mac OS X retries a fixed
            // framework path, and other systems rethrow, failing class initialization.
            Native.register("TableauCommon");
        } catch (UnsatisfiedLinkError ex) {
            // Check if running on Mac and try loading Mac install location.
            if (System.getProperty("os.name").equals("Mac OS X")) {
                Native.register("/Library/Frameworks/TableauCommon.framework/TableauCommon");
            } else {
                throw ex;
            }
        }

        INSTANCE = new ShutdownHook();
    }

    private static boolean registered;
    public void run() {
        TabShutdown();
    }

    public static void register() {
        if (!registered) {
            synchronized(INSTANCE) {
                // The second check under the lock stops racing callers from adding the hook twice,
                // which addShutdownHook rejects with IllegalArgumentException.
                if (!registered) {
                    Runtime.getRuntime().addShutdownHook(INSTANCE);
                    registered = true;
                }
            }
        }
    }

    private static native void TabShutdown();
}
