package unnamed;

public final class CheckLambda extends ContinuationImpl implements BinaryFunction {
   public int value;

   public CheckLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The Number is narrowed to int, so a Long or Double outside int range is truncated first.
      int intValue = ((Number)first).intValue();
      // Each call works on a fresh instance, so the receiver's value is never changed.
      return ((CheckLambda)this.create((Continuation)second, intValue)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object input) {
      CheckLambda lambda = new CheckLambda(2, completion);
      lambda.value = ((Number)input).intValue();
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Checks.throwOnFailure(result);
      // True only for strictly positive values; zero and negatives give false.
      return this.value > 0;
   }
}
