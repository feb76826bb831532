package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * Status event.
 */
public class StatusEvent extends RequestEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1498602346886886009L;

    /**
     * Event status.
     */
    private final long status;

    /**
     * Event message.
     */
    private final String message;

    /**
     * Creates status event.
     * @param source  source web browser
     * @param progress progress informaiton
     * @param request amount of information to the application
     * @param status  status
     * @param message message
     */
    public StatusEvent(final WebBrowser source, final nsIWebProgress progress,
                       final nsIRequest request, final long status,
                       final String message) {
        // Status and message are stored unchecked; a null message prints as null in toString.
        super(source, progress, request);
        this.status = status;
        this.message = message;
    }

    /**
     * Get event status.
     * @return event status
     */
    public long getStatus() {
        return status;
    }

    /**
     * Get event message.
     * @return event message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Is status timeout (connect).
     * @return is status timeout connect
     */
    public boolean isStatusTimeOutConnect() {
        // These are exact matches on status, so at most one test is true. A status of 0 reports a
        // connect timeout, and any code not listed leaves every test false.
        return status == 0;
    }

    /**
     * Is status timeout (read/write).
     * @return is status timeout read/write
     */
    public boolean isStatusTimeOutReadWrite() {
        return status == 1;
    }

    /**
     * Is resolving status.
     * @return is resolving
     */
    public boolean isStatusResolving() {
        // The network codes share the high word 0x804B and differ in the low word, which runs from
        // 3 to 0xA. Reading (8) and writing (9) are tested here but not in StatusChangeEvent.
        return status == 0x804B0003L;
    }

    /**
     * Is status connecting.
     * @return is status connecting
     */
    public boolean isStatusConnectingTo() {
        return status == 0x804B0007L;
    }

    /**
     * Is status is connected to status.
     * @return is connected to
     */
    public boolean isStatusConnectedTo() {
        return status == 0x804B0004L;
    }

    /**
     * Is status sending to.
     * @return is status sending to
     */
    public boolean isStatusSendingTo() {
        return status == 0x804B0005L;
    }

    /**
     * Is status waiting for.
     * @return is status waiting for.
     */
    public boolean isStatusWaitingFor() {
        return status == 0x804B000AL;
    }

    /**
     * Is status receiving from.
     * @return is status is receiving from.
     */
    public boolean isStatusReceivingFrom() {
        return status == 0x804B0006L;
    }

    /**
     * Is status reading.
     * @return is status reading
     */
    public boolean isStatusReading() {
        return status == 0x804B0008L;
    }

    /**
     * Is status writing.
     * @return is status is writing.
     */
    public boolean isStatusWriting() {
        return status == 0x804B0009L;
    }

    /**
     * Gets string representation of the event.
     * @return string representation of the event
     */
    public String toString() {
        // Lists the message and every test but not the raw status, so a status outside the known
        // codes shows only as all false.
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n[\n");

        builder.append(" Message=");
        builder.append(message);
        builder.append(",\n");

        builder.append(" isStatusTimeOutConnect=");
        builder.append(isStatusTimeOutConnect());
        builder.append(",\n");

        builder.append(" isStatusTimeOutReadWrite=");
        builder.append(isStatusTimeOutReadWrite());
        builder.append(",\n");

        builder.append(" isStatusResolving=");
        builder.append(isStatusResolving());
        builder.append(",\n");

        builder.append(" isStatusConnectingTo=");
        builder.append(isStatusConnectingTo());
        builder.append(",\n");

        builder.append(" isStatusConnectedTo=");
        builder.append(isStatusConnectedTo());
        builder.append(",\n");

        builder.append(" isStatusSendingTo=");
        builder.append(isStatusSendingTo());
        builder.append(",\n");

        builder.append(" isStatusWaitingFor=");
        builder.append(isStatusWaitingFor());
        builder.append(",\n");

        builder.append(" isStatusReceivingFrom=");
        builder.append(isStatusReceivingFrom());
        builder.append(",\n");

        builder.append(" isStatusReading=");
        builder.append(isStatusReading());
        builder.append(",\n");

        builder.append(" isStatusWriting=");
        builder.append(isStatusWriting());

        builder.append("\n]");

        return builder.toString();
    }
}
