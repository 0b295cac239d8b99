package unnamed;

public final class Strings {
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0, end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }

    public static String take(String text, int n) {
        return text.length() <= n ? text : text.substring(0, n);
    }

    public static boolean A(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
