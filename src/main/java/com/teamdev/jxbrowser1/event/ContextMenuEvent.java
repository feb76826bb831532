package com.teamdev.jxbrowser1.event;

import com.teamdev.jxbrowser1.WebBrowser;

import java.net.URI;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.MouseEvent;

/**
 * Event which is going to be fired after we active showing context menu.
 */
public class ContextMenuEvent extends WebBrowserEvent {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8439330991368035455L;

    /**
     * Context flags field.
     */
    private final long contextFlags;

    /**
     * <code>Event</code> instance.
     */
    private final MouseEvent mouseEvent;

    /**
     * Target of the event.
     */
    private final Node targetNode;

    /**
     * Associated link.
     */
    private final String associatedLink;

    /**
     * The URI of the image where the event was fired.
     */
    private final URI imageSrc;

    /**
     * The URI of the background image where the event was fired.
     */
    private final URI backgroundImageSrc;

    /**
     * X position of the pointer.
     */
    private final int x;

    /**
     * Y position of the pointer.
     */
    private final int y;

    /**
     * Creates context menu event.
     * @param source           source web browser
     * @param contextFlags     context flags
     * @param event            mouse event
     * @param targetNode       target node
     * @param associatedLink   associated link
     * @param imageSrc         image URI
     * @param backgroundImgSrc background image uri
     */
    public ContextMenuEvent(final WebBrowser source, final long contextFlags,
                            final Event event, final Node targetNode,
                            final String associatedLink, final URI imageSrc,
                            final URI backgroundImgSrc) {
        super(source);
        this.contextFlags = contextFlags;
        // The cast throws ClassCastException unless event is a DOM MouseEvent, and the coordinate
        // reads below fail on null, so every context menu event must carry a mouse event.
        mouseEvent = (MouseEvent) event;
        this.associatedLink = associatedLink;
        backgroundImageSrc = backgroundImgSrc;
        this.imageSrc = imageSrc;
        this.targetNode = targetNode;
        // The pointer position is copied once here, in client (viewport) coordinates, so getX and
        // getY never call back into the DOM event.
        x = mouseEvent.getClientX();
        y = mouseEvent.getClientY();
    }

    /**
     * Get context flags.
     * @return contect flags
     */
    public long getContextFlags() {
        return contextFlags;
    }

    /**
     * Get mouse event.
     * @return mouse event caused showing context menu
     */
    public Event getMouseEvent() {
        // Declared as Event although the stored value is always a MouseEvent; callers wanting
        // coordinates or buttons must cast it back.
        return mouseEvent;
    }

    /**
     * Get target node.
     * @return target node
     */
    public Node getTargetNode() {
        return targetNode;
    }

    /**
     * Get associated link.
     * @return associated linke
     */
    public String getAssociatedLink() {
        return associatedLink;
    }

    /**
     * Returns the URI of the image where the event was fired.
     * @return image URI
     */
    public URI getImageSrc() {
        return imageSrc;
    }

    /**
     * Returns the URI of the background image where the event was fired.
     * @return background image uri
     */
    public URI getBackgroundImageSrc() {
        return backgroundImageSrc;
    }

    /**
     * The the X position of the pointer.
     * @return X position of the pointer
     */
    public int getX() {
        return x;
    }

    /**
     * The the Y position of the pointer.
     * @return Y position of the pointer
     */
    public int getY() {
        return y;
    }

}
