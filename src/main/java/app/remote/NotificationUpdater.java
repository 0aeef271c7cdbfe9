/*
 * Single-method interface, so a lambda can implement it.
 */
package app.remote;

import com.follow.clash.service.models.NotificationParams;

/**
 * Posts a service's notification.
 */
public interface NotificationUpdater {
    void update(NotificationParams params);
}
