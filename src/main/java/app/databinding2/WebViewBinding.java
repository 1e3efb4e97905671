/*
 * Base binding that exposes the root layout and an optional WebView.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Leaves webView null, so subclasses built through this constructor have no web view.
     */
    public WebViewBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }

    /**
     * Unlike rootLayout, this field is not final and can be assigned after construction.
     */
    public WebView webView;

    public WebViewBinding(Object obj, View view, ConstraintLayout constraintLayout, WebView webView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.webView = webView;
    }


}
