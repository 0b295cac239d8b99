package unnamed;

public final class NoticeText {
    public final Object title;
    public final Object body;

    public NoticeText(Object title, Object body) {
        this.title = title;
        this.body = body;
    }
}
