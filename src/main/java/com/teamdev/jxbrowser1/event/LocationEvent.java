package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIURI;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * Request loaction event.
 */
public class LocationEvent extends RequestEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 7883523526912821673L;

    /**
     * Location URI.
     */
    private final nsIURI uri;

    /**
     * Creates location event.
     *
     * @param source   source web browser
     * @param progress progress information
     * @param request  amount of information to the application
     * @param uri      event URI
     */
    public LocationEvent(final WebBrowser source, final nsIWebProgress progress,
                         final nsIRequest request, final nsIURI uri) {
        super(source, progress, request);
        this.uri = uri;
    }

    /**
     * Get event URI.
     * @return event URI
     */
    public String getLocation() {
        // The spec is read from the native URI on every call rather than cached, so a null uri
        // fails here and in toString, not in the constructor.
        return uri.getSpec();
    }

    /**
     * String value of the instance.
     * @return instance string value
     */
    public String toString() {
        return super.toString() + "\n[ location=" + uri.getSpec() + " ]";
    }
}
