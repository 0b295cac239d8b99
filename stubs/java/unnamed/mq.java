// Stand-in for the Kotlin runtime's two-argument function type (Function2).
package unnamed;

public interface mq {
    Object g(Object arg1, Object arg2);
}
