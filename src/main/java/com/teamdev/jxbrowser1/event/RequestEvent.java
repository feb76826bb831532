package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;
import com.teamdev.xpcom.Xpcom;

import java.util.concurrent.atomic.AtomicBoolean;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;

/**
 * Request web page resource event.
 */
public abstract class RequestEvent extends WebBrowserEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 8902110221454209244L;

    /**
     * Progress informtation.
     */
    private final nsIWebProgress progress;

    /**
     * Amount of information to the application.
     */
    protected final nsIRequest request;

    /**
     * Creates base request evnet.
     * @param source   source web browser
     * @param progress progress information
     * @param request  amount of information to the application
     */
    public RequestEvent(final WebBrowser source, final nsIWebProgress progress,
                        final nsIRequest request) {
        super(source);
        this.progress = progress;
        this.request = request;
    }

    /**
     * Call progress.getIsLoadingDocument.
     * @return progress.getIsLoadingDocument()
     */
    public boolean isLoadingDocument() {
        // The holder lets the runnable hand its result back to this method whichever thread ends
        // up running it.
        final AtomicBoolean result = new AtomicBoolean();
        final Runnable runnable = new Runnable() {
            public void run() {
                result.set(progress.getIsLoadingDocument());
            }
        };

        if (Xpcom.isEventDispatchThread()) {
            runnable.run();
        } else {
            Xpcom.invokeAndWait(runnable);
        }

        return result.get();
    }

    /**
     * Load is normal (request.getLoadFlags).
     * @return load normal
     */
    public boolean isLoadNormal() {
        return request.getLoadFlags() == 0L;
    }

    /**
     * Load background loading (request.getLoadFlags).
     * @return background loading
     */
    public boolean isLoadBackground() {
        // Each load flag test masks one bit and compares with that bit's own value, so other bits
        // never matter. Flags 0x281 (512 + 128 + 1) make isLoadBackground, isLoadInhibitCaching
        // and isLoadByPassCache true and the other two false.
        return (request.getLoadFlags() & 0x1L) == 1;
    }

    /**
     * Inhibit caching ((request.getLoadFlags).
     * @return inhibit caching
     */
    public boolean isLoadInhibitCaching() {
        return (request.getLoadFlags() & 0x80L) == 128;
    }

    /**
     * Inhibit persisten caching (request.getLoadFlags).
     * @return inhibit persisten caching
     */
    public boolean isLoadInhibitPersistenCaching() {
        return (request.getLoadFlags()
            & 0x100L) == 256;
    }

    /**
     * Load by pass chache (request.getLoadFlags).
     * @return load by pass cache
     */
    public boolean isLoadByPassCache() {
        return (request.getLoadFlags()
            & 0x200L) == 512;
    }

    /**
     * Loads from cache (request.getLoadFlags).
     * @return loads from cache
     */
    public boolean isLoadFromCache() {
        return (request.getLoadFlags()
            & 0x400L) == 1024;

    }

    /**
     * Call request.isPending.
     * @return request.isPending()
     */
    public boolean isRequestPending() {
        // Queries the live request on each call, so the answer can differ from the state when the
        // event was fired.
        return request.isPending();
    }

    /**
     * Get request URL name.
     * @return request URL name
     */
    public String getRequestUrlName() {
        return request.getName();
    }

    /**
     * Get request instance.
     * @return request instance
     */
    public Object getRequest() {
        // Exposed as Object, so callers must cast to nsIRequest to use it.
        return request;
    }
}
