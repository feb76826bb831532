package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

/**
 * History change event.
 */
public class HistoryChangeEvent extends WebBrowserEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -9095781922752477609L;

    /**
     * Backward enabled flag.
     */
    private final boolean backwardEnabled;

    /**
     * Forward enabled flag.
     */
    private final boolean forwardEnabled;

    /**
     * Location.
     */
    private final String location;

    /**
     * Creates history change event.
     *
     * @param source          source web browser
     * @param backwardEnabled is backward enabled
     * @param forwardEnabled  is forward enabled
     * @param location        new location
     */
    public HistoryChangeEvent(final WebBrowser source,
                              final boolean backwardEnabled,
                              final boolean forwardEnabled,
                              final String location) {
        // Values are stored as given; location is not checked and may be null.
        super(source);
        this.backwardEnabled = backwardEnabled;
        this.forwardEnabled = forwardEnabled;
        this.location = location;
    }

    /**
     * Is backward enabled.
     * @return true if backward enabled
     */
    public boolean isBackwardEnabled() {
        return backwardEnabled;
    }

    /**
     * Is forward enaled.
     * @return true if forward enabled
     */
    public boolean isForwardEnabled() {
        return forwardEnabled;
    }

    /**
     * Get new location.
     * @return new location
     */
    public String getLocation() {
        return location;
    }

    /**
     * Returns string value of this event.
     * @return string value of this event.
     */
    public String toString() {
        // Produces the parent's text followed by a bracketed block with one line per flag and the
        // location. It reads through the public getters, so a subclass overriding them changes
        // this output too.
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n[ ");

        builder.append(" isBakwardEnabled=");
        builder.append(isBackwardEnabled());
        builder.append(",\n");

        builder.append(" isForwardEnabled=");
        builder.append(isForwardEnabled());
        builder.append(",\n");

        builder.append(" Location=");
        builder.append(getLocation());

        builder.append("\n]");

        return builder.toString();
    }
}
