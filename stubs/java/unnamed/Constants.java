// Stand-in for androidx.collection's default scatter set capacity.
package unnamed;

public final class Constants {
    public static final int DEFAULT_CAPACITY = 6;
}
