/*
 * Stand-in for the browser engine's URI interface, with only the member that the events call.
 * The engine implements it and hands it in with each location event.
 */
package org.mozilla.interfaces;

/**
 * URI of a location.
 */
public interface nsIURI {

    /**
     * Get URI spec.
     * @return URI as a string
     */
    String getSpec();
}
