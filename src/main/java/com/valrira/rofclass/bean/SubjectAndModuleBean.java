/*
 * Only a nested SubjectsBean holding one name; the outer class is empty.
 */
package com.valrira.rofclass.bean;

public class SubjectAndModuleBean {
    public static class SubjectsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
