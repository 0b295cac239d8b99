/*
 * Immutable description of a text element that creates an ElementNode holding the same seven
 * values and, on update, copies changed values onto an existing node. update sorts changes into
 * text, layout and drawing-only groups. It refreshes the node's layout state when text or layout
 * changed and, only while the node is attached, invalidates semantics, layout and drawing to
 * match. equals and hashCode cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ElementSpec extends NodeElement {
   public final String text;
   public final Style style;
   public final Shape shape;
   public final int layoutMode;
   public final boolean layoutFlag;
   public final int layoutLimit;
   public final int layoutCount;

   public ElementSpec(String text, Style style, Shape shape, int layoutMode, boolean layoutFlag, int layoutLimit, int layoutCount) {
      this.text = text;
      this.style = style;
      this.shape = shape;
      this.layoutMode = layoutMode;
      this.layoutFlag = layoutFlag;
      this.layoutLimit = layoutLimit;
      this.layoutCount = layoutCount;
   }

   @Override
   public final Node create() {
      ElementNode node = new ElementNode();
      node.text = this.text;
      node.style = this.style;
      node.shape = this.shape;
      node.layoutMode = this.layoutMode;
      node.layoutFlag = this.layoutFlag;
      node.layoutLimit = this.layoutLimit;
      node.layoutCount = this.layoutCount;
      return node;
   }

   /**
    * Compares every field against the node before overwriting it, so each change flag reflects the
    * old node state.
    */
   @Override
   public final void update(Node baseNode) {
      ElementNode node = (ElementNode)baseNode;
      Style current = node.style;
      Style style = this.style;
      // Style changes that only need a redraw
      boolean drawChanged;
      // Identical style references skip the comparison entirely; otherwise only drawing attributes
      // are compared here.
      if (style != current) {
         drawChanged = !style.attributes.sameDrawing(current.attributes);
      } else {
         drawChanged = false;
      }

      boolean textChanged;
      if (Intrinsics.areEqual(node.text, this.text)) {
         textChanged = false;
      } else {
         node.text = this.text;
         // Dropping the cached text forces it to be rebuilt from the new string.
         node.cachedText = null;
         textChanged = true;
      }

      // node.style is still the old style at this point because it is replaced only below, so this
      // compares old against new.
      Style previous = node.style;
      boolean sameLayoutStyle;
      if (previous != style) {
         sameLayoutStyle = Intrinsics.areEqual(previous.details, style.details) && previous.attributes.sameLayout(style.attributes);
      } else {
         sameLayoutStyle = true;
      }

      boolean layoutChanged = !sameLayoutStyle;
      node.style = style;
      // Each of these differences counts as a layout change; a change in any one is enough to set
      // the flag.
      if (node.layoutCount != this.layoutCount) {
         node.layoutCount = this.layoutCount;
         layoutChanged = true;
      }

      if (node.layoutLimit != this.layoutLimit) {
         node.layoutLimit = this.layoutLimit;
         layoutChanged = true;
      }

      if (node.layoutFlag != this.layoutFlag) {
         node.layoutFlag = this.layoutFlag;
         layoutChanged = true;
      }

      if (!Intrinsics.areEqual(node.shape, this.shape)) {
         node.shape = this.shape;
         layoutChanged = true;
      }

      if (node.layoutMode != this.layoutMode) {
         node.layoutMode = this.layoutMode;
         layoutChanged = true;
      }

      // Copies the node's current values into its layout state so layout sees the whole new set at
      // once, not just the changed fields.
      if (textChanged || layoutChanged) {
         ElementState state = node.getLayoutState();
         state.text = node.text;
         state.style = node.style;
         state.shape = node.shape;
         state.layoutMode = node.layoutMode;
         state.layoutFlag = node.layoutFlag;
         state.layoutLimit = node.layoutLimit;
         state.layoutCount = node.layoutCount;
         // Shifts the existing flag bits left two places and sets bit 1; for example, flags 1
         // becomes 6.
         state.flags = state.flags << 2 | 2L;
         state.invalidate();
      }

      if (node.isAttached) {
         // Because && binds tighter than ||, a text change alone triggers this, while a drawing
         // change needs an existing semanticsState.
         if (textChanged || drawChanged && node.semanticsState != null) {
            NotificationHelper.invalidateSemantics(node);
         }

         if (textChanged || layoutChanged) {
            LayoutInvalidator.invalidate(node);
            DrawInvalidator.invalidate(node);
         }

         // A change to both layout and drawing invalidates drawing twice, once in each block.
         if (drawChanged) {
            DrawInvalidator.invalidate(node);
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ElementSpec) {
            ElementSpec spec = (ElementSpec)other;
            if (this.text.equals(spec.text) && Intrinsics.areEqual(this.style, spec.style) && Intrinsics.areEqual(this.shape, spec.shape)
                  && this.layoutMode == spec.layoutMode && this.layoutFlag == spec.layoutFlag && this.layoutLimit == spec.layoutLimit
                  && this.layoutCount == spec.layoutCount) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each field's hash is added to the running total and multiplied by 31, and the final value
      // is multiplied by 31 once more.
      int result = this.text.hashCode() * 31;
      int styleHash = (this.style.hashCode() + result) * 31;
      int shapeHash = (this.shape.hashCode() + styleHash) * 31;
      int modeHash = (Integer.hashCode(this.layoutMode) + shapeHash) * 31;
      return (((Boolean.hashCode(this.layoutFlag) + modeHash) * 31 + this.layoutLimit) * 31 + this.layoutCount) * 31;
   }
}
