/*
 * Suspend lambda that takes an int plus a continuation and resolves to whether the int is
 * positive. invoke builds a fresh instance through create, which copies the number into value,
 * then runs invokeSuspend, which rethrows a failed result before comparing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public int value;

   public CheckLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int intValue = ((Number)first).intValue();
      return ((CheckLambda)this.create(intValue, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      CheckLambda lambda = new CheckLambda(2, completion);
      lambda.value = ((Number)input).intValue();
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Zero and negatives give false, so 0 yields false and 1 yields true.
      return this.value > 0;
   }
}
