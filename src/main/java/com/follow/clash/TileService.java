package com.follow.clash;

/**
 * Quick-settings tile showing and toggling the service.
 */
public class TileService extends android.service.quicksettings.TileService {
}
