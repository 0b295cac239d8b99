// Stand-in for kotlinx.coroutines' ScopeCoroutine.
package unnamed;

public class kh0 extends rw {
}
