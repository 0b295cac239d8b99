/*
 * Immutable value pairing a label with a Boolean-returning action, either of which may be null.
 * Equality, hashing and the text form are all derived from those two fields, so two instances
 * holding equal labels and equal actions are interchangeable as map keys.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final String label;
    public final Function<Boolean> action;

    public AccessibilityAction(String label, Function<Boolean> action) {
        this.label = label;
        this.action = action;
    }

    /**
     * Equality compares label and action through Intrinsics.areEqual, the same fields hashCode uses.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction accessibilityAction = (AccessibilityAction) other;
        if (!Intrinsics.areEqual(this.label, accessibilityAction.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, accessibilityAction.action);
    }

    /**
     * Combines as 31 × label hash + action hash, with null counting as 0. For example, a null
     * label and a null action hash to 0, which fits equals treating two nulls as equal.
     */
    public int hashCode() {
        String label = this.label;
        int actionHash = 0;
        int hashCode = (label == null ? 0 : label.hashCode()) * 31;
        Function<Boolean> action = this.action;
        if (action != null) {
            actionHash = action.hashCode();
        }
        return hashCode + actionHash;
    }

    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
