package com.teamdev.jxbrowser1;

/**
 * Web browser component: the source of every browser event.
 */
public interface WebBrowser {
}
