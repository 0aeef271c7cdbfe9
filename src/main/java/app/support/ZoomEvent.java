/*
 * Reasons recorded by AutoZoomController.applyZoom; its single value names the scanner's
 * auto-reset.
 */
package app.support;

/**
 * Why the zoom ratio changed.
 */
public enum ZoomEvent {
   SCANNER_AUTO_ZOOM_AUTO_RESET
}
