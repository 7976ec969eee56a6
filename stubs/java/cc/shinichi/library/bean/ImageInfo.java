/* Stand-in for BigImageViewPager (cc.shinichi.library, not served as a Maven artifact). Only the members this app calls. */
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * One image of the preview: the full picture and its small version.
 */
public class ImageInfo implements Serializable {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
