/*
 * Models a nested home-section reply: the outer object wraps one DataEntity, which gathers five
 * sections, two single objects and three lists. Every level is read-only and null until filled, so
 * a caller reaching, say, getData().getLearn_styles().getMath().getCid() has to check each step
 * for null. Counts, plays and ids stay Strings throughout.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class NewHostSectionsBean {
    /**
     * The only field; when the reply lacks it, getData returns null and none of the sections can
     * be reached.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Sections are independent: one can be null while others are filled, so each needs its own
     * check.
     */
    public static class DataEntity {
        private PsychologicalEntity psychological;
        private List<MeditationEntity> meditation;
        private Learn_stylesEntity learn_styles;
        private List<Hs1Entity> hs1;
        private List<New_videos> new_videos;

        public PsychologicalEntity getPsychological() {
            return psychological;
        }

        public List<MeditationEntity> getMeditation() {
            return meditation;
        }

        public Learn_stylesEntity getLearn_styles() {
            return learn_styles;
        }

        public List<Hs1Entity> getHs1() {
            return hs1;
        }

        public List<New_videos> getNew_videos() {
            return new_videos;
        }

        /**
         * A list of entries plus one more string kept beside the list rather than per entry.
         */
        public static class PsychologicalEntity {
            private List<ListEntity> list;
            private String more;

            public List<ListEntity> getList() {
                return list;
            }

            public String getMore() {
                return more;
            }

            /**
             * Each entry has its own link_url next to its pic_url, unlike MeditationEntity, which
             * has an id and no link.
             */
            public static class ListEntity {
                private String title;
                private String count;
                private String pic_url;
                private String link_url;

                public String getTitle() {
                    return title;
                }

                public String getCount() {
                    return count;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public String getLink_url() {
                    return link_url;
                }
            }
        }

        /**
         * count is a String; treat it as text or parse it before arithmetic.
         */
        public static class MeditationEntity {
            private String id;
            private String title;
            private String count;
            private String pic_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * Three named fields rather than a map, so adding a subject means adding a field and a
         * getter here.
         */
        public static class Learn_stylesEntity {
            private StyleEntity math;
            private StyleEntity chinese;
            private StyleEntity psychology;

            public StyleEntity getMath() {
                return math;
            }

            public StyleEntity getChinese() {
                return chinese;
            }

            public StyleEntity getPsychology() {
                return psychology;
            }

            /**
             * Holds only a cid; the same type serves math, chinese and psychology alike.
             */
            public static class StyleEntity {
                private String cid;

                public String getCid() {
                    return cid;
                }
            }
        }

        /**
         * Carries both cid and sid to identify an entry, plus plays kept as a String.
         */
        public static class Hs1Entity {
            private String cid;
            private String sid;
            private String title;
            private String pic_url;
            private String plays;

            public String getCid() {
                return cid;
            }

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPlays() {
                return plays;
            }
        }

        /**
         * Holds an id with two separate strings, title and s_title, returned as given.
         */
        public static class New_videos {
            private String id;
            private String title;
            private String s_title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getS_title() {
                return s_title;
            }
        }
    }
}
