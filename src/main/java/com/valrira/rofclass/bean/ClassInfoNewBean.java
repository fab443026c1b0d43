/*
 * Holds a name with its list of classes. Each class is given by id, name and teacher name, all
 * strings read through getters.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class ClassInfoNewBean {
    private String name;
    private List<ClassesBean> classes;

    public String getName() {
        return name;
    }

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public static class ClassesBean {
        private String id;
        private String name;
        private String teacher_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
