/*
 * Wraps a list of entries that each hold only a url; the list is null until filled.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class IndexSubjectStudyData {
    private List<StudyBean> study;

    public List<StudyBean> getStudy() {
        return study;
    }

    public static class StudyBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
