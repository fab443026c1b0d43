package com.valrira.rofclass.bean;

import java.util.List;

/**
 * Groups four home-page lists, art, ad, course and synchronize, each null until filled and
 * read-only afterwards. ArtBean inherits every CourseBean field and adds none, so art and course
 * entries share id, name, pic2x and pic3x, and an ArtBean can be passed wherever a CourseBean is
 * expected.
 */
public class NewHostBean {
    private List<ArtBean> art;
    private List<AdBean> ad;
    private List<CourseBean> course;
    private List<SynchronizeBean> synchronize;

    public List<ArtBean> getArt() {
        return art;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<SynchronizeBean> getSynchronize() {
        return synchronize;
    }

    /**
     * Each ad carries its own linkurl beside its img, and type is a String, so any test on it
     * compares text.
     */
    public static class AdBean {
        private String id;
        private String type;
        private String title;
        private String img;
        private String linkurl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    /**
     * Two picture fields, pic2x and pic3x, are kept side by side; nothing here chooses between
     * them.
     */
    public static class CourseBean {
        private String id;
        private String name;
        private String pic2x;
        private String pic3x;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic2x() {
            return pic2x;
        }

        public String getPic3x() {
            return pic3x;
        }
    }

    public static class ArtBean extends CourseBean {
    }

    /**
     * Only id and name, both Strings.
     */
    public static class SynchronizeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
