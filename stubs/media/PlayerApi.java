// Stand-in for the media library's player interface.
package media;

public interface PlayerApi {
}
