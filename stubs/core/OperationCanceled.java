// Stand-in for the camera library's operation-canceled exception.
package core;

public class OperationCanceled extends Exception {
    public OperationCanceled(String message) {
        super(message);
    }
}
