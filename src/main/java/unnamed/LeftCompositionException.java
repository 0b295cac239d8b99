/*
 * Cancellation exception whose message depends on kind, with 1 selecting the coroutine scope
 * message, and which skips stack capture by installing a shared empty trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LeftCompositionException extends CancellationException {
   public LeftCompositionException(int kind) {
      super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
   }

   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(Identity.emptyStackTrace);
      return this;
   }
}
