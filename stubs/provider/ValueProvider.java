// Stand-in for the injection library's provider type.
package provider;

public interface ValueProvider {
}
