// Stand-in for the Umeng share SDK's UMWeb: a link to share; keeps nothing, as the stand-in shares no content.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
