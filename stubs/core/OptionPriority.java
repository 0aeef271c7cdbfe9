// Stand-in for the camera library's option priority.
package core;

public enum OptionPriority {
    /**
     * Only one of the library's priorities.
     */
    HIGH_PRIORITY_REQUIRED
}
