/*
 * Stand-in for the browser engine's request interface, with only the members that the events
 * call. The engine implements it and hands it in with each request event.
 */
package org.mozilla.interfaces;

/**
 * Request of a web page resource.
 */
public interface nsIRequest {

    /**
     * Get load flags.
     * @return load flags
     */
    long getLoadFlags();

    /**
     * Is request pending.
     * @return true while the request is pending
     */
    boolean isPending();

    /**
     * Get request name.
     * @return request name, the URL for a channel
     */
    String getName();
}
