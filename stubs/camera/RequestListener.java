// Stand-in for the camera library's request listener.
package camera;

public class RequestListener {
}
