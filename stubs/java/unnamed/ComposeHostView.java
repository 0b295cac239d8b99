// Stand-in for Compose UI's ComposeView: content is composed into this view's children.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHostView extends FrameLayout {
    public Object parentContext;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(ComposableLambda content) {
        removeAllViews();
        // Composes at once, unlike ComposeView, which waits until it is attached to a window.
        content.invoke(new Composer(this), 0);
    }
}
