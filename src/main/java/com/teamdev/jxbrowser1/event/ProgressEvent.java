package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * Request progress event.
 */
public class ProgressEvent extends RequestEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 2335431503154303475L;

    /**
     * Current self progreess.
     */
    private final long curSelfProgress;

    /**
     * Maximum self progreess.
     */
    private final long maxSelfProgress;

    /**
     * Current total progreess.
     */
    private final long curTotalProgress;

    /**
     * Maximum total progreess.
     */
    private final long maxTotalProgress;

    /**
     * Creates progress event.
     * @param source            source web browser
     * @param progress          progress information
     * @param request           amount of information to the application
     * @param curSelfProgress   current self progress
     * @param maxSelfProgress   maximum self progress
     * @param curTotalProgress  current total progress
     * @param maxTotalProgress  maximum total progress
     */
    public ProgressEvent(final WebBrowser source, final nsIWebProgress progress,
                         final nsIRequest request, final long curSelfProgress,
                         final long maxSelfProgress,
                         final long curTotalProgress,
                         final long maxTotalProgress) {
        // The counters are stored unchecked: nothing keeps current at or below maximum, nor
        // maximum above zero. A caller turning them into a fraction must guard the divisor; 512 of
        // 2048 is 25%, but a maximum of 0 throws ArithmeticException in long division.
        super(source, progress, request);
        this.curSelfProgress = curSelfProgress;
        this.maxSelfProgress = maxSelfProgress;
        this.curTotalProgress = curTotalProgress;
        this.maxTotalProgress = maxTotalProgress;
    }

    /**
     * Get current self progreess.
     * @return current self progreess
     */
    public long getCurSelfProgress() {
        return curSelfProgress;
    }

    /**
     * Get current total progress.
     * @return current total progress
     */
    public long getCurTotalProgress() {
        return curTotalProgress;
    }

    /**
     * Get maximum self progress.
     * @return maximum self progreess
     */
    public long getMaxSelfProgress() {
        return maxSelfProgress;
    }

    /**
     * Get maximum total progress.
     * @return maximum total progreess
     */
    public long getMaxTotalProgress() {
        return maxTotalProgress;
    }

    /**
     * Returns sting value of this event.
     * @return string value of this event
     */
    public String toString() {
        // Lists the total pair before the self pair, and every line ends in a comma, so the block
        // closes after a blank line.
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n[\n");

        builder.append("MaxTotalProgress=");
        builder.append(maxTotalProgress);
        builder.append(",\n");

        builder.append(" CurTotalProgress=");
        builder.append(curTotalProgress);
        builder.append(",\n");

        builder.append(" MaxSelfProgress=");
        builder.append(maxSelfProgress);
        builder.append(",\n");

        builder.append(" CurSelfProgress=");
        builder.append(curSelfProgress);
        builder.append(",\n");

        builder.append("\n]");

        return builder.toString();
    }

}
