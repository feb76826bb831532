/*
 * Stand-in for the bridge to the browser engine's XPCOM thread, with only the members that the
 * events call. It starts one daemon thread that plays the XPCOM thread.
 */
package com.teamdev.xpcom;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the XPCOM thread.
 */
public final class Xpcom {

    /**
     * The XPCOM thread, once started.
     */
    private static volatile Thread xpcomThread;

    /**
     * Runs on the one XPCOM thread; a daemon, so a program can end.
     */
    private static final ExecutorService XPCOM_THREAD = Executors.newSingleThreadExecutor(
        runnable -> {
            xpcomThread = new Thread(runnable, "XPCOM");
            xpcomThread.setDaemon(true);
            return xpcomThread;
        });

    /**
     * No instances.
     */
    private Xpcom() {
    }

    /**
     * Is the caller on the XPCOM thread, where the engine dispatches its events.
     * @return true on the XPCOM thread
     */
    public static boolean isEventDispatchThread() {
        return Thread.currentThread() == xpcomThread;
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
