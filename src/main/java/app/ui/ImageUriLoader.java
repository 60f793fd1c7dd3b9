/*
 * Decodes a Bitmap for a load request from one of three sources that sourceType selects: an asset
 * path, a content URI, or a package resource URI. The source object is cast to AssetManager or
 * Context to match that branch, so it must be of the matching class. Checked IOExceptions from
 * opening streams or resolving resources are rethrown unchecked through sneakyThrow. getDataSource
 * reports DISK for every type.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageUriLoader extends BaseImageLoader {
    public Object source;
    public final int sourceType;
    /**
     * Type 2 falls into the asset branch. This constructor leaves source unset, so the public
     * field must hold an AssetManager before loading.
     */
    public ImageUriLoader(ImageCache imageCache, ImageDecoder imageDecoder, ImageMonitor imageMonitor, ImageCallback imageCallback, ImageConfig imageConfig) {
        super(imageCache, imageDecoder, imageMonitor, imageCallback, imageConfig);
        this.sourceType = 2;
    }

    /**
     * Types 0 and 1 read source as a Context.
     */
    public ImageUriLoader(Context context, ImageCache imageCache, ImageDecoder imageDecoder, ImageMonitor imageMonitor, ImageCallback imageCallback, ImageConfig imageConfig, int sourceType) {
        super(imageCache, imageDecoder, imageMonitor, imageCallback, imageConfig);
        this.sourceType = sourceType;
        this.source = context;
    }

    @Override
    public Bitmap loadInBackground(LoadRequest loadRequest) {
        try {
            switch (sourceType) {
                default:
                    AssetManager assets = (AssetManager) source;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first 22 characters of the URI string are dropped and the rest is opened
                    // as an asset path. A URI shorter than 22 characters throws
                    // StringIndexOutOfBoundsException.
                    InputStream inputStream = assets.open(loadRequest.uri.toString().substring(22));
                    try {
                        return BitmapFactory.decodeStream(inputStream, null, options);
                    }
                    finally {
                        // Runs whether decoding returns or throws, so the stream never stays open.
                        StreamUtils.closeQuietly(inputStream);
                    }
                case 0:
                    ContentResolver contentResolver = ((Context) source).getContentResolver();
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    // openInputStream resolves content, file and android.resource URIs through the
                    // ContentResolver.
                    InputStream inputStream2 = contentResolver.openInputStream(loadRequest.uri);
                    try {
                        return BitmapFactory.decodeStream(inputStream2, null, options2);
                    }
                    finally {
                        StreamUtils.closeQuietly(inputStream2);
                    }
                case 1:
                    Context mContext = (Context) source;
                    Uri uri = loadRequest.uri;
                    Resources resources;
                    // A null URI falls back to this app's own resources and leaves resId at 0.
                    if (uri == null) {
                        resources = mContext.getResources();
                    } else {
                        String authority = uri.getAuthority();
                        if (authority == null) {
                            throw new FileNotFoundException("No package provided: " + uri);
                        }
                        try {
                            PackageManager packageManager = mContext.getPackageManager();
                            resources = packageManager.getResourcesForApplication(authority);
                        } catch (PackageManager.NameNotFoundException e) {
                            // NameNotFoundException becomes FileNotFoundException, so every
                            // failure here is an IOException caught below.
                            throw new FileNotFoundException("Unable to obtain resources for package: " + uri);
                        }
                    }
                    int resId = 0;
                    if (uri != null) {
                        String authority = uri.getAuthority();
                        if (authority == null) {
                            throw new FileNotFoundException("No package provided: " + uri);
                        }
                        List<String> pathSegments = uri.getPathSegments();
                        // One segment must be a numeric id: a path of /2130837504 gives resId
                        // 2130837504. Two segments are type and name: /drawable/icon looks up
                        // drawable "icon" in the authority's package. Zero segments, or more than
                        // two, throw.
                        if (pathSegments == null || pathSegments.isEmpty()) {
                            throw new FileNotFoundException("No path segments: " + uri);
                        } else if (pathSegments.size() == 1) {
                            String last = pathSegments.get(0);
                            try {
                                resId = Integer.parseInt(last);
                            } catch (NumberFormatException e2) {
                                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
                            }
                        } else if (pathSegments.size() == 2) {
                            String resourceType = pathSegments.get(0);
                            String resourceName = pathSegments.get(1);
                            // getIdentifier returns 0 when no such resource exists, and that 0
                            // then reaches decodeResource.
                            resId = resources.getIdentifier(resourceName, resourceType, authority);
                        } else {
                            throw new FileNotFoundException("More than two path segments: " + uri);
                        }
                    }
                    BitmapFactory.Options options3 = new BitmapFactory.Options();
                    // decodeResource returns null instead of a bitmap when the image cannot be
                    // decoded.
                    return BitmapFactory.decodeResource(resources, resId, options3);
            }
        } catch (IOException e) {
            // sneakyThrow always throws. Writing throw here only ends the method without a return
            // value.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (sourceType) {
            case 0:
            case 1:
            case 2:
                return DataSource.DISK;
        }
        return DataSource.DISK;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception passes through unwrapped
        // and undeclared.
        throw (T) thrown;
    }
}
