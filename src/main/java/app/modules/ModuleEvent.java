/*
 * A single event, STOP, on which EventModule.handleEvent stops the service.
 */
package app.modules;

/**
 * Events a service reports to its EventModule.
 */
public enum ModuleEvent {
    STOP
}
