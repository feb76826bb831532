/*
 * Stand-in for the bridge to the browser engine's XPCOM thread, with only the members that the
 * events call. It starts one daemon thread that plays the XPCOM thread.
 */
package com.teamdev.xpcom;

import java.awt.EventQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the XPCOM thread.
 */
public final class Xpcom {

    /**
     * The one XPCOM thread; a daemon, so a program can end.
     */
    private static final ExecutorService XPCOM_THREAD = Executors.newSingleThreadExecutor(
        runnable -> {
            final Thread thread = new Thread(runnable, "XPCOM");
            thread.setDaemon(true);
            return thread;
        });

    /**
     * No instances.
     */
    private Xpcom() {
    }

    /**
     * Is the caller on the AWT event dispatch thread.
     * @return true on the AWT event dispatch thread
     */
    public static boolean isEventDispatchThread() {
        return EventQueue.isDispatchThread();
    }

    /**
     * Runs the runnable on the XPCOM thread and waits until it has run.
     * @param runnable what to run
     */
    public static void invokeAndWait(final Runnable runnable) {
        try {
            XPCOM_THREAD.submit(runnable).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
