/*
 * Configures Glide for the whole app: network image URLs load through an OkHttp client carrying
 * HttpInterceptor, ArtworkRequest and ArtworkModel get their own stream loaders, and the disk
 * cache lives in the app's internal cache directory.
 */
package com.caldanix.media.music.musicplayer.search.player.glide.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import unnamed.ArtworkRequest;
import unnamed.ArtworkModel;
import unnamed.HttpInterceptor;
import unnamed.StreamLoaderFactory;

// com.caldanix.media.music.musicplayer.search.player.glide.utils.CustomGlideModule:
@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpInterceptor interceptor = new HttpInterceptor(1297105234);
        builder.interceptors().add(interceptor);
        OkHttpClient client = builder.build();
        // replace drops Glide's default GlideUrl loaders, so GlideUrl fetches go through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        // prepend puts these factories ahead of any other loader registered for the same model
        // type.
        registry.prepend(ArtworkRequest.class, InputStream.class, new StreamLoaderFactory(1));
        registry.prepend(ArtworkModel.class, InputStream.class, new StreamLoaderFactory(5));
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder options) {
        // Cache folder glide_media_cache, capped at Glide's default disk cache size.
        options.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_media_cache", DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
    }
}
