// Stand-in for the Qiyu customer-service SDK's UnicornImageLoader: the app's image loader, given to the SDK at init.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {

    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
