/*
 * Combines a video list with an articles object that wraps its own data list, so articles sit one
 * level deeper, reached as getArticles().getData() rather than a direct list. Every level is null
 * until filled and read-only.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class SafeEduBean {
    private List<VideosBean> videos;
    private ArticlesBean articles;

    public List<VideosBean> getVideos() {
        return videos;
    }

    public ArticlesBean getArticles() {
        return articles;
    }

    /**
     * Each video carries both id and pl_id; nothing here links the two.
     */
    public static class VideosBean {
        private String id;
        private String pl_id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * A wrapper whose only field is data; a null ArticlesBean and a null list inside it are two
     * separate cases to check.
     */
    public static class ArticlesBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each article has its own link beside image and description, all Strings.
         */
        public static class DataBean {
            private String id;
            private String title;
            private String description;
            private String image;
            private String link;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
