package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

/**
 * Status changing event.
 */
public class StatusChangeEvent extends WebBrowserEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -3076733234816042829L;

    /**
     * None of the tests below compare against these type constants. SCRIPT has the value 1, so a
     * SCRIPT event also reports isStatusTimeOutReadWrite as true.
     */
    public static final long SCRIPT = 1;
    public static final long SCRIPT_DEFAULT = 2;
    public static final long LINK = 3;

    /**
     * Status type.
     */
    private final long statusType;

    /**
     * Status.
     */
    private final String status;

    /**
     * Creates status change event.
     * @param source     source web browser
     * @param statusType status type
     * @param status     status
     */
    public StatusChangeEvent(final WebBrowser source, final long statusType,
                             final String status) {
        super(source);
        this.statusType = statusType;
        this.status = status;
    }

    /**
     * Get status type.
     * @return status type
     */
    public long getStatusType() {
        return statusType;
    }

    /**
     * Get status.
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Is status timeout (connect).
     * @return is status timeout connect
     */
    public boolean isStatusTimeOutConnect() {
        // Each test is an exact match on statusType, so at most one is true; a type equal to none
        // of the codes makes every test false.
        return statusType == 0;
    }

    /**
     * Is status timeout (read/write).
     * @return is status timeout read/write
     */
    public boolean isStatusTimeOutReadWrite() {
        return statusType == 1;
    }

    /**
     * Is resolving status.
     * @return is resolving
     */
    public boolean isStatusResolving() {
        // The network codes share the high word 0x804B and differ only in the low word.
        return statusType == 0x804B0003L;
    }

    /**
     * Is status connecting.
     * @return is status connecting
     */
    public boolean isStatusConnectingTo() {
        return statusType == 0x804B0007L;
    }

    /**
     * Is status is connected to status.
     * @return is connected to
     */
    public boolean isStatusConnectedTo() {
        return statusType == 0x804B0004L;
    }

    /**
     * Is status sending to.
     * @return is status sending to
     */
    public boolean isStatusSendingTo() {
        return statusType == 0x804B0005L;
    }

    /**
     * Is status waiting for.
     * @return is status waiting for.
     */
    public boolean isStatusWaitingFor() {
        return statusType == 0x804B000AL;
    }

    /**
     * Is status receiving from.
     * @return is status is receiving from.
     */
    public boolean isStatusReceivingFrom() {
        return statusType == 0x804B0006L;
    }

}
