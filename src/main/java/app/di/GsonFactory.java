package app.di;

import com.google.gson.Gson;

import k.a.a;

public final class GsonFactory implements a<Gson> {
    public final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // A null module throws NullPointerException here. A null result is returned as is.
        return module.provideGson();
    }
}
