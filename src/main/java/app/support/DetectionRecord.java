/*
 * An immutable detection record whose constructor copies each value from a DetectionBuilder and
 * casts it to the record's field type.
 */
package app.support;

import records.DetectionBuilder;

public final class DetectionRecord {
   public final String id;
   public final String label;
   public final Float width;
   public final Float height;
   public final Long timestamp;
   public final BoundingBox bounds;

   /**
    * Null builder values stay null, and a value of another type fails with ClassCastException.
    */
   public DetectionRecord(DetectionBuilder builder) {
      this.id = (String)builder.id;
      this.label = (String)builder.label;
      this.width = (Float)builder.width;
      this.height = (Float)builder.height;
      this.timestamp = (Long)builder.timestamp;
      this.bounds = (BoundingBox)builder.bounds;
   }
}
