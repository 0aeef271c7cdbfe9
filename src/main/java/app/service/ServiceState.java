package app.service;

import A3.m7;

import kotlin.enums.EnumEntries;

/**
 * TileStateCollector maps each value to a tile state; a new constant there hits the throwing
 * default.
 */
public enum ServiceState {
    START,
    PENDING,
    STOP;

    private static final EnumEntries entries = m7.a(values());

    private ServiceState() {
    }
}
