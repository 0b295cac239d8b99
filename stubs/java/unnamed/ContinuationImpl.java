// Stand-in for Kotlin's suspend lambda base (SuspendLambda / ContinuationImpl).
package unnamed;

public abstract class ContinuationImpl implements Continuation {
    final int arity;
    final Continuation completion;

    protected ContinuationImpl(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object input);

    public abstract Object invokeSuspend(Object result);
}
