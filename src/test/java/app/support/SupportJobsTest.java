/*
 * Unit checks for small helpers in app.support; each test builds its inputs directly, then
 * compares the returned value or the state left in the objects it passed in. Encoders are checked
 * through EncoderContext's written map, whose keys and values show which tag each field went
 * under, and that a rejected value wrote nothing.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import collections.ArrayBackedList;
import encoding.EncoderContext;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import records.DetectionBuilder;
import widgets.RefreshTarget;

@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
   @Test
   public void interleave() {
      // Characters alternate starting from the first string, giving a x b y c; a second string two
      // characters longer than the first is rejected.
      assertEquals("axbyc", StringInterleaver.interleave("abc", "xy"));
      assertThrows(IllegalArgumentException.class, () -> StringInterleaver.interleave("a", "xyz"));
   }

   @Test
   public void formatElementsAndFillWithNulls() {
      ArrayBackedList self = new ArrayBackedList();
      Object[] elements = {0, 1, self, 3};
      // The slice from index 1 covers the values 1 and self; the element that is the collection
      // itself prints as (this Collection) instead of its own contents.
      assertEquals("[1, (this Collection)]", ArrayFormatKt.formatElements(elements, 1, 2, self));
      ArrayFormatKt.fillWithNulls(elements, 1, 3);
      // Indices 1 and 2 become null while index 3 keeps 3, so the end bound 3 is exclusive.
      assertEquals(Arrays.asList(0, null, null, 3), Arrays.asList(elements));
   }

   @Test
   public void requireNonNull() {
      Preconditions.requireNonNull("x", "unused");
      assertEquals("gone", assertThrows(NullPointerException.class, () -> Preconditions.requireNonNull(null, "gone")).getMessage());
   }

   @Test
   public void refresh() {
      RefreshTarget target = new RefreshTarget();
      // Starting at true shows that refresh passed false, rather than leaving the field alone.
      target.lastAnimate = true;
      RefreshHelper.refresh(target);
      assertEquals(1, target.refreshes);
      assertEquals(false, target.lastAnimate);
   }

   @Test
   public void detectionRecordCopiesBuilder() {
      DetectionBuilder builder = new DetectionBuilder();
      BoundingBox box = new BoundingBox(1f, 2f, 3f, 4f, 0.5f);
      builder.id = "id";
      builder.width = 2f;
      builder.timestamp = 7L;
      builder.bounds = box;
      DetectionRecord record = new DetectionRecord(builder);
      assertEquals("id", record.id);
      assertEquals(Float.valueOf(2f), record.width);
      assertEquals(Long.valueOf(7L), record.timestamp);
      assertSame(box, record.bounds);
      builder.label = 3;
      // An Integer label makes the constructor throw ClassCastException, so label is cast to a
      // non-Integer type when copied.
      assertThrows(ClassCastException.class, () -> new DetectionRecord(builder));
   }

   @Test
   public void boundingBoxEncodesUnderTags() throws Exception {
      EncoderContext context = new EncoderContext();
      BoundingBoxEncoder.INSTANCE.encode(new BoundingBox(1f, 2f, 3f, 4f, 0.5f), context);
      assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(context.written.keySet().toArray()));
      assertEquals(Arrays.asList(1f, 2f, 3f, 4f, 0.5f), Arrays.asList(context.written.values().toArray()));
   }

   @Test
   public void passiveEncoderThrowsUnsupported() {
      EncoderContext context = new EncoderContext();
      assertThrows(IllegalArgumentException.class, () -> PassiveEncoderTwoFields.INSTANCE.encode("a", context));
      assertEquals(0, context.written.size());
   }
}
