package com.caldanix.media.music.musicplayer.search.player.glide.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import unnamed.ArtworkModel;
import unnamed.BaseGlideModule;
import unnamed.ComponentRegistry;
import unnamed.CoverModel;
import unnamed.DiskCacheFactory;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpInterceptor;
import unnamed.HttpLoaderFactory;
import unnamed.ModuleOptions;
import unnamed.StreamLoaderFactory;

// com.caldanix.media.music.musicplayer.search.player.glide.utils.CustomGlideModule:
public class CustomGlideModule extends BaseGlideModule {
    /**
     * Glide's network fetches use this client, so the interceptor applies to every image request.
     */
    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        HttpClientBuilder builder = new HttpClientBuilder();
        HttpInterceptor interceptor = new HttpInterceptor(1297105234);
        builder.interceptors.add(interceptor);
        HttpClient client = new HttpClient(builder);
        registry.setHttpLoaderFactory(new HttpLoaderFactory(client));
        // Cover and artwork models both load as InputStreams, but through differently configured
        // loader factories.
        registry.register(CoverModel.class, InputStream.class, new StreamLoaderFactory(1));
        registry.register(ArtworkModel.class, InputStream.class, new StreamLoaderFactory(5));
    }

    @Override
    public final void applyOptions(Context context, ModuleOptions options) {
        // The disk cache is named glide_media_cache. The factory gets the context to place it.
        options.diskCacheFactory = new DiskCacheFactory(context, "glide_media_cache");
    }
}
