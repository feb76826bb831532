package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

/**
 * Title change event which is occures, then page title changed.
 */
public class TitleChangeEvent extends WebBrowserEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -2890324540765279203L;

    /**
     * Page title.
     */
    private final String title;

    /**
     * Creates title change event.
     * @param source            source web browser
     * @param aTitle            new tile
     */
    public TitleChangeEvent(final WebBrowser source, final String aTitle) {
        // The title is kept as given, with no trimming or null check, so getTitle may return null
        // or an empty string.
        super(source);
        title = aTitle;
    }

    /**
     * Get tile.
     * @return tile
     */
    public String getTitle() {
        return title;
    }

}
