package actions;

import java.util.List;

import app.ui.listeners2.DownloadsAdapter;
import io.reactivex.functions.Consumer;

/**
 * A result handed to a screen's part, picked by kind. Kind 6 (the only one used): the downloads
 * list's rows replace those its adapter shows.
 */
public final class ConsumerAction implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                ((DownloadsAdapter) target).submitList((List) value);
        }
    }
}
