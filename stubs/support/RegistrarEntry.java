// Stand-in for the component library's registrar entry: one registrar class name.
package support;

public class RegistrarEntry {
    public final String className;
    public final int variant;

    public RegistrarEntry(String className, int variant) {
        this.className = className;
        this.variant = variant;
    }
}
