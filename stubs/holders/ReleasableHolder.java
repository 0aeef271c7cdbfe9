// Stand-in for a holder of a value and its owner.
package holders;

public class ReleasableHolder {
   public Object value;
   public Object owner;
}
