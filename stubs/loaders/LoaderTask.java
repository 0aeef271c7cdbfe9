// Stand-in for a loader task: delivers its result to its consumer.
package loaders;

import java.util.function.Consumer;

public class LoaderTask {
   public Object result;
   public Consumer<Object> consumer;

   public void deliver() {
      consumer.accept(result);
   }
}
