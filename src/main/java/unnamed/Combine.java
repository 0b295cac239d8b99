package unnamed;

public final class Combine {
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    // Folds a value's hash into the running hash: (hash + acc) * multiplier.
    public static int mixHash(Object obj, int acc, int multiplier) {
        return (obj.hashCode() + acc) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int mixBoolean(boolean value, int acc, int multiplier) {
        return (Boolean.hashCode(value) + acc) * multiplier;
    }
}
