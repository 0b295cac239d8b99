/*
 * Abstract subclass of CollectionUtils that declares no members of its own.
 */
package unnamed;

public abstract class BaseUtils extends CollectionUtils {
}
