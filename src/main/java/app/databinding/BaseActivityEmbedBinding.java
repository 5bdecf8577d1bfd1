package app.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The view of the embedded-player screen: the web view that loads the link. */
public abstract class BaseActivityEmbedBinding extends ViewDataBinding {

    public final WebView webView;

    protected BaseActivityEmbedBinding(DataBindingComponent bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
