/*
 * Singleton node element that creates a NoOpNode and never updates it. Equality is identity and
 * the hash is a fixed constant, so it equals only itself.
 */
package unnamed;

final class NoOpElement extends NodeElement {
   public static final NoOpElement INSTANCE = new NoOpElement();

   public NoOpElement() {
   }

   @Override
   public final Node create() {
      return new NoOpNode();
   }

   @Override
   public final void update(Node baseNode) {
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return -659549572;
   }
}
