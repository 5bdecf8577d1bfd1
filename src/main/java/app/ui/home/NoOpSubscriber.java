package app.ui.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import callbacks2.MediaPage;

public final class NoOpSubscriber implements si.j_2 {
    @Override
    public final void b(@NotNull ti.b_2 disposable) {
        // No operation
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void c(@NotNull Object object) {
        MediaPage response = (MediaPage) object;
    }

    @Override
    public final void a(@NotNull Throwable throwable) {
        // No operation
    }

    @Override
    public final void onComplete() {
        // No operation
    }
}
