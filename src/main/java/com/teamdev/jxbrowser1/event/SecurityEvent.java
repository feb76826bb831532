package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * Security event.
 */
public class SecurityEvent extends RequestEvent {

    /**
     * State of event.
     */
    private final long state;

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 3114881694841510835L;

    /**
     * Creates security event.
     * @param source    source web browser
     * @param progress  progress information
     * @param request   amount of information to the application
     * @param state     event state
     */
    public SecurityEvent(final WebBrowser source, final nsIWebProgress progress,
                         final nsIRequest request, final long state) {
        super(source, progress, request);
        this.state = state;
    }

    /**
     * Get event state.
     * @return event state
     */
    public long getState() {
        return state;
    }

    /**
     * Is secure.
     * @return is secure
     */
    public synchronized boolean isSecure() {
        // Every security test masks its own bit, so other bits never matter. A state of 0x40002
        // (secure plus high) makes isSecure and isSecureHigh both true.
        return (2L == (this.state & 2L));
    }

    /**
     * Is broken.
     * @return is broken
     */
    public synchronized boolean isBroken() {
        return (1L == (this.state & 1L));
    }

    /**
     * Is insecure.
     * @return is insecure
     */
    public synchronized boolean isInsecure() {
        return (4L == (this.state & 4L));
    }

    /**
     * Is secure high.
     * @return is secure high
     */
    public synchronized boolean isSecureHigh() {
        return (0x40000L == (this.state & 0x40000L));
    }

    /**
     * Is secure medium.
     * @return is secure medium
     */
    public synchronized boolean isSecureMed() {
        return (0x10000L == (this.state & 0x10000L));
    }

    /**
     * Is secure low.
     * @return is secure low
     */
    public synchronized boolean isSecureLow() {
        return (0x20000L == (this.state & 0x20000L));
    }

    /**
     * Returns string value of this event.
     * @return string value of this event.
     */
    public String toString() {
        // Reports the derived tests but not the raw state, so a state matching none of them prints
        // as all false.
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n[ ");

        builder.append(" isSecure=");
        builder.append(isSecure());
        builder.append(",\n");

        builder.append(" isInsecure=");
        builder.append(isInsecure());
        builder.append(",\n");

        builder.append(" isBroken=");
        builder.append(isBroken());
        builder.append(",\n");

        builder.append(" isSecureHigh=");
        builder.append(isSecureHigh());
        builder.append(",\n");

        builder.append(" isSecureMed=");
        builder.append(isSecureMed());
        builder.append(",\n");

        builder.append(" isSecureLow=");
        builder.append(isSecureLow());

        builder.append("\n]");

        return builder.toString();
    }

}
