/*
 * Acts as the browser engine for one run: it builds minimal engine-side objects, creates one event
 * of each kind from them and prints what each event reports. The request, progress and URI objects
 * are handed to the location, progress, security, state and status events, and those events read
 * their answers from them. The progress object prints the thread it is queried on, which shows
 * where the location event runs that query. The parsed link node and the mouse-event proxy feed
 * the context-menu event. The location queries run first from the main thread and then on the
 * XPCOM thread, so the two runs can be compared.
 */
import com.teamdev.jxbrowser1.WebBrowser;
import com.teamdev.jxbrowser1.event.ContextMenuEvent;
import com.teamdev.jxbrowser1.event.HistoryChangeEvent;
import com.teamdev.jxbrowser1.event.LocationEvent;
import com.teamdev.jxbrowser1.event.ProgressEvent;
import com.teamdev.jxbrowser1.event.SecurityEvent;
import com.teamdev.jxbrowser1.event.StateEvent;
import com.teamdev.jxbrowser1.event.StatusChangeEvent;
import com.teamdev.jxbrowser1.event.StatusEvent;
import com.teamdev.jxbrowser1.event.TitleChangeEvent;
import com.teamdev.xpcom.Xpcom;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.URI;

import javax.xml.parsers.DocumentBuilderFactory;

import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIURI;
import org.mozilla.interfaces.nsIWebProgress;
import org.w3c.dom.Node;
import org.w3c.dom.events.MouseEvent;

/**
 * Plays the browser engine's part: fires one event of each kind and prints what each reports.
 */
public class EventsExample {

    /**
     * Runs the example.
     * @param args unused
     * @throws Exception when the page can't be parsed
     */
    public static void main(final String[] args) throws Exception {
        final WebBrowser browser = new WebBrowser() { };
        final String url = "http://localhost/index.html";
        final nsIRequest request = new nsIRequest() {
            public long getLoadFlags() {
                return 0x281L;
            }

            public boolean isPending() {
                return true;
            }

            public String getName() {
                return url;
            }
        };
        final nsIWebProgress progress = new nsIWebProgress() {
            public boolean getIsLoadingDocument() {
                System.out.println("progress asked on thread " + Thread.currentThread().getName());
                return true;
            }
        };
        final nsIURI uri = () -> url;
        final Node link = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream("<p><a href='next.html'>next</a></p>".getBytes()))
            .getElementsByTagName("a").item(0);
        // The proxy answers 120 for getClientX, 45 for getClientY and null for every other method,
        // so the context-menu event reports x=120 y=45. It must be a MouseEvent, because a plain
        // DOM Event is refused with a ClassCastException.
        final MouseEvent click = (MouseEvent) Proxy.newProxyInstance(
            MouseEvent.class.getClassLoader(), new Class<?>[] {MouseEvent.class},
            (proxy, method, margs) -> "getClientX".equals(method.getName()) ? 120
                : "getClientY".equals(method.getName()) ? 45 : null);

        final ContextMenuEvent menu = new ContextMenuEvent(browser, 1, click, link,
            link.getAttributes().getNamedItem("href").getNodeValue(),
            URI.create("http://localhost/logo.png"), null);
        System.out.println("ContextMenuEvent x=" + menu.getX() + " y=" + menu.getY()
            + " flags=" + menu.getContextFlags() + " target=" + menu.getTargetNode().getNodeName()
            + " link=" + menu.getAssociatedLink() + " image=" + menu.getImageSrc());
        System.out.println(new HistoryChangeEvent(browser, true, false, url));
        final LocationEvent location = new LocationEvent(browser, progress, request, uri);
        System.out.println(location);
        // The load flags 0x281 make background, inhibitCaching and bypassCache true and fromCache
        // false, because each test checks only its own bit.
        System.out.println("background=" + location.isLoadBackground()
            + " inhibitCaching=" + location.isLoadInhibitCaching()
            + " bypassCache=" + location.isLoadByPassCache()
            + " fromCache=" + location.isLoadFromCache()
            + " pending=" + location.isRequestPending()
            + " url=" + location.getRequestUrlName());
        // This call is made off the XPCOM thread, so the event runs the progress query on the
        // XPCOM thread, and the line printed above names the XPCOM thread.
        System.out.println("isLoadingDocument=" + location.isLoadingDocument());
        // On the XPCOM thread the query runs in place. invokeAndWait blocks until the task is
        // done, so the output keeps its order.
        Xpcom.invokeAndWait(() -> System.out.println(
            "isLoadingDocument on the XPCOM thread=" + location.isLoadingDocument()));
        // The arguments are current self, maximum self, current total and maximum total progress,
        // and the printed text lists the total pair first.
        System.out.println(new ProgressEvent(browser, progress, request, 512, 2048, 1024, 8192));
        System.out.println(new SecurityEvent(browser, progress, request, 2));
        // With 0xC0010 the event counts as completed, because the stop, window and network bits
        // are all set.
        final StateEvent state = new StateEvent(browser, progress, request, 0xC0010, 0);
        System.out.println(state + "\nisLoadingCompleted=" + state.isLoadingCompleted());
        final StatusChangeEvent statusChange =
            new StatusChangeEvent(browser, StatusChangeEvent.LINK, url);
        System.out.println("StatusChangeEvent status=" + statusChange.getStatus()
            + " type=" + statusChange.getStatusType());
        // Each status test compares the whole code, so only the reading test is true for this
        // code.
        System.out.println(new StatusEvent(browser, progress, request, 0x804B0008L, "Reading"));
        System.out.println("TitleChangeEvent title="
            + new TitleChangeEvent(browser, "Index").getTitle());
    }
}
