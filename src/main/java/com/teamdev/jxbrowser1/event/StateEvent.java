package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * This event is designed to be implemented to recieve notifications that
 * the state of a single web page resource has changed.
 */
public class StateEvent extends RequestEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -3060472884364190831L;

    /**
     * State flags.
     */
    private final long stateFlags;

    /**
     * Status.
     */
    private final long status;

    /**
     * Creates state event.
     *
     * @param source     source web browser
     * @param progress   progress information
     * @param request    amount of information to the application
     * @param stateFlags state flags
     * @param status     status
     */
    public StateEvent(final WebBrowser source, final nsIWebProgress progress,
                      final nsIRequest request, final long stateFlags,
                      final long status) {
        // Status is stored alongside the flags, but no test in this class reads it.
        super(source, progress, request);
        this.stateFlags = stateFlags;
        this.status = status;
    }

    /**
     * Get state flags.
     * @return state flags
     */
    public long getStateFlags() {
        return stateFlags;
    }

    /**
     * Get status.
     * @return status
     */
    public long getStatus() {
        return status;
    }

    /**
     * Is started.
     * @return is started
     */
    public boolean isStarted() {
        // Each test masks a single bit, so several can be true at once; flags 0x10011 make
        // isStarted, isStoped and isRequest true.
        return 0x1L
            == (stateFlags & 0x1L);
    }

    /**
     * Is redirecting.
     * @return is redirecting
     */
    public boolean isRedirecting() {
        return 0x2L
            == (stateFlags & 0x2L);
    }

    /**
     * Is transferring.
     * @return is transferring
     */
    public boolean isTransferring() {
        return 0x4L
            == (stateFlags & 0x4L);
    }

    /**
     * Is negotiating.
     * @return is negotiating
     * @deprecated
     */
    @Deprecated
    public boolean isNegotiating() {
        return 0x8L
            == (stateFlags & 0x8L);
    }

    /**
     * Gets stoped flag.
     * @return stoped flag
     */
    public boolean isStoped() {
        return 0x10L
            == (stateFlags & 0x10L);
    }

    /**
     * Is event is request event.
     * @return is reqeust
     */
    public boolean isRequest() {
        return 0x10000L
            == (stateFlags & 0x10000L);
    }

    /**
     * Is event is document event.
     * @return is document
     */
    public boolean isDocument() {
        return 0x20000L
            == (stateFlags & 0x20000L);
    }

    /**
     * Is event is network event.
     * @return is network
     */
    public boolean isNetwork() {
        return 0x40000L
            == (stateFlags & 0x40000L);
    }

    /**
     * Is event is window event.
     * @return is window event
     */
    public boolean isWindow() {
        return 0x80000L
            == (stateFlags & 0x80000L);
    }

    /**
     * Is restoring.
     * @return is restoring
     */
    public boolean isRestoring() {
        return 0x1000000L
            == (stateFlags & 0x1000000L);
    }

    /**
     * Is insecure.
     * @return is insecure
     */
    public boolean isInsecure() {
        // The security tests reuse bits already tested above: isInsecure shares 0x4 with
        // isTransferring, isBroken shares 0x1 with isStarted, and isSecure shares 0x2 with
        // isRedirecting.
        return 0x4L
            == (stateFlags & 0x4L);
    }

    /**
     * Is broken.
     * @return is broken
     */
    public boolean isBroken() {
        return 0x1L
            == (stateFlags & 0x1L);
    }

    /**
     * Is secure.
     * @return is secure
     */
    public boolean isSecure() {
        return 0x2L
            == (stateFlags & 0x2L);
    }

    /**
     * Is secure high.
     * @return is secure high
     */
    public boolean isSecureHigh() {
        // Likewise isSecureHigh shares 0x40000 with isNetwork, isSecureMed shares 0x10000 with
        // isRequest, and isSecureLow shares 0x20000 with isDocument. Each pair always gives the
        // same answer for one event.
        return 0x40000L
            == (stateFlags & 0x40000L);
    }

    /**
     * Is secure medium.
     * @return is secure medium
     */
    public boolean isSecureMed() {
        return 0x10000L
            == (stateFlags & 0x10000L);
    }

    /**
     * Is secure low.
     * @return is secure low
     */
    public boolean isSecureLow() {
        return 0x20000L
            == (stateFlags & 0x20000L);
    }

    /**
     * Is loaading completed (stopped, window and network flags all set).
     * @return is loading completed
     */
    public boolean isLoadingCompleted() {
        // All three bits must be set. Flags 0xC0010 (stop, window, network) count as completed,
        // while 0x10010, the stop of a lone request, does not.
        boolean stop = (stateFlags & 0x10L) != 0x0;
        boolean window =
            (stateFlags & 0x80000L) != 0x0;
        boolean network =
            (stateFlags & 0x40000L) != 0x0;
        return stop && window && network;
    }

    /**
     * Gets string representation of the instance.
     * @return string representation of the instance
     */
    public String toString() {
        // isNegotiating is still printed though deprecated, isStoped appears under the label
        // getStopped, and isBroken and isSecure are left out of the listing.
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n[\n");

        builder.append(" Status=");
        builder.append(getStatus());
        builder.append(",\n");

        builder.append(" StateFlags=");
        builder.append(getStateFlags());
        builder.append(",\n");

        builder.append(" isStarted=");
        builder.append(isStarted());
        builder.append(",\n");

        builder.append(" isRedirecting=");
        builder.append(isRedirecting());
        builder.append(",\n");

        builder.append(" isTransferring=");
        builder.append(isTransferring());
        builder.append(",\n");

        builder.append(" isNegotiating=");
        builder.append(isNegotiating());
        builder.append(",\n");

        builder.append(" getStopped=");
        builder.append(isStoped());
        builder.append(",\n");

        builder.append(" isRequest=");
        builder.append(isRequest());
        builder.append(",\n");

        builder.append(" isDocument=");
        builder.append(isDocument());
        builder.append(",\n");

        builder.append(" isNetwork=");
        builder.append(isNetwork());
        builder.append(",\n");

        builder.append(" isWindow=");
        builder.append(isWindow());
        builder.append(",\n");

        builder.append(" isRestoring=");
        builder.append(isRestoring());
        builder.append(",\n");

        builder.append(" isInsecure=");
        builder.append(isInsecure());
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
