package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import java.util.EventObject;

/**
 * Base of the events that a web browser fires to its listeners.
 */
public class WebBrowserEvent extends EventObject {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates web browser event.
     * @param source source web browser
     */
    public WebBrowserEvent(final WebBrowser source) {
        super(source);
    }
}
