// Stand-in for Kotlin's shrunk Ref.ObjectRef.
package r5;

public final class o_2 {
    public Object element;
}
