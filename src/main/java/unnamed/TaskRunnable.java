/*
 * Task that wraps a Runnable with the timestamp and blocking flag kept by TaskBase. run delegates
 * to the block, and toString names the block's class, its hex identity, the timestamp and whether
 * it is blocking.
 */
package unnamed;

public final class TaskRunnable extends TaskBase {
   public final Runnable block;

   public TaskRunnable(Runnable block, long timestamp, boolean blocking) {
      super(timestamp, blocking);
      this.block = block;
   }

   @Override
   public final void run() {
      this.block.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable block = this.block;
      return builder.append(block.getClass().getSimpleName()).append('@').append(Identity.hexId(block)).append(", ").append(this.timestamp)
            .append(", ").append(this.blocking ? "Blocking" : "Non-blocking").append(']').toString();
   }
}
