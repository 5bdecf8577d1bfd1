package androidx.databinding;

import android.view.View;

import com.quabevia.R;

import app.databinding.SplashScreenBinding;

/** The app's layouts that have a binding, and the binding class of each. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.splash_screen) {
            return new SplashScreenBinding(bindingComponent, view);
        }
        return null;
    }
}
