// Stand-in for the detection library's builder: the values a record copies.
package records;

public class DetectionBuilder {
   public Object id;
   public Object label;
   public Object width;
   public Object height;
   public Object timestamp;
   public Object bounds;
}
