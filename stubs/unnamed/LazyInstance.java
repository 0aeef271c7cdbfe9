// Stand-in for a lazily made object whose owner the shrunk code does not show; it has no members.
package unnamed;

public final class LazyInstance {
}
