/*
 * An immutable pair of title and body for one notification.
 */
package unnamed;

public final class NoticeText {
    public final String title;
    public final String body;

    public NoticeText(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
