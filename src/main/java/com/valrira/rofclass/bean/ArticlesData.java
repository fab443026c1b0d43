/*
 * Holds a page of articles nested two levels deep: getData().getData() gives the list, and each
 * entry has a title, hits, image and link.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class ArticlesData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ArticleEntity> data;

        public List<ArticleEntity> getData() {
            return data;
        }

        public static class ArticleEntity {
            private String title;
            /**
             * Kept as a string, so it must be parsed before any numeric use.
             */
            private String hits;
            private String image;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getHits() {
                return hits;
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
