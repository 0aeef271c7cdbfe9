/*
 * Immutable title and text that CommonService.notification copies into the notification's content
 * title and text.
 */
package com.follow.clash.service.models;

/**
 * Title and text of a service's notification.
 */
public final class NotificationParams {
    public final String title;
    public final String content;

    public NotificationParams(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
