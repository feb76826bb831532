package com.teamdev.jxbrowser1.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teamdev.jxbrowser1.WebBrowser;
import com.teamdev.xpcom.Xpcom;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebProgress;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.MouseEvent;

/**
 * Fires the events as the browser engine does and checks what they report.
 */
public class EventsTest {

    /**
     * The page URL.
     */
    private static final String URL = "http://localhost/index.html";

    /**
     * Source browser.
     */
    private final WebBrowser browser = new WebBrowser() { };

    /**
     * Thread that the progress was last asked on.
     */
    private final AtomicReference<Thread> askedOn = new AtomicReference<Thread>();

    /**
     * Progress that reports a loading document on its first query only, and notes the thread
     * asking.
     */
    private final nsIWebProgress progress = () -> askedOn.getAndSet(Thread.currentThread()) == null;

    /**
     * Creates a pending request for the page with the given load flags.
     * @param flags load flags
     * @return request
     */
    private static nsIRequest request(final long flags) {
        return new nsIRequest() {
            public long getLoadFlags() {
                return flags;
            }

            public boolean isPending() {
                return true;
            }

            public String getName() {
                return URL;
            }
        };
    }

    /**
     * Creates a DOM event proxy whose client coordinates are 120 and 45.
     * @param type DOM event interface
     * @return DOM event
     */
    private static Event domEvent(final Class<? extends Event> type) {
        return (Event) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "getClientX".equals(method.getName()) ? 120
                : "getClientY".equals(method.getName()) ? 45 : null);
    }

    /**
     * Creates a security event.
     * @param state state
     * @return security event
     */
    private SecurityEvent security(final long state) {
        return new SecurityEvent(browser, progress, request(0), state);
    }

    /**
     * Creates a state event.
     * @param flags state flags
     * @return state event
     */
    private StateEvent state(final long flags) {
        return new StateEvent(browser, progress, request(0), flags, 0);
    }

    /**
     * Creates a status event.
     * @param status status
     * @return status event
     */
    private StatusEvent status(final long status) {
        return new StatusEvent(browser, progress, request(0), status, "Reading page");
    }

    /**
     * The security tests of an event.
     * @param e security event
     * @return secure, broken, insecure, high, medium, low
     */
    private static boolean[] tests(final SecurityEvent e) {
        return new boolean[] {e.isSecure(), e.isBroken(), e.isInsecure(), e.isSecureHigh(),
            e.isSecureMed(), e.isSecureLow()};
    }

    /**
     * The state tests of an event.
     * @param e state event
     * @return started, redirecting, transferring, negotiating, stopped, request, document,
     *         network, window, restoring
     */
    @SuppressWarnings("deprecation")
    private static boolean[] tests(final StateEvent e) {
        return new boolean[] {e.isStarted(), e.isRedirecting(), e.isTransferring(),
            e.isNegotiating(), e.isStoped(), e.isRequest(), e.isDocument(), e.isNetwork(),
            e.isWindow(), e.isRestoring()};
    }

    /**
     * The status tests of an event.
     * @param e status event
     * @return connect and read/write timeouts, resolving, connecting, connected, sending,
     *         waiting, receiving, reading, writing
     */
    private static boolean[] tests(final StatusEvent e) {
        return new boolean[] {e.isStatusTimeOutConnect(), e.isStatusTimeOutReadWrite(),
            e.isStatusResolving(), e.isStatusConnectingTo(), e.isStatusConnectedTo(),
            e.isStatusSendingTo(), e.isStatusWaitingFor(), e.isStatusReceivingFrom(),
            e.isStatusReading(), e.isStatusWriting()};
    }

    /**
     * The status change tests of an event.
     * @param e status change event
     * @return connect and read/write timeouts, resolving, connecting, connected, sending,
     *         waiting, receiving
     */
    private static boolean[] tests(final StatusChangeEvent e) {
        return new boolean[] {e.isStatusTimeOutConnect(), e.isStatusTimeOutReadWrite(),
            e.isStatusResolving(), e.isStatusConnectingTo(), e.isStatusConnectedTo(),
            e.isStatusSendingTo(), e.isStatusWaitingFor(), e.isStatusReceivingFrom()};
    }

    /**
     * Pointer from the mouse event, the rest as given; a non-mouse event is refused.
     * @throws Exception when the page can't be parsed
     */
    @Test
    public void contextMenu() throws Exception {
        final Node link = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream("<p><a href='next.html'/></p>".getBytes()))
            .getElementsByTagName("a").item(0);
        final URI image = URI.create("http://localhost/logo.png");
        final URI background = URI.create("http://localhost/back.png");
        final Event click = domEvent(MouseEvent.class);
        final ContextMenuEvent e =
            new ContextMenuEvent(browser, 5, click, link, "next.html", image, background);
        assertEquals(120, e.getX());
        assertEquals(45, e.getY());
        assertEquals(5, e.getContextFlags());
        assertSame(click, e.getMouseEvent());
        assertSame(link, e.getTargetNode());
        assertEquals("next.html", e.getAssociatedLink());
        assertSame(image, e.getImageSrc());
        assertSame(background, e.getBackgroundImageSrc());
        try {
            new ContextMenuEvent(browser, 5, domEvent(Event.class), link, null, null, null);
            throw new AssertionError("a non-mouse event was taken");
        } catch (ClassCastException expected) {
            // refused
        }
    }

    /**
     * Back and forward availability and the location, reported and listed.
     */
    @Test
    public void historyChange() {
        final HistoryChangeEvent e = new HistoryChangeEvent(browser, true, false, URL);
        assertTrue(e.isBackwardEnabled());
        assertFalse(e.isForwardEnabled());
        assertEquals(URL, e.getLocation());
        assertTrue(e.toString().endsWith("[  isBakwardEnabled=true,\n isForwardEnabled=false,\n"
            + " Location=" + URL + "\n]"));
    }

    /**
     * The location is the URI's spec.
     */
    @Test
    public void location() {
        final LocationEvent e = new LocationEvent(browser, progress, request(0), () -> URL);
        assertEquals(URL, e.getLocation());
        assertTrue(e.toString().endsWith("\n[ location=" + URL + " ]"));
    }

    /**
     * The four counters, and the total pair listed before the self pair.
     */
    @Test
    public void progress() {
        final ProgressEvent e = new ProgressEvent(browser, progress, request(0), 1, 2, 3, 4);
        assertArrayEquals(new long[] {1, 2, 3, 4}, new long[] {e.getCurSelfProgress(),
            e.getMaxSelfProgress(), e.getCurTotalProgress(), e.getMaxTotalProgress()});
        assertTrue(e.toString().endsWith("[\nMaxTotalProgress=4,\n CurTotalProgress=3,\n"
            + " MaxSelfProgress=2,\n CurSelfProgress=1,\n\n]"));
    }

    /**
     * Off the XPCOM thread the progress is asked on it, on it in place; pending and the URL name
     * are the request's.
     */
    @Test(timeout = 5000)
    public void request() {
        final RequestEvent e = new StatusEvent(browser, progress, request(0), 0, null);
        assertTrue(e.isLoadingDocument());
        final Thread xpcom = askedOn.get();
        assertNotSame(Thread.currentThread(), xpcom);
        final AtomicBoolean loading = new AtomicBoolean(true);
        Xpcom.invokeAndWait(() -> loading.set(e.isLoadingDocument()));
        assertFalse(loading.get());
        assertSame(xpcom, askedOn.get());
        assertTrue(e.isRequestPending());
        assertEquals(URL, e.getRequestUrlName());
    }

    /**
     * Each load flag test masks its own bit; normal only with no flag set.
     */
    @Test
    public void loadFlags() {
        final RequestEvent e = new StatusEvent(browser, progress, request(0x281), 0, null);
        assertArrayEquals(new boolean[] {false, true, true, false, true, false}, new boolean[] {
            e.isLoadNormal(), e.isLoadBackground(), e.isLoadInhibitCaching(),
            e.isLoadInhibitPersistenCaching(), e.isLoadByPassCache(), e.isLoadFromCache()});
        assertTrue(new StatusEvent(browser, progress, request(0), 0, null).isLoadNormal());
    }

    /**
     * Each security test masks its own bit.
     */
    @Test
    public void security() {
        assertArrayEquals(new boolean[] {true, false, false, false, false, false},
            tests(security(2)));
        assertArrayEquals(new boolean[] {true, false, false, true, false, false},
            tests(security(0x40002)));
        assertTrue(security(2).toString().endsWith("[  isSecure=true,\n isInsecure=false,\n"
            + " isBroken=false,\n isSecureHigh=false,\n isSecureMed=false,\n isSecureLow=false\n]"));
    }

    /**
     * Each state test masks one bit; completed needs stop, window and network.
     */
    @Test
    public void state() {
        assertArrayEquals(new boolean[] {true, false, false, false, true, true, false, false,
            false, false}, tests(state(0x10011)));
        assertTrue(state(0xC0010).isLoadingCompleted());
        for (long flags : new long[] {0x10010, 0xC0000, 0x80010, 0x40010}) {
            assertFalse(state(flags).isLoadingCompleted());
        }
        assertTrue(state(0x10011).toString().contains("\n getStopped=true,\n isRequest=true,"));
    }

    /**
     * The status text, and type tests as exact matches.
     */
    @Test
    public void statusChange() {
        final StatusChangeEvent e =
            new StatusChangeEvent(browser, StatusChangeEvent.SCRIPT, "Loading");
        assertEquals("Loading", e.getStatus());
        assertArrayEquals(new boolean[] {false, true, false, false, false, false, false, false},
            tests(e));
        assertArrayEquals(new boolean[] {false, false, false, false, false, false, true, false},
            tests(new StatusChangeEvent(browser, 0x804B000AL, null)));
    }

    /**
     * Code tests as exact matches; an unknown code leaves all false; the message is listed.
     */
    @Test
    public void status() {
        assertArrayEquals(new boolean[] {false, false, false, false, false, false, false, false,
            true, false}, tests(status(0x804B0008L)));
        assertArrayEquals(new boolean[] {false, false, false, false, false, false, false, false,
            false, true}, tests(status(0x804B0009L)));
        assertArrayEquals(new boolean[10], tests(status(0x804B000BL)));
        assertTrue(status(0).toString().contains("\n Message=Reading page,\n"));
    }

    /**
     * The title as given.
     */
    @Test
    public void titleChange() {
        assertEquals("Index", new TitleChangeEvent(browser, "Index").getTitle());
    }

    /**
     * The source is the browser, and every text begins with the base event's.
     */
    @Test
    public void base() {
        for (WebBrowserEvent e : new WebBrowserEvent[] {
            new HistoryChangeEvent(browser, false, false, URL), status(0), security(0), state(0),
            new ProgressEvent(browser, progress, request(0), 0, 0, 0, 0),
            new LocationEvent(browser, progress, request(0), () -> URL)}) {
            assertSame(browser, e.getSource());
            assertTrue(e.toString().startsWith(e.getClass().getName() + "[source=" + browser
                + "]\n["));
        }
    }
}
