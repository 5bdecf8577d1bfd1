package app.browse;

// Runs an action on the target, picked by type.
public final class DeferredAction implements Runnable {
   public  final Object target;
    public final int type;

    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target ;
    }

    @Override
    public void run() {
        // Type 0 needs a MovieListAdapter holder whose adapter has a listener, and reloads that
        // screen. Other types do nothing.
        switch(this.type) {
            case 0:
                ((MovieListAdapter.MediaViewHolder)this.target).adapter.listener.refresh();
                break;
        }

    }
}
