/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.valrira.rofclass.bean;

public class ClassInfoBean {
}
