/*
 * Stand-in for the browser engine's web progress interface, with only the member that the events
 * call. The engine implements it and hands it in with each request event.
 */
package org.mozilla.interfaces;

/**
 * Progress of the loads in a browser window.
 */
public interface nsIWebProgress {

    /**
     * Is a document loading.
     * @return true while a document is loading
     */
    boolean getIsLoadingDocument();
}
