// Stand-in for androidx's shrunk Consumer.
package p0;

public interface a_2 {
    void accept(Object value);
}
