// Stand-in for the camera library's render request.
package control;

public class RenderRequest {
}
