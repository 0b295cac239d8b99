// Stand-in for kotlinx.coroutines' ScopeCoroutine.
package unnamed;

public class ScopeCoroutine extends JobSupport {
}
